/*
 * Connects a CALockTypeInOrderDetailAdapter.ViewHolder to the name, price and count text views of
 * its row, and clears them again on unbind. ButterKnife.bind finds this class by the holder's
 * class name plus "_ViewBinding", so this constructor runs each time a holder is created.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class CALockTypeInOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CALockTypeInOrderDetailAdapter.ViewHolder target;

  @UiThread
  public CALockTypeInOrderDetailAdapter$ViewHolder_ViewBinding(
      CALockTypeInOrderDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or the view found is not a
    // TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CALockTypeInOrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
    target.numTv = null;
  }
}
