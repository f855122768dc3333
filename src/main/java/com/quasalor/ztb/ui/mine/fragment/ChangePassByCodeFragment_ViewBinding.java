/*
 * Binds the code-based password fragment's phone, code and password fields and its two buttons
 * from the inflated view. Through debouncing listeners it routes the code button to getCode and
 * the confirm button to modifyPass. unbind clears those fields and listeners and throws if called
 * a second time, so each binding must be unbound at most once, as the fragment's onDestroyView
 * does.
 */
package com.quasalor.ztb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class ChangePassByCodeFragment_ViewBinding implements Unbinder {
  private ChangePassByCodeFragment target;

  /**
   * Kept so unbind can detach the listener. The listener captures target, so while attached it
   * keeps the fragment reachable from the view.
   */
  private View getCodeView;

  private View modifyPassView;

  @UiThread
  public ChangePassByCodeFragment_ViewBinding(final ChangePassByCodeFragment target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // code_bt is found once and shared between the codeBt field and the getCode listener, so a
    // layout without it fails here.
    View view = Utils.findRequiredView(source, R.id.code_bt, "field 'codeBt' and method 'getCode'");
    target.codeBt = Utils.castView(view, R.id.code_bt, "field 'codeBt'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.passwordEt1 = Utils.findRequiredViewAsType(source, R.id.password_et1, "field 'passwordEt1'", EditText.class);
    target.passwordEt2 = Utils.findRequiredViewAsType(source, R.id.password_et2, "field 'passwordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'modifyPass'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    modifyPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPass(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassByCodeFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;
    target.codeBt = null;
    target.passwordEt1 = null;
    target.passwordEt2 = null;
    target.confirmBt = null;

    // Detaching drops each listener's captured fragment reference before the view fields are
    // forgotten.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    modifyPassView.setOnClickListener(null);
    modifyPassView = null;
  }
}
