/*
 * Binds the course row holder's six view fields (icon, length, name, learner count, price and a
 * badge view) to their views by id, failing if any is missing or of another type. It nulls them
 * all on unbind.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class OnlineTrainSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone, and a further unbind throws.
   */
  private OnlineTrainSecondAdapter.ViewHolder target;

  @UiThread
  public OnlineTrainSecondAdapter$ViewHolder_ViewBinding(OnlineTrainSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.lengthTv = Utils.findRequiredViewAsType(source, R.id.length_tv, "field 'lengthTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.hasTi = Utils.findRequiredViewAsType(source, R.id.has_ti, "field 'hasTi'", TextImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTrainSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.lengthTv = null;
    target.nameTv = null;
    target.numTv = null;
    target.priceTv = null;
    target.hasTi = null;
  }
}
