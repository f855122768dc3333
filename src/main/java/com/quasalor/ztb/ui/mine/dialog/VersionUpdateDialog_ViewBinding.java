/*
 * Looks up the version-update dialog's text views, layouts and progress bar in an inflated view
 * and stores them on the dialog's fields. It then wires three views to updateApp and one to
 * updateCancel through debouncing click listeners. The constructor runs on the UI thread with the
 * dialog's layout as source. unbind reverses it by nulling each field and detaching the listeners,
 * and a second call finds target already null and throws. Every lookup here is a required one, so
 * a layout lacking any of these ids fails at bind time rather than at first use.
 */
package com.quasalor.ztb.ui.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private VersionUpdateDialog target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them after the dialog's
   * own fields have been cleared.
   */
  private View updateForceView;

  private View updateCancelView;

  private View updateNorView;

  private View updateRetryView;

  @UiThread
  public VersionUpdateDialog_ViewBinding(final VersionUpdateDialog target, View source) {
    this.target = target;

    target.updateVersionTv = Utils.findRequiredViewAsType(source, R.id.update_version_tv, "field 'updateVersionTv'", TextView.class);
    target.updateContentTv = Utils.findRequiredViewAsType(source, R.id.update_content_tv, "field 'updateContentTv'", TextView.class);
    // The view is found once, then both cast into updateForceTv and given the listener. The
    // description string names both uses so the error raised for a missing id says what needed it.
    View view = Utils.findRequiredView(source, R.id.update_force_tv, "field 'updateForceTv' and method 'updateApp'");
    target.updateForceTv = Utils.castView(view, R.id.update_force_tv, "field 'updateForceTv'", TextView.class);
    updateForceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp(p0);
      }
    });
    target.updateForceLl = Utils.findRequiredViewAsType(source, R.id.update_force_ll, "field 'updateForceLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_cancel_tv, "field 'updateCancelTv' and method 'updateCancel'");
    target.updateCancelTv = Utils.castView(view, R.id.update_cancel_tv, "field 'updateCancelTv'", TextView.class);
    updateCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCancel(p0);
      }
    });
    // The normal-update and retry buttons route to the same updateApp handler as the force button,
    // so the dialog can only tell them apart by the View argument passed in.
    view = Utils.findRequiredView(source, R.id.update_nor_tv, "field 'updateNorTv' and method 'updateApp'");
    target.updateNorTv = Utils.castView(view, R.id.update_nor_tv, "field 'updateNorTv'", TextView.class);
    updateNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp(p0);
      }
    });
    target.updateNorLl = Utils.findRequiredViewAsType(source, R.id.update_nor_ll, "field 'updateNorLl'", LinearLayout.class);
    target.updateProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progress_bar, "field 'updateProgressBar'", ProgressBar.class);
    target.updateProgressTv = Utils.findRequiredViewAsType(source, R.id.update_progress_tv, "field 'updateProgressTv'", TextView.class);
    target.updateProgressLl = Utils.findRequiredViewAsType(source, R.id.update_progress_ll, "field 'updateProgressLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_retry_tv, "field 'updateRetryTv' and method 'updateApp'");
    target.updateRetryTv = Utils.castView(view, R.id.update_retry_tv, "field 'updateRetryTv'", TextView.class);
    updateRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateApp(p0);
      }
    });
    target.updateRetryLl = Utils.findRequiredViewAsType(source, R.id.update_retry_ll, "field 'updateRetryLl'", LinearLayout.class);
    target.updateOverTv = Utils.findRequiredViewAsType(source, R.id.update_over_tv, "field 'updateOverTv'", TextView.class);
    target.updateOverLl = Utils.findRequiredViewAsType(source, R.id.update_over_ll, "field 'updateOverLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    // A second call throws here before it reaches the listener views, which are already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateVersionTv = null;
    target.updateContentTv = null;
    target.updateForceTv = null;
    target.updateForceLl = null;
    target.updateCancelTv = null;
    target.updateNorTv = null;
    target.updateNorLl = null;
    target.updateProgressBar = null;
    target.updateProgressTv = null;
    target.updateProgressLl = null;
    target.updateRetryTv = null;
    target.updateRetryLl = null;
    target.updateOverTv = null;
    target.updateOverLl = null;

    // Detaching the listeners drops their captured reference to the dialog, so these views no
    // longer keep it reachable after unbinding.
    updateForceView.setOnClickListener(null);
    updateForceView = null;
    updateCancelView.setOnClickListener(null);
    updateCancelView = null;
    updateNorView.setOnClickListener(null);
    updateNorView = null;
    updateRetryView.setOnClickListener(null);
    updateRetryView = null;
  }
}
