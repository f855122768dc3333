/*
 * Connects ToolsBuyCodeActivity's annotated fields and handlers to its views. The constructor
 * finds each view by id in a source view (the window's decor view by default) and assigns it to
 * the activity's field. It wires the invoice switch to onInvoiceCheck and the invoice row and buy
 * button to jumpToInvoice and buyCode. unbind clears those fields and listeners, and can run only
 * once per binding.
 */
package com.quasalor.ztb.ui.tools.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.quasalor.ztb.views.EditDelText;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class ToolsBuyCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ToolsBuyCodeActivity target;

  /**
   * The listener-carrying views are kept so unbind can detach their listeners after the target
   * fields are cleared.
   */
  private View invoiceSbView;

  private View invoiceRlView;

  private View buyBtView;

  @UiThread
  public ToolsBuyCodeActivity_ViewBinding(ToolsBuyCodeActivity target) {
    // The default source is the decor view, so the activity's content must already be set, as
    // initView does before calling bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsBuyCodeActivity_ViewBinding(final ToolsBuyCodeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception whose message names the field
    // given in the string.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name_et, "field 'contactNameEt'", EditDelText.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contactPhoneEt'", EditDelText.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.invoiceCheckLl = Utils.findRequiredViewAsType(source, R.id.invoice_check_ll, "field 'invoiceCheckLl'", LinearLayout.class);
    View view;
    // The description names both the field and the handler, so a lookup failure points to both.
    view = Utils.findRequiredView(source, R.id.invoice_sb, "field 'invoiceSb' and method 'onInvoiceCheck'");
    target.invoiceSb = Utils.castView(view, R.id.invoice_sb, "field 'invoiceSb'", SwitchButton.class);
    invoiceSbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every checked-state change is forwarded, including programmatic ones such as
        // setChecked(false) in onActivityResult.
        target.onInvoiceCheck(p0, p1);
      }
    });
    target.invoiceArrowIv = Utils.findRequiredViewAsType(source, R.id.invoice_arrow_iv, "field 'invoiceArrowIv'", ImageView.class);
    target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
    target.invoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.invoice_type_tv, "field 'invoiceTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_rl, "field 'invoiceRl' and method 'jumpToInvoice'");
    target.invoiceRl = Utils.castView(view, R.id.invoice_rl, "field 'invoiceRl'", RelativeLayout.class);
    invoiceRlView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in the same quick burst, so one
    // tap on the row opens the invoice screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToInvoice(p0);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy_bt, "field 'buyBt' and method 'buyCode'");
    target.buyBt = Utils.castView(view, R.id.buy_bt, "field 'buyBt'", Button.class);
    buyBtView = view;
    // The buy button is debounced the same way, which limits repeated order requests from a fast
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyCode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsBuyCodeActivity target = this.target;
    // Calling unbind again throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.contactNameEt = null;
    target.contactPhoneEt = null;
    target.companyNameTv = null;
    target.invoiceCheckLl = null;
    target.invoiceSb = null;
    target.invoiceArrowIv = null;
    target.invoiceContentTv = null;
    target.invoiceTypeTv = null;
    target.invoiceRl = null;
    target.totalTv = null;
    target.buyBt = null;

    ((CompoundButton) invoiceSbView).setOnCheckedChangeListener(null);
    invoiceSbView = null;
    invoiceRlView.setOnClickListener(null);
    invoiceRlView = null;
    buyBtView.setOnClickListener(null);
    buyBtView = null;
  }
}
