/*
 * Connects DoorToDoorBespeakActivity's annotated fields and handler methods to the views in its
 * layout. The constructor looks up each view by ID and stores it in the activity's field. It wires
 * the time label, invoice panel and confirm button to their click handlers, and the two switches
 * to their checked-change handlers, keeping those five views here as well. unbind reverses this:
 * it clears the activity's fields, removes each listener and drops the kept views. A binding can
 * be unbound only once.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.quasalor.ztb.views.EditDelText;
import com.kyleduo.switchbutton.SwitchButton;

public class DoorToDoorBespeakActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DoorToDoorBespeakActivity target;

  /**
   * Views that carry listeners are kept so unbind can still detach them after the activity's
   * fields are cleared.
   */
  private View timeTvView;

  private View carSbView;

  private View invoiceSbView;

  private View invoiceRlView;

  private View confirmBtView;

  @UiThread
  public DoorToDoorBespeakActivity_ViewBinding(DoorToDoorBespeakActivity target) {
    // With no explicit source, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorToDoorBespeakActivity_ViewBinding(DoorToDoorBespeakActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the ID is absent or the view
    // has the wrong type.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // A view with a handler is first found as a plain View, so one reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'showChooseDateTimeDialog'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    // Clicks go through a debouncing listener, which drops repeated clicks in quick succession,
    // such as a double tap on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChooseDateTimeDialog(p0);
      }
    });
    target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name_et, "field 'contactNameEt'", EditDelText.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contactPhoneEt'", EditDelText.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditDelText.class);
    // The switches get plain checked-change listeners, not debounced ones, so onCarCheck runs on
    // every change, including setChecked calls made from initData.
    view = Utils.findRequiredView(source, R.id.car_sb, "field 'carSb' and method 'onCarCheck'");
    target.carSb = Utils.castView(view, R.id.car_sb, "field 'carSb'", SwitchButton.class);
    carSbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCarCheck(p0, p1);
      }
    });
    target.carFareRl = Utils.findRequiredViewAsType(source, R.id.car_fare_rl, "field 'carFareRl'", RelativeLayout.class);
    target.carFareTv = Utils.findRequiredViewAsType(source, R.id.car_fare_tv, "field 'carFareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_sb, "field 'invoiceSb' and method 'onInvoiceCheck'");
    target.invoiceSb = Utils.castView(view, R.id.invoice_sb, "field 'invoiceSb'", SwitchButton.class);
    invoiceSbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onInvoiceCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_rl, "field 'invoiceRl' and method 'jumpToInvoice'");
    target.invoiceRl = Utils.castView(view, R.id.invoice_rl, "field 'invoiceRl'", RelativeLayout.class);
    invoiceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToInvoice(p0);
      }
    });
    target.invoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.invoice_type_tv, "field 'invoiceTypeTv'", TextView.class);
    target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.totalHintTv = Utils.findRequiredViewAsType(source, R.id.total_hint_tv, "field 'totalHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'confirm'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorToDoorBespeakActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds these views after unbinding.
    target.iconIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.timeTv = null;
    target.contactNameEt = null;
    target.contactPhoneEt = null;
    target.companyNameTv = null;
    target.addressEt = null;
    target.carSb = null;
    target.carFareRl = null;
    target.carFareTv = null;
    target.invoiceSb = null;
    target.invoiceRl = null;
    target.invoiceTypeTv = null;
    target.invoiceContentTv = null;
    target.totalTv = null;
    target.totalHintTv = null;
    target.confirmBt = null;

    // Listeners are removed through the kept views, since the activity's fields are already null
    // at this point.
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    ((CompoundButton) carSbView).setOnCheckedChangeListener(null);
    carSbView = null;
    ((CompoundButton) invoiceSbView).setOnCheckedChangeListener(null);
    invoiceSbView = null;
    invoiceRlView.setOnClickListener(null);
    invoiceRlView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
  }
}
