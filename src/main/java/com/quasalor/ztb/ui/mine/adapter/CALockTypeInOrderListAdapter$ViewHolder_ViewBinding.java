/*
 * Connects a CALockTypeInOrderListAdapter.ViewHolder to its name, price and count text views,
 * found by id in the row, and clears those fields on unbind. The name and price views are the ones
 * whose widths the adapter overrides on every row.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class CALockTypeInOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CALockTypeInOrderListAdapter.ViewHolder target;

  @UiThread
  public CALockTypeInOrderListAdapter$ViewHolder_ViewBinding(CALockTypeInOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CALockTypeInOrderListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.numTv = null;
  }
}
