/*
 * Connects a CALockBespeakActivity's views to its fields and routes clicks on seven views, plus
 * checked changes on the invoice switch, to activity methods. The constructor finds each view by
 * id under a root view, casts it to the field's type and assigns it to the target. For every view
 * that gets a listener, it also keeps its own reference to that view. unbind then uses those
 * references to detach the listeners after the target's fields are nulled. unbind may run once
 * after construction; a second call throws IllegalStateException.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.quasalor.ztb.views.EditDelText;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorrovik.alib.views.TextImage;

public class CALockBespeakActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a null value means the bindings have
     * already been cleared.
     */
    private CALockBespeakActivity target;

    /**
     * Each field ending in Bound holds a view that received a listener, so unbind can still reach
     * it after the target's own field is nulled.
     */
    private View caTypeTvBound;
    private View sealSubTiBound;
    private View sealAddTiBound;
    private View invoiceSbBound;
    private View invoiceRlBound;
    private View confirmBtBound;
    private View applyTypeLlBound;

    @UiThread
    public CALockBespeakActivity_ViewBinding(CALockBespeakActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CALockBespeakActivity_ViewBinding(final CALockBespeakActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.applyTypeTv = Utils.findRequiredViewAsType(source, R.id.apply_type_tv, "field 'applyTypeTv'", TextView.class);
        // When a view needs both a field and a method, it is found once, and then castView types
        // it separately. The field and the listener therefore refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.ca_type_tv, "field 'caTypeTv' and method 'jumpToCAType'");
        target.caTypeTv = Utils.castView(view, R.id.ca_type_tv, "field 'caTypeTv'", TextView.class);
        caTypeTvBound = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so one
        // tap calls jumpToCAType only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToCAType(p0);
            }
        });
        target.caLockTypeLl = Utils.findRequiredViewAsType(source, R.id.ca_lock_type_ll, "field 'caLockTypeLl'", LinearLayout.class);
        target.caLockTypeLv = Utils.findRequiredViewAsType(source, R.id.ca_lock_type_lv, "field 'caLockTypeLv'", ListView.class);
        target.sealOnePriceTv = Utils.findRequiredViewAsType(source, R.id.seal_one_price_tv, "field 'sealOnePriceTv'", TextView.class);
        // Handled like caTypeTv: the found view is assigned to sealSubTi, kept in sealSubTiBound,
        // and its clicks go to subSealNum.
        view = Utils.findRequiredView(source, R.id.seal_sub_ti, "field 'sealSubTi' and method 'subSealNum'");
        target.sealSubTi = Utils.castView(view, R.id.seal_sub_ti, "field 'sealSubTi'", TextImage.class);
        sealSubTiBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subSealNum(p0);
            }
        });
        target.sealNumTi = Utils.findRequiredViewAsType(source, R.id.seal_num_ti, "field 'sealNumTi'", TextImage.class);
        // Clicks on this view go to addSealNum, mirroring the handling of seal_sub_ti above.
        view = Utils.findRequiredView(source, R.id.seal_add_ti, "field 'sealAddTi' and method 'addSealNum'");
        target.sealAddTi = Utils.castView(view, R.id.seal_add_ti, "field 'sealAddTi'", TextImage.class);
        sealAddTiBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addSealNum(p0);
            }
        });
        target.contactNameEt = Utils.findRequiredViewAsType(source, R.id.contact_name_et, "field 'contactNameEt'", EditDelText.class);
        target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contactPhoneEt'", EditDelText.class);
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
        target.contactAddressEt = Utils.findRequiredViewAsType(source, R.id.contact_address_et, "field 'contactAddressEt'", EditDelText.class);
        target.lockPriceTv = Utils.findRequiredViewAsType(source, R.id.lock_price_tv, "field 'lockPriceTv'", TextView.class);
        target.sealPriceTv = Utils.findRequiredViewAsType(source, R.id.seal_price_tv, "field 'sealPriceTv'", TextView.class);
        target.agentPriceTv = Utils.findRequiredViewAsType(source, R.id.agent_price_tv, "field 'agentPriceTv'", TextView.class);
        target.agentRoleTv = Utils.findRequiredViewAsType(source, R.id.agent_role_tv, "field 'agentRoleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_sb, "field 'invoiceSb' and method 'onInvoiceCheck'");
        target.invoiceSb = Utils.castView(view, R.id.invoice_sb, "field 'invoiceSb'", SwitchButton.class);
        invoiceSbBound = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onInvoiceCheck(p0, p1);
            }
        });
        // The whole invoice row is clickable and calls jumpToInvoice, separately from the switch's
        // check listener.
        view = Utils.findRequiredView(source, R.id.invoice_rl, "field 'invoiceRl' and method 'jumpToInvoice'");
        target.invoiceRl = Utils.castView(view, R.id.invoice_rl, "field 'invoiceRl'", RelativeLayout.class);
        invoiceRlBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToInvoice(p0);
            }
        });
        target.invoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.invoice_type_tv, "field 'invoiceTypeTv'", TextView.class);
        target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'confirm'");
        target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
        confirmBtBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm(p0);
            }
        });
        // apply_type_ll gets a listener but no field on the activity, so applyTypeLlBound is the
        // only reference to it.
        view = Utils.findRequiredView(source, R.id.apply_type_ll, "method 'chooseApplyType'");
        applyTypeLlBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseApplyType(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the lines below can
        // still null its view fields.
        CALockBespeakActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail later on the nulled Bound
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field releases the activity's references to its views; any code
        // reading these fields after unbind sees null.
        target.applyTypeTv = null;
        target.caTypeTv = null;
        target.caLockTypeLl = null;
        target.caLockTypeLv = null;
        target.sealOnePriceTv = null;
        target.sealSubTi = null;
        target.sealNumTi = null;
        target.sealAddTi = null;
        target.contactNameEt = null;
        target.contactPhoneEt = null;
        target.companyNameTv = null;
        target.contactAddressEt = null;
        target.lockPriceTv = null;
        target.sealPriceTv = null;
        target.agentPriceTv = null;
        target.agentRoleTv = null;
        target.invoiceSb = null;
        target.invoiceRl = null;
        target.invoiceTypeTv = null;
        target.invoiceContentTv = null;
        target.totalTv = null;
        target.confirmBt = null;

        // Listeners are removed through the saved Bound views because the matching target fields
        // were just set to null.
        caTypeTvBound.setOnClickListener(null);
        caTypeTvBound = null;
        sealSubTiBound.setOnClickListener(null);
        sealSubTiBound = null;
        sealAddTiBound.setOnClickListener(null);
        sealAddTiBound = null;
        ((CompoundButton) invoiceSbBound).setOnCheckedChangeListener(null);
        invoiceSbBound = null;
        invoiceRlBound.setOnClickListener(null);
        invoiceRlBound = null;
        confirmBtBound.setOnClickListener(null);
        confirmBtBound = null;
        applyTypeLlBound.setOnClickListener(null);
        applyTypeLlBound = null;
    }
}
