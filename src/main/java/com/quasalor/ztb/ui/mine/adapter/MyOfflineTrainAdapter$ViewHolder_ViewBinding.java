/*
 * Connects a MyOfflineTrainAdapter.ViewHolder to the image, name, time, duration and price views
 * of its row, and clears those five fields on unbind. ButterKnife.bind reaches this constructor
 * through the holder's class name plus "_ViewBinding".
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class MyOfflineTrainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOfflineTrainAdapter.ViewHolder target;

  @UiThread
  public MyOfflineTrainAdapter$ViewHolder_ViewBinding(MyOfflineTrainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in the row layout with the stated type, or the lookup fails while
    // the holder is being built.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'lengthTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOfflineTrainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind call throw.
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.lengthTv = null;
    target.priceTv = null;
  }
}
