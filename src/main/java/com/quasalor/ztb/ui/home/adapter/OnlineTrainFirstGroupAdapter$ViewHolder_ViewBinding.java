/*
 * Binds the group row holder's three view fields to their views by id when it is built, and nulls
 * them again on unbind. Each lookup fails at once if the id is absent or the view has another
 * type.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.GridViewInScrollView;

public class OnlineTrainFirstGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which marks the bindings as cleared.
   */
  private OnlineTrainFirstGroupAdapter.ViewHolder target;

  @UiThread
  public OnlineTrainFirstGroupAdapter$ViewHolder_ViewBinding(
      OnlineTrainFirstGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.trainGv = Utils.findRequiredViewAsType(source, R.id.train_gv, "field 'trainGv'", GridViewInScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTrainFirstGroupAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.allTv = null;
    target.trainGv = null;
  }
}
