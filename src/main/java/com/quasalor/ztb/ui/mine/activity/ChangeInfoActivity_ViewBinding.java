/*
 * Finds the change-info screen's required views by ID, casts each to its expected type and stores
 * it in the matching field of ChangeInfoActivity. Four of those views also get debounced click
 * listeners that forward to activity methods, and those four views are kept in private fields of
 * this object. unbind is the counterpart to the constructor: it nulls every injected field and
 * detaches every listener, and it may run only once per binding.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.quasalor.ztb.views.EditDelText;
import com.lorrovik.alib.views.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; it stays set until unbind, and null here is the marker
	 * that bindings were already cleared.
	 */
	private ChangeInfoActivity target;

	@UiThread
	public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
		// Binds against the window's decor view, so every lookup searches the whole window; the
		// activity must already have its content view set, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
		this.target = target;

		// The quoted description only names the field in the error raised when the ID is missing
		// or the view has the wrong type.
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
		// This view is both a field and a click target, so it is looked up once untyped, then cast
		// for the field, and the same reference gets the listener.
		View view = Utils.findRequiredView(source, R.id.re_upload_head_tv, "field 'reUploadHeadTv' and method 'reUploadHeadImg'");
		target.reUploadHeadTv = Utils.castView(view, R.id.re_upload_head_tv, "field 'reUploadHeadTv'", TextView.class);
		// Kept so unbind can remove the listener later.
		reUploadHeadTvView = view;
		// The debouncing listener swallows a second click arriving in quick succession, so a
		// double tap does not start the upload action twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.reUploadHeadImg(v);
			}
		});
		target.headCiv = Utils.findRequiredViewAsType(source, R.id.head_civ, "field 'headCiv'", CircleImageView.class);
		target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameEt'", EditDelText.class);
		target.examineTv = Utils.findRequiredViewAsType(source, R.id.examine_tv, "field 'examineTv'", TextView.class);
		target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'userPhoneTv'", TextView.class);
		target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditDelText.class);
		target.companyPhoneEt = Utils.findRequiredViewAsType(source, R.id.company_phone_et, "field 'companyPhoneEt'", EditDelText.class);
		target.companyAddressEt = Utils.findRequiredViewAsType(source, R.id.company_address_et, "field 'companyAddressEt'", EditDelText.class);
		view = Utils.findRequiredView(source, R.id.re_upload_license_tv, "field 'reUploadLicenseTv' and method 'reUploadLicenseImg'");
		target.reUploadLicenseTv = Utils.castView(view, R.id.re_upload_license_tv, "field 'reUploadLicenseTv'", TextView.class);
		reUploadLicenseTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.reUploadLicenseImg(v);
			}
		});
		target.licenseIv = Utils.findRequiredViewAsType(source, R.id.license_iv, "field 'licenseIv'", ImageView.class);
		// This container is bound only for its click, so no activity field is set and the
		// description names just the method.
		view = Utils.findRequiredView(source, R.id.head_ll, "method 'chooseHeadPhoto'");
		headLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.chooseHeadPhoto(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.license_ll, "method 'chooseLicenseImg'");
		licenseLlView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.chooseLicenseImg(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		ChangeInfoActivity target = this.target;
		// Makes unbind one-shot: a second call finds target already null and throws instead of
		// silently doing nothing.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the view references lets the destroyed view tree be collected even if the
		// activity object outlives it.
		target.mTitle = null;
		target.reUploadHeadTv = null;
		target.headCiv = null;
		target.userNameEt = null;
		target.examineTv = null;
		target.userPhoneTv = null;
		target.companyNameEt = null;
		target.companyPhoneEt = null;
		target.companyAddressEt = null;
		target.reUploadLicenseTv = null;
		target.licenseIv = null;

		// The anonymous listeners capture the activity, so leaving them attached would keep the
		// activity reachable from these views.
		reUploadHeadTvView.setOnClickListener(null);
		reUploadHeadTvView = null;
		reUploadLicenseTvView.setOnClickListener(null);
		reUploadLicenseTvView = null;
		headLlView.setOnClickListener(null);
		headLlView = null;
		licenseLlView.setOnClickListener(null);
		licenseLlView = null;
	}

	/**
	 * Only views with click handlers are kept here; plain field bindings need no cleanup beyond
	 * nulling the activity's fields.
	 */
	private View reUploadHeadTvView;
	private View reUploadLicenseTvView;
	private View headLlView;
	private View licenseLlView;
}
