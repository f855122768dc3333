/*
 * Fills ToolOrderDetailActivity's view fields from its layout and clears them again on unbind.
 * Unlike the generate-code binding, it attaches no listeners; the four action buttons get their
 * behavior at runtime from OrderOperate in the activity's initData. Each lookup is required, so a
 * layout missing any listed id fails at bind time. unbind may run only once.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.views.TextImage;

public class ToolOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ToolOrderDetailActivity target;

    @UiThread
    public ToolOrderDetailActivity_ViewBinding(ToolOrderDetailActivity target) {
        // With no source given, the activity's window decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolOrderDetailActivity_ViewBinding(ToolOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view's type differs from the
        // field's; the quoted text names the field in that error.
        target.orderIconIv = Utils.findRequiredViewAsType(source, R.id.order_icon_iv, "field 'orderIconIv'", RoundedImageView.class);
        target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
        target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
        target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
        target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
        target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
        target.invoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.invoice_type_tv, "field 'invoiceTypeTv'", TextView.class);
        target.invoiceHeadTv = Utils.findRequiredViewAsType(source, R.id.invoice_head_tv, "field 'invoiceHeadTv'", TextView.class);
        target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
        target.taxpayerIdTv = Utils.findRequiredViewAsType(source, R.id.taxpayer_id_tv, "field 'taxpayerIdTv'", TextView.class);
        // This container holds the invoice block that initData shows or hides as a whole.
        target.invoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
        // These four buttons are bound without handlers; their visibility and click behavior come
        // from OrderOperate.with in the activity.
        target.toolCodeTi = Utils.findRequiredViewAsType(source, R.id.tool_code_ti, "field 'toolCodeTi'", TextImage.class);
        target.payTi = Utils.findRequiredViewAsType(source, R.id.pay_ti, "field 'payTi'", TextImage.class);
        target.cancelTi = Utils.findRequiredViewAsType(source, R.id.cancel_ti, "field 'cancelTi'", TextImage.class);
        target.deleteTi = Utils.findRequiredViewAsType(source, R.id.delete_ti, "field 'deleteTi'", TextImage.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolOrderDetailActivity target = this.target;
        // A second unbind on the same binding throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity stops referencing the views; no listeners need
        // removing because none were set here.
        target.orderIconIv = null;
        target.orderNameTv = null;
        target.orderStateTv = null;
        target.orderIdTv = null;
        target.orderTimeTv = null;
        target.orderPriceTv = null;
        target.contactNameTv = null;
        target.contactPhoneTv = null;
        target.companyNameTv = null;
        target.invoiceTypeTv = null;
        target.invoiceHeadTv = null;
        target.invoiceContentTv = null;
        target.taxpayerIdTv = null;
        target.invoiceLl = null;
        target.toolCodeTi = null;
        target.payTi = null;
        target.cancelTi = null;
        target.deleteTi = null;
    }
}
