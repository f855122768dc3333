/*
 * Shows the full detail of a door-to-door order taken from the order OrderUtil currently holds for
 * detailing. initData fills the order, contact and service-time views, shows or hides an invoice
 * section and hands six action buttons to OrderOperate along with the order, its type and its
 * state. The activity registers as an order-update listener, so any update reruns initData and
 * redraws the whole screen from the current shared order; it unregisters in onDestroy.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.order.operate.OrderBespeak;
import com.quasalor.ztb.utils.order.operate.OrderCancel;
import com.quasalor.ztb.utils.order.operate.OrderComplete;
import com.quasalor.ztb.utils.order.operate.OrderDelete;
import com.quasalor.ztb.utils.order.operate.OrderPay;
import com.quasalor.ztb.utils.order.operate.OrderResult;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.views.TextImage;

public class DoorToDoorOrderDetailActivity extends BaseActivity implements OrderUtil.OnOrderUpdateListener {
	@BindView(R.id.order_icon_iv)
	ImageView    orderIconIv;
	@BindView(R.id.order_name_tv)
	TextView     orderNameTv;
	@BindView(R.id.order_state_tv)
	TextView     orderStateTv;
	@BindView(R.id.order_id_tv)
	TextView     orderIdTv;
	@BindView(R.id.order_time_tv)
	TextView     orderTimeTv;
	@BindView(R.id.order_price_tv)
	TextView     orderPriceTv;
	@BindView(R.id.contact_name_tv)
	TextView     contactNameTv;
	@BindView(R.id.contact_phone_tv)
	TextView     contactPhoneTv;
	@BindView(R.id.company_name_tv)
	TextView     companyNameTv;
	@BindView(R.id.contact_address_tv)
	TextView     contactAddressTv;
	@BindView(R.id.service_time_tv)
	TextView     serviceTimeTv;
	@BindView(R.id.invoice_ll)
	LinearLayout invoiceLl;
	@BindView(R.id.invoice_type_tv)
	TextView     invoiceTypeTv;
	@BindView(R.id.invoice_head_tv)
	TextView     invoiceHeadTv;
	@BindView(R.id.invoice_content_tv)
	TextView     invoiceContentTv;
	@BindView(R.id.taxpayer_id_tv)
	TextView     taxpayerIdTv;
	@BindView(R.id.complete_ti)
	TextImage    completeTi;
	@BindView(R.id.pay_ti)
	TextImage    payTi;
	@BindView(R.id.result_ti)
	TextImage    resultTi;
	@BindView(R.id.bespeak_ti)
	TextImage    bespeakTi;
	@BindView(R.id.cancel_ti)
	TextImage    cancelTi;
	@BindView(R.id.delete_ti)
	TextImage    deleteTi;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_door_to_door_order_detail);
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// The order comes from OrderUtil's shared detailing slot rather than from the intent; null
		// means nothing is selected, so the screen closes, and this also applies when an update
		// arrives after the slot was cleared.
		OrderInfo order_info = OrderUtil.getDetailingOrder();
		if(order_info == null) finish();
		else {
			// Raw type and state codes are mapped to enums once and reused for the state label and
			// all six action buttons.
			OrderType order_type = OrderType.getFromType(order_info.getOrder().getOrderType());
			OrderState order_state = OrderState.getFromState(order_info.getOrder().getOrderState());

			orderNameTv.setText(order_info.getOrder().getServeName());
			orderStateTv.setText(order_state.getName());
			orderIdTv.setText(order_info.getOrder().getOrderNumber());
			// Order time is shown with seconds, while the service time below is shown only to the
			// minute.
			orderTimeTv.setText(StringFormatUtil.dateFormat(order_info.getOrder().getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
			// The price is appended after the yuan sign exactly as the getter returns it, with no
			// formatting applied here.
			orderPriceTv.setText("¥" + order_info.getOrder().getOrderPrice());

			contactNameTv.setText(order_info.getOrder().getContacts());
			contactPhoneTv.setText(order_info.getOrder().getContactPhone());
			companyNameTv.setText(order_info.getOrder().getCompanyName());
			contactAddressTv.setText(order_info.getOrder().getServeAddress());
			serviceTimeTv.setText(StringFormatUtil.dateFormat(order_info.getOrder().getServeTime(), "yyyy-MM-dd HH:mm"));

			// The invoice section depends on the order's Inid: null and empty both hide it, and
			// getInvoice is read only in the branch where Inid is present.
			if(TextUtils.isEmpty(order_info.getOrder().getInid())) invoiceLl.setVisibility(View.GONE);
			else {
				invoiceLl.setVisibility(View.VISIBLE);

				invoiceTypeTv.setText(order_info.getInvoice().getInvoiceType());
				// When the invoice head is the literal 单位, the invoice's company name is shown in
				// its place; any other head is shown as is.
				if(TextUtils.equals(order_info.getInvoice().getInvoiceHead(), "单位")) invoiceHeadTv.setText(order_info.getInvoice().getCompanyName());
				else invoiceHeadTv.setText(order_info.getInvoice().getInvoiceHead());
				invoiceContentTv.setText(order_info.getInvoice().getInvoiceContent());
				taxpayerIdTv.setText(order_info.getInvoice().getTaxpayerCode());
			}

			// All six calls get the same order, type and state, so every button reflects one
			// snapshot of the order; this activity is also passed in to each call.
			OrderOperate.with(OrderComplete.class, completeTi, this, order_info, order_type, order_state);
			OrderOperate.with(OrderPay.class, payTi, this, order_info, order_type, order_state);
			OrderOperate.with(OrderResult.class, resultTi, this, order_info, order_type, order_state);
			OrderOperate.with(OrderBespeak.class, bespeakTi, this, order_info, order_type, order_state);
			OrderOperate.with(OrderCancel.class, cancelTi, this, order_info, order_type, order_state);
			OrderOperate.with(OrderDelete.class, deleteTi, this, order_info, order_type, order_state);
		}
	}

	@Override
	protected void initControl() {

	}

	@Override
	protected void initListener() {
		// From here on, any order update routed through OrderUtil calls onOrderUpdate on this
		// activity.
		OrderUtil.addOnOrderUpdateListener(this);
	}

	@Override
	public void onOrderUpdate() {
		// Rebuilds every text, the invoice visibility and the action buttons from whatever order
		// OrderUtil now holds, and closes the screen if it holds none.
		initData();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before teardown stops OrderUtil from holding this activity and from
		// pushing updates into views that are being destroyed.
		OrderUtil.removeOnOrderUpdateListener(this);
		super.onDestroy();
	}
}
