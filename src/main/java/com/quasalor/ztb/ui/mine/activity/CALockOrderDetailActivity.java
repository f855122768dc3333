/*
 * Shows the details of the CA lock order that OrderUtil currently holds as the detailing order,
 * and closes at once if there is none. initData reads that order and turns its type, state and
 * apply-type codes into enums. It then fills a list of lock items parsed from the order's JSON
 * plus one seal item, the price, contact and optional invoice fields, and binds each of seven
 * action buttons through OrderOperate. It fills views bound in initView, so initView must have run
 * first. The activity registers with OrderUtil in initListener, reruns initData on every order
 * update, and is removed again in onDestroy.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.CALockType;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.ui.home.model.CALockApplyType;
import com.quasalor.ztb.ui.mine.adapter.CALockTypeInOrderDetailAdapter;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.quasalor.ztb.utils.order.operate.OrderBespeak;
import com.quasalor.ztb.utils.order.operate.OrderCaAgent;
import com.quasalor.ztb.utils.order.operate.OrderCancel;
import com.quasalor.ztb.utils.order.operate.OrderComplete;
import com.quasalor.ztb.utils.order.operate.OrderDelete;
import com.quasalor.ztb.utils.order.operate.OrderPay;
import com.quasalor.ztb.utils.order.operate.OrderResult;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.ListViewInScrollView;
import com.lorrovik.alib.views.TextImage;

import java.util.List;

public class CALockOrderDetailActivity extends BaseActivity implements OrderUtil.OnOrderUpdateListener {
    @BindView(R.id.ca_lock_type_lv)
    ListViewInScrollView caLockTypeLv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.order_id_tv)
    TextView orderIdTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.lock_price_tv)
    TextView lockPriceTv;
    @BindView(R.id.seal_price_tv)
    TextView sealPriceTv;
    @BindView(R.id.agent_price_tv)
    TextView agentPriceTv;
    @BindView(R.id.agent_role_tv)
    TextView agentRoleTv;
    @BindView(R.id.contact_name_tv)
    TextView contactNameTv;
    @BindView(R.id.contact_phone_tv)
    TextView contactPhoneTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.contact_address_tv)
    TextView contactAddressTv;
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
    @BindView(R.id.complete_ti)
    TextImage completeTi;
    @BindView(R.id.pay_ti)
    TextImage payTi;
    @BindView(R.id.result_ti)
    TextImage resultTi;
    @BindView(R.id.bespeak_ti)
    TextImage bespeakTi;
    @BindView(R.id.cancel_ti)
    TextImage cancelTi;
    @BindView(R.id.delete_ti)
    TextImage deleteTi;
    @BindView(R.id.ca_agent_ti)
    TextImage caAgentTi;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calock_order_detail);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Null means no order was selected; the activity finishes before any view is touched, and
        // the return stops the rest from running.
        OrderInfo order = OrderUtil.getDetailingOrder();
        if (order == null) {
            finish();
            return;
        }
        // The three enums are computed once here and shared by the list adapter and every
        // OrderOperate binding below.
        OrderType orderType = OrderType.getFromType(order.getOrder().getOrderType());
        OrderState orderState = OrderState.getFromState(order.getOrder().getOrderState());
        CALockApplyType caLockApplyType = CALockApplyType.getFromType(order.getOrder().getApplyType());

        try {
            // Any failure in this block, from malformed lock JSON to a non-numeric chapter price,
            // lands in the catch below: a toast is shown, the list keeps its previous adapter, and
            // the rest of the screen is still filled.
            List<CALockType> caLockTypes = JSON.parseArray(order.getOrder().getBuyLockInfo(), CALockType.class);
            // Seal item at 80 per unit; its count is derived from the order's chapter price
            CALockType caLockType = new CALockType();
            caLockType.setLockName("灌章");
            caLockType.setRenewalPrice(StringFormatUtil.doubleRounding(80d));
            caLockType.setNewPrice(StringFormatUtil.doubleRounding(80d));
            // The cast truncates: a chapter price of 240 gives 240 / 80 = 3.0, so 3; 250 gives
            // 3.125, still 3.
            caLockType.setNum((int)(Double.parseDouble(order.getOrder().getChapterPrice()) / 80));
            // The seal item is appended after the parsed lock items, so it is the last row of the
            // list.
            caLockTypes.add(caLockType);
            CALockTypeInOrderDetailAdapter caLockTypeAdapter = new CALockTypeInOrderDetailAdapter(this, caLockTypes, caLockApplyType);
            caLockTypeLv.setAdapter(caLockTypeAdapter);
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.show("订单CA锁信息有误");
        }

        orderStateTv.setText(orderState.getName());
        orderIdTv.setText(order.getOrder().getOrderNumber());
        orderTimeTv.setText(StringFormatUtil.dateFormat(order.getOrder().getOrderTime(), "yyyy-MM-dd HH:mm:ss"));
        // Prices are shown as the raw strings from the order with a yen sign in front; no rounding
        // is done here.
        lockPriceTv.setText("¥" + order.getOrder().getLockPrice());
        sealPriceTv.setText("¥" + order.getOrder().getChapterPrice());
        agentPriceTv.setText("¥" + order.getOrder().getOrderPrice());
        // The formula text is fixed; the agent price shown above is the order price and is not
        // computed here.
        agentRoleTv.setText("(锁金额+灌章金额)  ×30%");

        contactNameTv.setText(order.getOrder().getContacts());
        contactPhoneTv.setText(order.getOrder().getContactPhone());
        companyNameTv.setText(order.getOrder().getCompanyName());
        contactAddressTv.setText(order.getOrder().getTakeAddress());

        // The invoice section appears only when the order carries an invoice id; getInvoice is
        // read only in the else branch.
        if (TextUtils.isEmpty(order.getOrder().getInid())) {
            invoiceLl.setVisibility(View.GONE);
        } else {
            invoiceLl.setVisibility(View.VISIBLE);
            invoiceTypeTv.setText(order.getInvoice().getInvoiceType());
            // When the invoice head is the unit type, the company name is shown in its place; any
            // other head text is shown as is.
            if (TextUtils.equals(order.getInvoice().getInvoiceHead(), "单位")) {
                invoiceHeadTv.setText(order.getInvoice().getCompanyName());
            } else {
                invoiceHeadTv.setText(order.getInvoice().getInvoiceHead());
            }
            invoiceContentTv.setText(order.getInvoice().getInvoiceContent());
            taxpayerIdTv.setText(order.getInvoice().getTaxpayerCode());
        }

        // Each call binds one action button to the same order, type and state; when initData
        // reruns, all seven are bound again with the fresh order.
        OrderOperate.with(OrderComplete.class, completeTi, this, order, orderType, orderState);
        OrderOperate.with(OrderPay.class, payTi, this, order, orderType, orderState);
        OrderOperate.with(OrderResult.class, resultTi, this, order, orderType, orderState);
        OrderOperate.with(OrderBespeak.class, bespeakTi, this, order, orderType, orderState);
        OrderOperate.with(OrderCancel.class, cancelTi, this, order, orderType, orderState);
        OrderOperate.with(OrderDelete.class, deleteTi, this, order, orderType, orderState);
        OrderOperate.with(OrderCaAgent.class, caAgentTi, this, order, orderType, orderState);
    }

    @Override
    protected void initControl() {
    }

    @Override
    protected void initListener() {
        // From here on, every order update from OrderUtil reruns initData.
        OrderUtil.addOnOrderUpdateListener(this);
    }

    @Override
    public void onOrderUpdate() {
        // A full rebuild: the order is read again, so the activity finishes if OrderUtil no longer
        // holds one, and a new list adapter replaces the old one.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from initListener before teardown, so later order updates no
        // longer call back into this activity.
        OrderUtil.removeOnOrderUpdateListener(this);
        super.onDestroy();
    }
}
