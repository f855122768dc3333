/*
 * Binds the recommended-courses fragment's list and empty text and sends list item clicks to
 * onItemClick. Both required views must exist in the source view. unbind clears the fields,
 * detaches the click listener and throws if called twice.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class OnlineTrainDetailRecommendFragment_ViewBinding implements Unbinder {
  private OnlineTrainDetailRecommendFragment target;

  private View onlineTrainLvView;

  @UiThread
  public OnlineTrainDetailRecommendFragment_ViewBinding(final OnlineTrainDetailRecommendFragment target,
      View source) {
    this.target = target;

    // One lookup serves both the field and the click binding. The view is kept in
    // onlineTrainLvView so unbind can remove the listener after the field has been nulled.
    View view = Utils.findRequiredView(source, R.id.online_train_lv, "field 'onlineTrainLv' and method 'onItemClick'");
    target.onlineTrainLv = Utils.castView(view, R.id.online_train_lv, "field 'onlineTrainLv'", ListView.class);
    onlineTrainLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTrainDetailRecommendFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineTrainLv = null;
    target.emptyTv = null;

    ((AdapterView<?>) onlineTrainLvView).setOnItemClickListener(null);
    // The listener is removed before the reference is dropped, so the list no longer calls into
    // the fragment.
    onlineTrainLvView = null;
  }
}
