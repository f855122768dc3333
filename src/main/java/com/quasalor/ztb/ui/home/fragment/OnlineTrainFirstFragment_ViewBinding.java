/*
 * Binds OnlineTrainFirstFragment's refresh layout and list view by id into its fields, checking
 * each type. There are no listeners, so unbind only nulls the two fields, and it throws if called
 * twice.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;

public class OnlineTrainFirstFragment_ViewBinding implements Unbinder {
  private OnlineTrainFirstFragment target;

  @UiThread
  public OnlineTrainFirstFragment_ViewBinding(OnlineTrainFirstFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SwipyRefreshLayout. The quoted text names
    // the field in that error.
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refresh_srl, "field 'refreshSrl'", SwipyRefreshLayout.class);
    target.onlineTrainLv = Utils.findRequiredViewAsType(source, R.id.online_train_lv, "field 'onlineTrainLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTrainFirstFragment target = this.target;
    // A second unbind fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshSrl = null;
    target.onlineTrainLv = null;
  }
}
