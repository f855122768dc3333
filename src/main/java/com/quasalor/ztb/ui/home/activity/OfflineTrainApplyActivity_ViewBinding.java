/*
 * Binds the offline-training apply activity's views to its fields, and sends taps on the confirm
 * button and the hint text to the activity's confirm and closeHintMsg methods. The constructor
 * finds every view under the given root and keeps the two tapped views, so that unbind can detach
 * their listeners later. unbind then nulls the activity's view fields, which leaves the activity
 * holding no views. It may run only once, and a second call throws.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class OfflineTrainApplyActivity_ViewBinding implements Unbinder {
  private OfflineTrainApplyActivity target;

  private View confirmBtView;

  private View hintTvView;

  @UiThread
  public OfflineTrainApplyActivity_ViewBinding(OfflineTrainApplyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineTrainApplyActivity_ViewBinding(final OfflineTrainApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    target.notFreeHintLl = Utils.findRequiredViewAsType(source, R.id.not_free_hint_ll, "field 'notFreeHintLl'", LinearLayout.class);
    // confirm_bt serves as both a field and a click target, so the raw view is kept in
    // confirmBtView for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'confirm'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // hint_tv has only a click handler and no field, so only its view reference and listener are
    // kept.
    view = Utils.findRequiredView(source, R.id.hint_tv, "method 'closeHintMsg'");
    hintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHintMsg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineTrainApplyActivity target = this.target;
    // Setting target to null marks the binding as spent, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.companyTv = null;
    target.notFreeHintLl = null;
    target.confirmBt = null;

    // Removes the anonymous listeners, which capture target, so the views stop keeping the
    // activity reachable.
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    hintTvView.setOnClickListener(null);
    hintTvView = null;
  }
}
