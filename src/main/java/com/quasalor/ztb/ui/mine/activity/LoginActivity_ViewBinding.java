/*
 * Binding runs in layout order: each required view is looked up, cast into its field on
 * LoginActivity and, where needed, given a watcher or debounced click listener. The phone,
 * password and code boxes feed one text handler. The login, code, forget and type controls each
 * call their own method. unbind must be called once, after which the activity's fields are null
 * and no listener points back at it.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TitleView;

/**
 * Binds LoginActivity's fields, the text watchers of its three input boxes and its four click
 * handlers; unbind undoes all of it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled by unbind, so its value also records whether unbind has run.
   */
  private LoginActivity target;

  /**
   * Each watched box keeps its own watcher, since removing a watcher needs the instance that was
   * added.
   */
  private View phoneEtView;
  private TextWatcher phoneEtTextWatcher;
  private View passwordEtView;
  private TextWatcher passwordEtTextWatcher;
  private View codeEtView;
  private TextWatcher codeEtTextWatcher;
  private View codeTvView;
  private View forgetTvView;
  private View typeIvView;
  private View loginBtView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
    // A missing phone box throws, naming both the field and the method in the error text.
    view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneEt' and method 'onLoginTextChange'");
    // castView checks that the found view is an EditText before storing it in the field.
    target.phoneEt = Utils.castView(view, R.id.phone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    // The three boxes forward only afterTextChanged, all to the same handler.
    phoneEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // The handler gets only the Editable, not which box changed.
        target.onLoginTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_et, "field 'passwordEt' and method 'onLoginTextChange'");
    target.passwordEt = Utils.castView(view, R.id.password_et, "field 'passwordEt'", EditText.class);
    passwordEtView = view;
    passwordEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onLoginTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordEtTextWatcher);
    // codeLl is bound only as a field, with no listener.
    target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
    // The login button is stored as a field and also clicks into login. Its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'login'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener lets one click through and drops repeats that come in at once,
        // so login is not started twice by a double tap.
        target.login(p0);
      }
    });
    target.copyrightTv = Utils.findRequiredViewAsType(source, R.id.copyright_tv, "field 'copyrightTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    // The code text is both a field and the trigger for getCode.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'getCode'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // The code box is watched like the phone and password boxes and calls the same handler.
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt' and method 'onLoginTextChange'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    codeEtView = view;
    codeEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onLoginTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(codeEtTextWatcher);
    // forget_tv and type_iv get click handlers but no activity field. Their views are kept here
    // only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onForgetClick'");
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_iv, "method 'changeLoginType'");
    typeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLoginType(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTitle = null;
    target.phoneEt = null;
    target.passwordEt = null;
    target.codeLl = null;
    target.loginBt = null;
    target.copyrightTv = null;
    target.typeTv = null;
    target.codeTv = null;
    target.codeEt = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtTextWatcher);
    // The watcher reference is cleared only after it has been removed, since removal needs that
    // same instance.
    phoneEtTextWatcher = null;
    phoneEtView = null;
    ((TextView) passwordEtView).removeTextChangedListener(passwordEtTextWatcher);
    passwordEtTextWatcher = null;
    passwordEtView = null;
    // Clearing each click listener stops the views from calling into the unbound activity.
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    ((TextView) codeEtView).removeTextChangedListener(codeEtTextWatcher);
    codeEtTextWatcher = null;
    codeEtView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    // typeIvView is the last view handled. After this, no binding field here holds a view or
    // listener.
    typeIvView.setOnClickListener(null);
    typeIvView = null;
  }
}
