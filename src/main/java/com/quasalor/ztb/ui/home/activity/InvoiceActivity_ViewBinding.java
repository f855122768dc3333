/*
 * Connects InvoiceActivity's annotated fields and click methods to views found under a root view,
 * and undoes that in unbind. The one-argument constructor takes the activity's decor view as the
 * root. Each required lookup throws when its id is missing, naming the field or method in the
 * message. Views that carry a click handler are kept in fields so unbind can detach their
 * listeners.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class InvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first, so a second unbind throws.
     */
    private InvoiceActivity target;

    private View normalTiView;
    private View electronicTiView;
    private View hintTvView;
    private View confirmBtView;

    @UiThread
    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        // normal_ti is both a bound field and a click target, so one lookup serves both and the
        // view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.normal_ti, "field 'normalTi' and method 'normalInvoiceType'");
        target.normalTi = Utils.castView(view, R.id.normal_ti, "field 'normalTi'", TextImage.class);
        normalTiView = view;
        // DebouncingOnClickListener ignores a click arriving before its posted re-enable runs, so
        // a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.normalInvoiceType(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.electronic_ti, "field 'electronicTi' and method 'electronicInvoiceType'");
        target.electronicTi = Utils.castView(view, R.id.electronic_ti, "field 'electronicTi'", TextImage.class);
        electronicTiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.electronicInvoiceType(p0);
            }
        });
        // Views bound only as fields get no listener, so no reference to them is kept here.
        target.invoiceTitleRg = Utils.findRequiredViewAsType(source, R.id.invoice_title_rg, "field 'invoiceTitleRg'", RadioGroup.class);
        target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
        target.taxpayerIdEt = Utils.findRequiredViewAsType(source, R.id.taxpayer_id_et, "field 'taxpayerIdEt'", EditText.class);
        target.companyInvoiceLl = Utils.findRequiredViewAsType(source, R.id.company_invoice_ll, "field 'companyInvoiceLl'", LinearLayout.class);
        target.recipientMobileEt = Utils.findRequiredViewAsType(source, R.id.recipient_mobile_et, "field 'recipientMobileEt'", EditText.class);
        target.recipientEmailEt = Utils.findRequiredViewAsType(source, R.id.recipient_email_et, "field 'recipientEmailEt'", EditText.class);
        target.recipientInfoLl = Utils.findRequiredViewAsType(source, R.id.recipient_info_ll, "field 'recipientInfoLl'", LinearLayout.class);
        target.invoiceContentRg = Utils.findRequiredViewAsType(source, R.id.invoice_content_rg, "field 'invoiceContentRg'", RadioGroup.class);
        // hint_tv and confirm_bt only carry click handlers and are not assigned to any activity
        // field.
        view = Utils.findRequiredView(source, R.id.hint_tv, "method 'closeHintMsg'");
        hintTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeHintMsg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_bt, "method 'confirmInvoice'");
        confirmBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmInvoice(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the clearing below proceed while this.target is already null.
        InvoiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.normalTi = null;
        target.electronicTi = null;
        target.invoiceTitleRg = null;
        target.companyNameEt = null;
        target.taxpayerIdEt = null;
        target.companyInvoiceLl = null;
        target.recipientMobileEt = null;
        target.recipientEmailEt = null;
        target.recipientInfoLl = null;
        target.invoiceContentRg = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        normalTiView.setOnClickListener(null);
        normalTiView = null;
        electronicTiView.setOnClickListener(null);
        electronicTiView = null;
        hintTvView.setOnClickListener(null);
        hintTvView = null;
        confirmBtView.setOnClickListener(null);
        confirmBtView = null;
    }
}
