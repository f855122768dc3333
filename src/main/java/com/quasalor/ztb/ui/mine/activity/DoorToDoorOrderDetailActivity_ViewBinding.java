/*
 * Looks up each required view of the door-to-door order detail screen by ID, checks its type and
 * assigns it to the matching field of DoorToDoorOrderDetailActivity. No click listeners are
 * attached here, so no views are kept beyond the target reference, and unbind only has to null the
 * injected fields. A binding can be cleared once; a second unbind throws.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TextImage;

public class DoorToDoorOrderDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; null is the signal that this binding has
	 * already been released.
	 */
	private DoorToDoorOrderDetailActivity target;

	@UiThread
	public DoorToDoorOrderDetailActivity_ViewBinding(DoorToDoorOrderDetailActivity target) {
		// Searches from the window's decor view, so setContentView must have run before this
		// constructor, or the first required lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DoorToDoorOrderDetailActivity_ViewBinding(DoorToDoorOrderDetailActivity target, View source) {
		this.target = target;

		// Each lookup fails at once if the ID is missing from the layout or the view is not the
		// named class, and the quoted field name appears in that error.
		target.orderIconIv = Utils.findRequiredViewAsType(source, R.id.order_icon_iv, "field 'orderIconIv'", ImageView.class);
		target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
		target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
		target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
		target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
		target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
		target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
		target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
		target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
		target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.contact_address_tv, "field 'contactAddressTv'", TextView.class);
		target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.service_time_tv, "field 'serviceTimeTv'", TextView.class);
		// The invoice container is bound like the rest; the activity later toggles its visibility,
		// and the four invoice text views are still looked up whether it is shown or not.
		target.invoiceLl = Utils.findRequiredViewAsType(source, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
		target.invoiceTypeTv = Utils.findRequiredViewAsType(source, R.id.invoice_type_tv, "field 'invoiceTypeTv'", TextView.class);
		target.invoiceHeadTv = Utils.findRequiredViewAsType(source, R.id.invoice_head_tv, "field 'invoiceHeadTv'", TextView.class);
		target.invoiceContentTv = Utils.findRequiredViewAsType(source, R.id.invoice_content_tv, "field 'invoiceContentTv'", TextView.class);
		target.taxpayerIdTv = Utils.findRequiredViewAsType(source, R.id.taxpayer_id_tv, "field 'taxpayerIdTv'", TextView.class);
		// The six action views are bound as TextImage; their click behaviour is set up by the
		// activity, not here.
		target.completeTi = Utils.findRequiredViewAsType(source, R.id.complete_ti, "field 'completeTi'", TextImage.class);
		target.payTi = Utils.findRequiredViewAsType(source, R.id.pay_ti, "field 'payTi'", TextImage.class);
		target.resultTi = Utils.findRequiredViewAsType(source, R.id.result_ti, "field 'resultTi'", TextImage.class);
		target.bespeakTi = Utils.findRequiredViewAsType(source, R.id.bespeak_ti, "field 'bespeakTi'", TextImage.class);
		target.cancelTi = Utils.findRequiredViewAsType(source, R.id.cancel_ti, "field 'cancelTi'", TextImage.class);
		target.deleteTi = Utils.findRequiredViewAsType(source, R.id.delete_ti, "field 'deleteTi'", TextImage.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		DoorToDoorOrderDetailActivity target = this.target;
		// Guard makes unbind one-shot: target is read into a local, checked and cleared before any
		// field is touched.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field drops the activity's hold on the view tree; there are no listeners to
		// remove, unlike the bindings that register clicks.
		target.orderIconIv = null;
		target.orderNameTv = null;
		target.orderStateTv = null;
		target.orderIdTv = null;
		target.orderTimeTv = null;
		target.orderPriceTv = null;
		target.contactNameTv = null;
		target.contactPhoneTv = null;
		target.companyNameTv = null;
		target.contactAddressTv = null;
		target.serviceTimeTv = null;
		target.invoiceLl = null;
		target.invoiceTypeTv = null;
		target.invoiceHeadTv = null;
		target.invoiceContentTv = null;
		target.taxpayerIdTv = null;
		target.completeTi = null;
		target.payTi = null;
		target.resultTi = null;
		target.bespeakTi = null;
		target.cancelTi = null;
		target.deleteTi = null;
	}
}
