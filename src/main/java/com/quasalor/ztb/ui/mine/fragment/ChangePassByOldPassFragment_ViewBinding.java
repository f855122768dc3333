/*
 * Binds the three password fields of the old-password fragment and routes confirm_bt clicks to
 * onConfirm through a debouncing listener, with no field for the button itself. unbind nulls those
 * fields, detaches the listener, and throws on a second call.
 */
package com.quasalor.ztb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class ChangePassByOldPassFragment_ViewBinding implements Unbinder {
  private ChangePassByOldPassFragment target;

  private View onConfirmView;

  @UiThread
  public ChangePassByOldPassFragment_ViewBinding(final ChangePassByOldPassFragment target,
      View source) {
    this.target = target;

    target.passwordOldEt = Utils.findRequiredViewAsType(source, R.id.password_old_et, "field 'passwordOldEt'", EditText.class);
    target.passwordEt1 = Utils.findRequiredViewAsType(source, R.id.password_et1, "field 'passwordEt1'", EditText.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'passwordEt2'", EditText.class);
    // The description names only the method because confirm_bt has no field here; the view is
    // looked up only to attach the listener.
    View view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'onConfirm'");
    onConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassByOldPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordOldEt = null;
    target.passwordEt1 = null;
    target.passwordEt2 = null;

    // Detaching drops the listener's captured fragment reference, so the view no longer keeps the
    // fragment reachable.
    onConfirmView.setOnClickListener(null);
    onConfirmView = null;
  }
}
