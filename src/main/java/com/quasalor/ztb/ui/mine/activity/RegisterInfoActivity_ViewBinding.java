/*
 * Connects RegisterInfoActivity's views and handlers. The constructor finds each required view
 * under a root, fills the activity's fields, and attaches listeners that forward to the activity.
 * Clicks on the re-upload link, confirm button, licence area and agreement link go through
 * debounced listeners to reUploadLicenseImg, register, chooseLicenseImg and jumpToUserAgreement.
 * The agreement checkbox instead gets a checked-change listener, so every change in both
 * directions reaches onCheckedRead. The one-argument constructor binds against the window's decor
 * view. unbind nulls the fields and detaches every listener, and works only once.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private RegisterInfoActivity target;

  /**
   * These view references exist only so that unbind can detach their listeners. The licence area,
   * checkbox and agreement link have no field in the activity.
   */
  private View reUploadTvView;

  private View confirmBtView;

  private View checkCbView;

  private View licenseLlView;

  private View userAgreementTvView;

  @UiThread
  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditText.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.companyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'companyAddressEt'", EditText.class);
    target.companyPhoneEt = Utils.findRequiredViewAsType(source, R.id.company_phone_et, "field 'companyPhoneEt'", EditText.class);
    // re_upload_tv is found once and used twice: it is cast into reUploadTv and it is given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.re_upload_tv, "field 'reUploadTv' and method 'reUploadLicenseImg'");
    target.reUploadTv = Utils.castView(view, R.id.re_upload_tv, "field 'reUploadTv'", TextView.class);
    reUploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reUploadLicenseImg(p0);
      }
    });
    target.licenseIv = Utils.findRequiredViewAsType(source, R.id.license_iv, "field 'licenseIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'register'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
    // The checkbox is not wrapped in a debouncing listener, so every state change is forwarded,
    // including changes made in code.
    view = Utils.findRequiredView(source, R.id.check_cb, "method 'onCheckedRead'");
    checkCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedRead(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.license_ll, "method 'chooseLicenseImg'");
    licenseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLicenseImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'jumpToUserAgreement'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUserAgreement(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // A second unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEt = null;
    target.companyNameEt = null;
    target.companyAddressEt = null;
    target.companyPhoneEt = null;
    target.reUploadTv = null;
    target.licenseIv = null;
    target.confirmBt = null;

    reUploadTvView.setOnClickListener(null);
    reUploadTvView = null;
    confirmBtView.setOnClickListener(null);
    confirmBtView = null;
    ((CompoundButton) checkCbView).setOnCheckedChangeListener(null);
    checkCbView = null;
    licenseLlView.setOnClickListener(null);
    licenseLlView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
  }
}
