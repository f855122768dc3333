/*
 * Lets a logged-in user book an on-site service visit, or change an existing booking, and send it
 * to the server. initData fills the form from one of two sources: a service passed as "model",
 * with contact details taken from the login user, or an existing order passed as "item". The car
 * switch moves orderPrice between the bare service price and that price plus the car fare. The
 * invoice switch and onActivityResult keep mInvoice and its panel in step with InvoiceActivity.
 * confirm checks the form and shows a notice; once that is accepted, it creates a new order or
 * updates the existing one, then finishes with result code 4.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.mapper.DoorToDoor;
import com.quasalor.ztb.network.mapper.Invoice;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.VisitingOrderRequest;
import com.quasalor.ztb.network.request.VisitingOrderUpdateInfoRequest;
import com.quasalor.ztb.ui.home.dialog.ChooseDateTimeDialog;
import com.quasalor.ztb.views.EditDelText;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

import java.util.Date;

/**
 * 上门预约页面
 */
public class DoorToDoorBespeakActivity extends BaseActivity {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.contact_name_et)
    EditDelText contactNameEt;
    @BindView(R.id.contact_phone_et)
    EditDelText contactPhoneEt;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.address_et)
    EditDelText addressEt;
    @BindView(R.id.car_sb)
    SwitchButton carSb;
    @BindView(R.id.car_fare_rl)
    RelativeLayout carFareRl;
    @BindView(R.id.car_fare_tv)
    TextView carFareTv;
    @BindView(R.id.invoice_sb)
    SwitchButton invoiceSb;
    @BindView(R.id.invoice_rl)
    RelativeLayout invoiceRl;
    @BindView(R.id.invoice_type_tv)
    TextView invoiceTypeTv;
    @BindView(R.id.invoice_content_tv)
    TextView invoiceContentTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.total_hint_tv)
    TextView totalHintTv;
    @BindView(R.id.confirm_bt)
    Button confirmBt;

    /**
     * Non-null only when an existing order was passed in; confirm uses it to choose an update over
     * a new booking.
     */
    private OrderInfo mOrderInfo;

    /**
     * Total that is shown in totalTv and sent with the request: servicePrice alone when a car is
     * sent, otherwise servicePrice plus the 200.0 fare.
     */
    private double orderPrice;
    /**
     * Price of the service without any car fare; the fixed base that onCarCheck adds the fare to.
     */
    private double servicePrice;

    /**
     * Invoice to attach to the order; null until one is loaded from the order or returned by
     * InvoiceActivity.
     */
    private Invoice mInvoice;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks views up in the window's
        // decor view and fails if a required one is missing.
        setContentView(R.layout.activity_door_to_door_bespeak);

        ButterKnife.bind(this);
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initData() {
        // A "model" extra starts a new booking and takes priority; the "item" order is only read
        // into the form when no model is present.
        DoorToDoor model = (DoorToDoor) getIntent().getSerializableExtra("model");
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("item");
        if (model != null) {
            nameTv.setText(model.getServeName());
            // For example, a serve price of "300" gives servicePrice 300.0 and orderPrice 500.0,
            // the value onCarCheck computes for an unchecked car switch.
            servicePrice = Double.parseDouble(model.getServePrice());
            // 200.0 is the car fare added when no car is sent
            orderPrice = servicePrice + 200.0;
            // Without a login user the contact fields cannot be prefilled, so the screen closes at
            // once.
            User user = MyApplication.getLoginUser();
            if (user == null) {
                finish();
                return;
            }
            contactNameEt.setText(user.getRealName());
            contactPhoneEt.setText(user.getPhone());
            companyNameTv.setText(user.getCompanyName());
            addressEt.setText(user.getCompanyAddress());
        } else if (mOrderInfo != null) {
            // A non-empty invoice id means the order already carries an invoice.
            if (!TextUtils.isEmpty(mOrderInfo.getOrder().getInid())) {
                // mInvoice is set before the switch is checked, so onInvoiceCheck, if it fires,
                // finds an invoice and does not open InvoiceActivity, unless the order's invoice
                // is itself null.
                mInvoice = mOrderInfo.getInvoice();
                refreshInvoiceContent();
                invoiceSb.setChecked(true);
            }

            nameTv.setText(mOrderInfo.getOrder().getServeName());
            // The stored price already includes the fare when no car was sent, so servicePrice is
            // derived back from it: order price 500.0 with car "0" gives servicePrice 300.0; with
            // car "1" servicePrice stays 500.0.
            orderPrice = Double.parseDouble(mOrderInfo.getOrder().getOrderPrice());
            if (TextUtils.equals("1", mOrderInfo.getOrder().getCar())) {
                servicePrice = orderPrice;
                // setChecked calls onCarCheck only when the state changes, and the price and
                // visibility set here agree with what onCarCheck would set, so the screen is the
                // same either way.
                carSb.setChecked(true);
                carFareRl.setVisibility(View.GONE);
                totalHintTv.setVisibility(View.GONE);
            } else {
                servicePrice = orderPrice - 200.0;
                carSb.setChecked(false);
                carFareRl.setVisibility(View.VISIBLE);
                totalHintTv.setVisibility(View.VISIBLE);
            }

            // This pattern must match the one the date dialog writes and the one confirm extends
            // with seconds.
            timeTv.setText(StringFormatUtil.dateFormat(mOrderInfo.getOrder().getServeTime(), "yyyy-MM-dd HH:mm"));
            contactNameEt.setText(mOrderInfo.getOrder().getContacts());
            contactPhoneEt.setText(mOrderInfo.getOrder().getContactPhone());
            companyNameTv.setText(mOrderInfo.getOrder().getCompanyName());
            addressEt.setText(mOrderInfo.getOrder().getServeAddress());
        }

        // Both branches set servicePrice and orderPrice before these labels are drawn; with
        // neither extra present, both stay 0.0.
        priceTv.setText("\u00A5" + StringFormatUtil.doubleRounding(servicePrice));
        carFareTv.setText("\u00A5" + StringFormatUtil.doubleRounding(200.0));
        totalTv.setText("\u00A5" + StringFormatUtil.doubleRounding(orderPrice));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.time_tv)
    public void showChooseDateTimeDialog(View v) {
        // The dialog opens on the time already shown, parsed back with the same pattern it was
        // written with.
        ChooseDateTimeDialog.show(this, StringFormatUtil.formatToDate(timeTv.getText().toString(), "yyyy-MM-dd HH:mm"), new ChooseDateTimeDialog.OnConfirmListener() {
            @Override
            public void onConfirm(Date date) {
                timeTv.setText(StringFormatUtil.dateFormat(date, "yyyy-MM-dd HH:mm"));
            }
        });
    }

    @OnCheckedChanged(R.id.car_sb)
    public void onCarCheck(CompoundButton buttonView, boolean isChecked) {
        // Checked means a car is sent, so the fare drops out: with servicePrice 300.0 the total is
        // 300.0 when checked and 500.0 when unchecked. The fare row and hint are visible only
        // while the fare is charged.
        if (isChecked) {
            orderPrice = servicePrice;
            carFareRl.setVisibility(View.GONE);
            totalHintTv.setVisibility(View.GONE);
            totalTv.setText("\u00A5" + StringFormatUtil.doubleRounding(orderPrice));
        } else {
            orderPrice = servicePrice + 200.0;
            carFareRl.setVisibility(View.VISIBLE);
            totalHintTv.setVisibility(View.VISIBLE);
            totalTv.setText("\u00A5" + StringFormatUtil.doubleRounding(orderPrice));
        }
    }

    @OnCheckedChanged(R.id.invoice_sb)
    public void onInvoiceCheck(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on with no invoice yet opens InvoiceActivity straight away. Turning
        // it off only hides the panel and keeps mInvoice, so turning it back on reuses that
        // invoice.
        if (isChecked) {
            invoiceRl.setVisibility(View.VISIBLE);
            if (mInvoice == null) {
                jumpToInvoice(invoiceRl);
            }
        } else {
            invoiceRl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.invoice_rl)
    public void jumpToInvoice(View v) {
        // An existing invoice is passed as "model" so InvoiceActivity can start from it; request
        // code 1 is what onActivityResult matches.
        Bundle bundle = new Bundle();
        if (mInvoice != null) {
            bundle.putSerializable("model", mInvoice);
        }
        JumpIntent.jump(this, InvoiceActivity.class, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries a new invoice, and any other result keeps the previous one. If
        // there is still no invoice, the switch is turned off, which hides the panel through
        // onInvoiceCheck, so a cancelled first choice leaves no invoice selected.
        if (requestCode == 1) {
            if (resultCode == 1) {
                mInvoice = (Invoice) data.getSerializableExtra("model");
            }
            if (mInvoice == null) {
                invoiceSb.setChecked(false);
            } else {
                refreshInvoiceContent();
            }
        }
    }

    private void refreshInvoiceContent() {
        if (mInvoice != null) {
            invoiceTypeTv.setText(mInvoice.getInvoiceType());
            // Content and head are shown together as "（content-head）" inside full-width
            // parentheses.
            invoiceContentTv.setText("（" + mInvoice.getInvoiceContent() + "-" + mInvoice.getInvoiceHead() + "）");
        }
    }

    @OnClick(R.id.confirm_bt)
    public void confirm(View v) {
        String serviceTime = timeTv.getText().toString();
        if (TextUtils.isEmpty(serviceTime)) {
            ToastUtils.show("请选择服务时间");
            return;
        }
        // The label holds the time to the minute, so seconds are appended to send a "yyyy-MM-dd
        // HH:mm:ss" value.
        final String finalServiceTime = serviceTime + ":00";

        final String contact = contactNameEt.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.show("请填写联系人");
            return;
        }
        final String mobile = contactPhoneEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请填写联系电话");
            return;
        }
        // Company name is not checked and may be sent empty.
        final String company = companyNameTv.getText().toString();
        final String address = addressEt.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写服务地址");
            return;
        }
        // Both switches are sent as "1" (on) or "0" (off) flags.
        final String isCarSend = carSb.isChecked() ? "1" : "0";
        final String isInvoice = invoiceSb.isChecked() ? "1" : "0";

        final User user = MyApplication.getLoginUser();
        if (user == null) {
            ToastUtils.show("登录信息错误");
            finish();
            return;
        }

        // Nothing is sent until the notice's confirm callback runs; the values it needs are
        // captured in the final locals above.
        PromptDialog.get()
                .title("预约须知")
                .prompt(R.string.door_to_door_notice_prompt)
                .noMoreShow("door_to_door_notice_prompt")
                .gravity(Gravity.LEFT)
                .callback(new OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // With no existing order this is a new booking under the login user's uid;
                        // otherwise the existing order is updated by its id.
                        if (mOrderInfo == null) {
                            requestBespeak(user.getUid(), finalServiceTime, contact, mobile, company, address, isCarSend, isInvoice);
                        } else {
                            requestReBespeak(finalServiceTime, contact, mobile, company, address, isCarSend, isInvoice);
                        }
                    }
                })
                .show(this);

    }

    private void requestBespeak(String uid, String finalServiceTime, String contact, String mobile, String company, String address, String isCarSend, String isInvoice) {
        // orderPrice goes through the same rounding helper as the labels, so the amount sent
        // matches the total shown.
        NetWork.request(this, new VisitingOrderRequest(uid, StringFormatUtil.doubleRounding(orderPrice), finalServiceTime, contact, mobile, company, address, isCarSend, isInvoice, mInvoice), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                PromptDialog.get()
                        .title("预约成功")
                        .prompt(R.string.door_to_door_success_prompt)
                        .callback(new OnDialogConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Result code 4 is set only after the success dialog is confirmed,
                                // telling the caller a booking was made or changed.
                                setResult(4);
                                finish();
                            }
                        })
                        .show(DoorToDoorBespeakActivity.this);
            }
        });
    }

    private void requestReBespeak(String finalServiceTime, String contact, String mobile, String company, String address, String isCarSend, String isInvoice) {
        // Unlike a new booking, the update sends no uid and no invoice flag; whether an invoice
        // applies reaches the server only through the invoice id.
        if (mOrderInfo != null) {
            // A null invoice id is sent as an empty string, and so is the id of an invoice the
            // user switched off, which takes it off the order.
            NetWork.request(this, new VisitingOrderUpdateInfoRequest(mOrderInfo.getOrder().getAoid(), !"1".equals(isInvoice) || mOrderInfo.getOrder().getInid() == null ? "" : mOrderInfo.getOrder().getInid(), StringFormatUtil.doubleRounding(orderPrice), finalServiceTime, contact, mobile,
                    company, address, isCarSend, mInvoice), new OnSuccessResponse() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    PromptDialog.get()
                            .title("预约成功")
                            .prompt(R.string.door_to_door_success_prompt)
                            .callback(new OnDialogConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    setResult(4);
                                    finish();
                                }
                            })
                            .show(DoorToDoorBespeakActivity.this);
                }
            });
        }
    }

}
