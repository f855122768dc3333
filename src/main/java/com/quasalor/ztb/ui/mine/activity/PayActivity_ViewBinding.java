/*
 * Connects PayActivity's annotated fields and its pay button to the views of an inflated layout,
 * and undoes this on unbind.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View payBtView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Given only the activity, views are looked up under its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, with the named field in the
    // message.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.aliPayRb = Utils.findRequiredViewAsType(source, R.id.ali_pay_rb, "field 'aliPayRb'", RadioButton.class);
    target.wechatPayRb = Utils.findRequiredViewAsType(source, R.id.wechat_pay_rb, "field 'wechatPayRb'", RadioButton.class);
    target.payTypeRg = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'payTypeRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'startPay'");
    payBtView = view;
    // The pay button's tap is forwarded to startPay; the view is kept so unbind can detach the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws; clearing target first makes every later call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.aliPayRb = null;
    target.wechatPayRb = null;
    target.payTypeRg = null;

    payBtView.setOnClickListener(null);
    payBtView = null;
  }
}
