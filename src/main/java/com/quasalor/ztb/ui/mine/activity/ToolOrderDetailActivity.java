/*
 * Shows the order that OrderUtil currently holds as the detailing order: header, contact details
 * and an invoice block that is present only when the order has an invoice. The order's type and
 * state decide, through OrderOperate, which of the four action buttons appear and what they do.
 * The activity registers as an order-update listener in initListener and removes itself in
 * onDestroy. Each update re-runs initData, which re-reads the order and rebinds everything.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.order.operate.OrderCancel;
import com.quasalor.ztb.utils.order.operate.OrderDelete;
import com.quasalor.ztb.utils.order.operate.OrderPay;
import com.quasalor.ztb.utils.order.operate.OrderToolCode;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.views.TextImage;

/**
 * The listener interface lets OrderUtil tell this screen to refresh after an order operation
 * changes the order.
 */
public class ToolOrderDetailActivity extends BaseActivity implements OrderUtil.OnOrderUpdateListener {


    @BindView(R.id.order_icon_iv)
    RoundedImageView orderIconIv;
    @BindView(R.id.order_name_tv)
    TextView orderNameTv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.order_id_tv)
    TextView orderIdTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.contact_name_tv)
    TextView contactNameTv;
    @BindView(R.id.contact_phone_tv)
    TextView contactPhoneTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.invoice_type_tv)
    TextView invoiceTypeTv;
    @BindView(R.id.invoice_head_tv)
    TextView invoiceHeadTv;
    @BindView(R.id.invoice_content_tv)
    TextView invoiceContentTv;
    @BindView(R.id.taxpayer_id_tv)
    TextView taxpayerIdTv;
    @BindView(R.id.invoice_ll)
    LinearLayout invoiceLl;
    @BindView(R.id.tool_code_ti)
    TextImage toolCodeTi;
    @BindView(R.id.pay_ti)
    TextImage payTi;
    @BindView(R.id.cancel_ti)
    TextImage cancelTi;
    @BindView(R.id.delete_ti)
    TextImage deleteTi;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which fills the fields below from its
        // ids.
        setContentView(R.layout.activity_tool_order_detail);

        ButterKnife.bind(this);
    }

    @Override
    protected void initControl() {
    }

    @Override
    protected void initData() {
        // The order comes from shared OrderUtil state rather than the intent; if none is set,
        // including on a refresh, the screen closes.
        OrderInfo orderInfo = OrderUtil.getDetailingOrder();
        if (orderInfo == null) {
            finish();
            return;
        }
        // The type and state codes are converted once here and passed to every operation binding
        // below.
        OrderType orderType = OrderType.getFromType(orderInfo.getOrder().getOrderType());
        OrderState orderState = OrderState.getFromState(orderInfo.getOrder().getOrderState());

        Glide.with(this)
                .load(NetWork.getServerRoot() + "/www/upload/" + orderInfo.getOrder().getOrderImage())
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(orderIconIv);

        orderNameTv.setText(orderInfo.getOrder().getGadgetName());
        orderStateTv.setText(orderState.getName());
        orderIdTv.setText(orderInfo.getOrder().getOrderNumber());
        orderTimeTv.setText(StringFormatUtil.dateFormat(orderInfo.getOrder().getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        orderPriceTv.setText("¥" + orderInfo.getOrder().getOrderPrice());

        contactNameTv.setText(orderInfo.getOrder().getContacts());
        contactPhoneTv.setText(orderInfo.getOrder().getContactPhone());
        companyNameTv.setText(orderInfo.getOrder().getCompanyName());

        // An empty invoice id hides the invoice block, and the order's invoice getters are then
        // never called.
        if (TextUtils.isEmpty(orderInfo.getOrder().getInid())) {
            invoiceLl.setVisibility(View.GONE);
        } else {
            invoiceLl.setVisibility(View.VISIBLE);
            invoiceTypeTv.setText(orderInfo.getInvoice().getInvoiceType());
            // When the invoice head is the literal "单位", the invoice's company name is shown in
            // place of the head text.
            if (TextUtils.equals(orderInfo.getInvoice().getInvoiceHead(), "单位")) {
                invoiceHeadTv.setText(orderInfo.getInvoice().getCompanyName());
            } else {
                invoiceHeadTv.setText(orderInfo.getInvoice().getInvoiceHead());
            }
            invoiceContentTv.setText(orderInfo.getInvoice().getInvoiceContent());

            taxpayerIdTv.setText(orderInfo.getInvoice().getTaxpayerCode());
        }

        //绑定操作，根据订单操作状态显示相关操作按钮及操作按钮的点击回调方法
        OrderOperate.with(OrderToolCode.class, toolCodeTi, this, orderInfo, orderType, orderState);
        // Each call pairs an operation class with its own button; running on every initData lets a
        // state change show or hide buttons.
        OrderOperate.with(OrderPay.class, payTi, this, orderInfo, orderType, orderState);
        OrderOperate.with(OrderCancel.class, cancelTi, this, orderInfo, orderType, orderState);
        OrderOperate.with(OrderDelete.class, deleteTi, this, orderInfo, orderType, orderState);
    }

    @Override
    public void onOrderUpdate() {
        // A refresh repeats the whole load, including the null check that can close the screen.
        initData();
    }

    @Override
    protected void initListener() {
        // Registration here is paired with removal in onDestroy; without the removal, OrderUtil
        // would keep calling back into a destroyed activity.
        OrderUtil.addOnOrderUpdateListener(this);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so no update can arrive during teardown.
        OrderUtil.removeOnOrderUpdateListener(this);
        super.onDestroy();
    }
}
