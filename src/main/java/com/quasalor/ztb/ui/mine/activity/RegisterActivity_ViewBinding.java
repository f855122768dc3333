/*
 * Connects RegisterActivity's views and click handlers. The constructor looks up each required
 * view by id under a root view and stores the views in the activity's fields. It also attaches
 * debounced click listeners that call the activity's getCode, jumpToLogin and nextStep. The
 * one-argument constructor uses the window's decor view as that root, so the activity's content
 * must already be set. unbind undoes all of this exactly once: it nulls the fields and detaches
 * the listeners.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. That null is how a second unbind call
   * is detected.
   */
  private RegisterActivity target;

  /**
   * The view references are kept only so that unbind can remove their listeners. The activity
   * itself has no field for the login link or the next-step button.
   */
  private View codeBtView;

  private View goLoginTvView;

  private View nextStepBtView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the binding in the error ButterKnife raises when the layout
    // lacks this id, so a missing view fails here rather than later.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // code_bt is looked up once and used twice: it is cast into the codeBt field and it is given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.code_bt, "field 'codeBt' and method 'getCode'");
    target.codeBt = Utils.castView(view, R.id.code_bt, "field 'codeBt'", Button.class);
    codeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.passwordEt1 = Utils.findRequiredViewAsType(source, R.id.password_et1, "field 'passwordEt1'", EditText.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'passwordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.go_login_tv, "method 'jumpToLogin'");
    goLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_bt, "method 'nextStep'");
    nextStepBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.codeBt = null;
    target.passwordEt1 = null;
    target.passwordEt2 = null;

    // Listeners are removed as well as the fields being nulled, so the views no longer hold
    // references back to the activity.
    codeBtView.setOnClickListener(null);
    codeBtView = null;
    goLoginTvView.setOnClickListener(null);
    goLoginTvView = null;
    nextStepBtView.setOnClickListener(null);
    nextStepBtView = null;
  }
}
