/*
 * Connects CALockAgentActivity's annotated fields and handler methods to views found under a root
 * view, and tears this down in unbind. The constructor looks up each id once and assigns the
 * matching field. It attaches click, check-change or text-change listeners that forward to the
 * activity's methods. The stored view references and text watchers exist only so unbind can detach
 * exactly those listeners. unbind clears every field and listener and may run only once.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.quasalor.ztb.views.EditDelText;

public class CALockAgentActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null. That marks the binding as cleared, and the binding stops holding the
   * activity.
   */
  private CALockAgentActivity target;

  private View idCardIvView;

  private View erCodeWechatIvView;

  private View erCodeAlipayIvView;

  private View checkCbView;

  private View expressCompanyTvView;

  /**
   * Kept so the same instance can be removed later, because removeTextChangedListener removes only
   * the exact object that was added.
   */
  private TextWatcher expressCompanyTvTextWatcher;

  private View expressIdEtView;

  private TextWatcher expressIdEtTextWatcher;

  private View confirmBtView;

  private View closeHintIvView;

  private View flowTvView;

  @UiThread
  public CALockAgentActivity_ViewBinding(CALockAgentActivity target) {
    // When no root is given, the search runs from the window's decor view, so the activity must
    // have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CALockAgentActivity_ViewBinding(final CALockAgentActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, each lookup fails with an error that
    // names the quoted field or method, rather than leaving a null field.
    target.hintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
    target.agentNameTv = Utils.findRequiredViewAsType(source, R.id.agent_name_tv, "field 'agentNameTv'", TextView.class);
    target.agentPhoneTv = Utils.findRequiredViewAsType(source, R.id.agent_phone_tv, "field 'agentPhoneTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.agentAddressTv = Utils.findRequiredViewAsType(source, R.id.agent_address_tv, "field 'agentAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_iv, "field 'idCardIv' and method 'showBigImage'");
    target.idCardIv = Utils.castView(view, R.id.id_card_iv, "field 'idCardIv'", ImageView.class);
    idCardIvView = view;
    // Click listeners here are ButterKnife's debouncing ones, so repeated taps in quick succession
    // reach the handler as a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView before passing it to the shared
        // showBigImage handler.
        target.showBigImage(Utils.castParam(p0, "doClick", 0, "showBigImage", 0, ImageView.class));
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.er_code_wechat_iv, "field 'erCodeWechatIv' and method 'showBigImage'");
    target.erCodeWechatIv = Utils.castView(view, R.id.er_code_wechat_iv, "field 'erCodeWechatIv'", ImageView.class);
    erCodeWechatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImage(Utils.castParam(p0, "doClick", 0, "showBigImage", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.er_code_alipay_iv, "field 'erCodeAlipayIv' and method 'showBigImage'");
    target.erCodeAlipayIv = Utils.castView(view, R.id.er_code_alipay_iv, "field 'erCodeAlipayIv'", ImageView.class);
    erCodeAlipayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImage(Utils.castParam(p0, "doClick", 0, "showBigImage", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.check_cb, "field 'checkCb' and method 'onCheckedRead'");
    target.checkCb = Utils.castView(view, R.id.check_cb, "field 'checkCb'", CheckBox.class);
    checkCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedRead(p0, p1);
      }
    });
    // This one view carries two bindings: a click that opens the company chooser, and a text
    // watcher. Because of the watcher, the chooser's result also triggers onTextChange.
    view = Utils.findRequiredView(source, R.id.express_company_tv, "field 'expressCompanyTv', method 'chooseExpressCompany', and method 'onTextChange'");
    target.expressCompanyTv = Utils.castView(view, R.id.express_company_tv, "field 'expressCompanyTv'", TextView.class);
    expressCompanyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseExpressCompany(Utils.castParam(p0, "doClick", 0, "chooseExpressCompany", 0, TextView.class));
      }
    });
    expressCompanyTvTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity
      // declares. The other two methods do nothing.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(expressCompanyTvTextWatcher);
    // The tracking-number field gets a text watcher and no click listener, so unbind only has to
    // remove the watcher.
    view = Utils.findRequiredView(source, R.id.express_id_et, "field 'expressIdEt' and method 'onTextChange'");
    target.expressIdEt = Utils.castView(view, R.id.express_id_et, "field 'expressIdEt'", EditDelText.class);
    expressIdEtView = view;
    expressIdEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(expressIdEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'confirm'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // These two ids have handlers but no fields, so only the view reference is stored, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.close_hint_iv, "method 'closeHintLl'");
    closeHintIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeHintLl(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_tv, "method 'jumpToFlow'");
    flowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToFlow(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CALockAgentActivity target = this.target;
    // target is set to null by the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are cleared, the activity holds no views, and its handlers would meet null
    // fields. That is why every listener is detached below as well.
    target.hintLl = null;
    target.agentNameTv = null;
    target.agentPhoneTv = null;
    target.companyNameTv = null;
    target.agentAddressTv = null;
    target.idCardIv = null;
    target.priceTv = null;
    target.erCodeWechatIv = null;
    target.erCodeAlipayIv = null;
    target.checkCb = null;
    target.expressCompanyTv = null;
    target.expressIdEt = null;
    target.confirmBt = null;

    idCardIvView.setOnClickListener(null);
    idCardIvView = null;
    erCodeWechatIvView.setOnClickListener(null);
    erCodeWechatIvView = null;
    erCodeAlipayIvView.setOnClickListener(null);
    erCodeAlipayIvView = null;
    ((CompoundButton) checkCbView).setOnCheckedChangeListener(null);
    checkCbView = null;
    expressCompanyTvView.setOnClickListener(null);
    ((TextView) expressCompanyTvView).removeTextChangedListener(expressCompanyTvTextWatcher);
    expressCompanyTvTextWatcher = null;
    expressCompanyTvView = null;
    ((TextView) expressIdEtView).removeTextChangedListener(expressIdEtTextWatcher);
    expressIdEtTextWatcher = null;
    expressIdEtView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    closeHintIvView.setOnClickListener(null);
    closeHintIvView = null;
    flowTvView.setOnClickListener(null);
    flowTvView = null;
  }
}
