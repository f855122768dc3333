/*
 * Connects ToolsDownloadActivity to its layout. The constructor fills the activity's view fields
 * and routes two events to it: text changes in the email field go to onEmailChange, and clicks on
 * the download button go to download. It keeps the email view, its watcher and the button in its
 * own fields so unbind can detach them. unbind can run only once.
 */
package com.quasalor.ztb.ui.tools.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.quasalor.ztb.views.EditDelText;
import com.makeramen.roundedimageview.RoundedImageView;

public class ToolsDownloadActivity_ViewBinding implements Unbinder {
  private ToolsDownloadActivity target;

  /**
   * Kept only for unbind: removing a watcher needs the exact view and watcher instance that were
   * added.
   */
  private View contactEmailView;
  private TextWatcher contactEmailTextWatcher;
  private View downloadBtView;

  @UiThread
  public ToolsDownloadActivity_ViewBinding(ToolsDownloadActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolsDownloadActivity_ViewBinding(final ToolsDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name_et, "field 'contactNameEt'", EditDelText.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contactPhoneEt'", EditDelText.class);
    // The view is fetched once as a plain View and cast separately, because it serves as both a
    // field and an event source. The description names both, so a lookup error covers both uses.
    view = Utils.findRequiredView(source, R.id.contact_email_et, "field 'contactEmailEt' and method 'onEmailChange'");
    target.contactEmailEt = Utils.castView(view, R.id.contact_email_et, "field 'contactEmailEt'", EditDelText.class);
    contactEmailView = view;
    // Only the after-change callback is forwarded, so onEmailChange gets the final Editable. The
    // other two callbacks do nothing.
    contactEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onEmailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(contactEmailTextWatcher);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    // download_bt is bound both as the downloadBt field and as the click source for download.
    view = Utils.findRequiredView(source, R.id.download_bt, "field 'downloadBt' and method 'download'");
    target.downloadBt = Utils.castView(view, R.id.download_bt, "field 'downloadBt'", Button.class);
    downloadBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsDownloadActivity target = this.target;
    // A repeated unbind throws instead of running against views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.contactNameEt = null;
    target.contactPhoneEt = null;
    target.contactEmailEt = null;
    target.companyNameTv = null;
    target.downloadBt = null;

    ((TextView) contactEmailView).removeTextChangedListener(contactEmailTextWatcher);
    // The watcher is nulled only after it has been removed from the same view it was added to.
    contactEmailTextWatcher = null;
    contactEmailView = null;
    downloadBtView.setOnClickListener(null);
    downloadBtView = null;
  }
}
