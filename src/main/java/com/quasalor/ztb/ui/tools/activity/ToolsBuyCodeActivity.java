/*
 * Order form for buying an authorization code for the tool held in the shared
 * ToolsFragment.detailingTool. initData fills the form from that tool and from the logged-in user,
 * and closes the screen if no user is logged in. The invoice switch and the invoice row both open
 * InvoiceActivity with request code 1. onActivityResult stores the returned Invoice in mInvoice
 * and either refreshes the invoice labels or turns the switch back off. buyCode checks the contact
 * fields, sends a GadgetOrderRequest, and then opens PaySuccessActivity for an order that is
 * already finished or PayActivity otherwise, closing this screen in both cases.
 */
package com.quasalor.ztb.ui.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.mapper.Invoice;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.mapper.Tool;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.GadgetOrderRequest;
import com.quasalor.ztb.network.response.GadgetOrderResponse;
import com.quasalor.ztb.ui.home.activity.InvoiceActivity;
import com.quasalor.ztb.ui.mine.activity.PayActivity;
import com.quasalor.ztb.ui.mine.activity.PaySuccessActivity;
import com.quasalor.ztb.ui.tools.ToolsFragment;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.views.EditDelText;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * @Description: 购买授权码界面
 */
public class ToolsBuyCodeActivity extends BaseActivity {

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.price_tv)
    TextView priceTv;

    @BindView(R.id.total_tv)
    TextView totalTv;

    @BindView(R.id.contact_name_et)
    EditDelText contactNameEt;

    @BindView(R.id.contact_phone_et)
    EditDelText contactPhoneEt;

    /**
     * Container for the invoice switch; initData hides it when the tool is free.
     */
    @BindView(R.id.invoice_check_ll)
    LinearLayout invoiceCheckLl;

    @BindView(R.id.invoice_sb)
    SwitchButton invoiceSb;

    /**
     * Row that shows the chosen invoice; onInvoiceCheck makes it visible only while the switch is
     * on.
     */
    @BindView(R.id.invoice_rl)
    RelativeLayout invoiceRl;

    @BindView(R.id.company_name_tv)
    TextView companyNameTv;

    @BindView(R.id.invoice_type_tv)
    TextView invoiceTypeTv;

    @BindView(R.id.invoice_content_tv)
    TextView invoiceContentTv;

    @BindView(R.id.invoice_arrow_iv)
    ImageView invoiceArrowIv;

    @BindView(R.id.logo_iv)
    RoundedImageView logoIv;

    @BindView(R.id.buy_bt)
    Button buyBt;

    /**
     * 发票信息
     */
    private Invoice mInvoice;

    @Override
    protected void initView() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // annotated view in it; the bound fields stay null until then.
        setContentView(R.layout.activity_tools_buy_code);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // With no logged-in user the screen shows a toast and closes, and the return keeps the
        // rest of the method from using the null user.
        User userLogin = MyApplication.getLoginUser();
        if (userLogin == null) {
            ToastUtils.show("登录信息有误");
            finish();
            return;
        }
        // The icon URL is the server root, then "/www/upload/", then the tool's icon file name;
        // the placeholder shows until the image loads and dontAnimate turns off Glide's
        // transition.
        Glide.with(this)
                .load(NetWork.getServerRoot() + "/www/upload/" + ToolsFragment.detailingTool.getGadgetIcon())
                .placeholder(R.mipmap.home_bg1)
                .dontAnimate()
                .into(logoIv);
        nameTv.setText(ToolsFragment.detailingTool.getGadgetName());
        // The contact fields are prefilled from the user but stay editable, and buyCode reads back
        // whatever they hold when the order is sent.
        contactNameEt.setText(userLogin.getRealName());
        contactPhoneEt.setText(userLogin.getPhone());
        companyNameTv.setText(userLogin.getCompanyName());
        priceTv.setText("¥" + ToolsFragment.detailingTool.getGadgetPrice());
        // Total shows the same value as the unit price; no quantity is applied.
        totalTv.setText("¥" + ToolsFragment.detailingTool.getGadgetPrice());

        // For a free tool the whole invoice block is hidden, so the user cannot reach the switch
        // from this screen.
        if (ToolsFragment.detailingTool.isFree()) {
            invoiceCheckLl.setVisibility(View.GONE);
        } else {
            invoiceCheckLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Turning the switch on shows the invoice row and, if no invoice has been chosen yet, opens
     * the invoice screen at once. Turning it off only hides the row and keeps mInvoice, so
     * switching it on again shows the earlier invoice without another trip.
     */
    @OnCheckedChanged(R.id.invoice_sb)
    public void onInvoiceCheck(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            invoiceRl.setVisibility(View.VISIBLE);
            if (mInvoice == null) {
                jumpToInvoice(invoiceRl);
            }
        } else {
            invoiceRl.setVisibility(View.GONE);
        }
    }

    /**
     * An existing invoice is passed under "model" so it can be edited. Request code 1 must match
     * the check in onActivityResult.
     */
    @OnClick(R.id.invoice_rl)
    public void jumpToInvoice(View view) {
        Bundle bundle = new Bundle();
        if (mInvoice != null) {
            bundle.putSerializable("model", mInvoice);
        }
        JumpIntent.jump(this, InvoiceActivity.class, bundle, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Only result code 1 delivers a new Invoice. Any other result leaves the previous
            // mInvoice as it was.
            if (resultCode == 1) {
                mInvoice = (Invoice) data.getSerializableExtra("model");
            }
            // If there is still no invoice, for example when the user backs out on the first
            // visit, unchecking the switch goes through the checked-change listener and hides the
            // row again.
            if (mInvoice == null) {
                invoiceSb.setChecked(false);
            } else {
                refreshInvoiceContent();
            }
        }
    }

    /**
     * 刷新开票信息
     */
    private void refreshInvoiceContent() {
        if (mInvoice != null) {
            invoiceTypeTv.setText(mInvoice.getInvoiceType());
            // An invoice with content A and head B is shown as "（A-B）", using full-width
            // parentheses.
            invoiceContentTv.setText("（" + mInvoice.getInvoiceContent() + "-" + mInvoice.getInvoiceHead() + "）");
        }
    }

    /**
     * Both contact fields must be non-empty; a value of only spaces still passes
     * TextUtils.isEmpty. The company name is taken from its label without any check.
     */
    @OnClick(R.id.buy_bt)
    public void buyCode(View view) {
        // 联系人姓名
        final String contactName = contactNameEt.getText().toString();
        if (TextUtils.isEmpty(contactName)) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }
        // 联系人电话
        final String contactPhone = contactPhoneEt.getText().toString();
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtils.show("请输入联系人电话");
            return;
        }
        // 公司名称
        String companyName = companyNameTv.getText().toString();
        // 是否需要发票，0-不需要；1-需要
        String invoiceCheck = "0";
        // The server flag is "1" only while the switch is on, whatever mInvoice holds.
        if (invoiceSb.isChecked()) {
            invoiceCheck = "1";
        }

        // The request carries the user id, the tool id and price, the contact details, the invoice
        // flag and mInvoice. mInvoice is sent even when the switch is off, and the flag carries
        // the user's choice.
        Tool tool = ToolsFragment.detailingTool;
        // Only a success callback is given here, so this screen takes no action for a failed
        // request.
        NetWork.request(this,
                new GadgetOrderRequest(MyApplication.getLoginUserId(),
                        tool.getGid(), tool.getGadgetPrice(),
                        contactName, contactPhone, companyName, invoiceCheck, mInvoice),
                new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        GadgetOrderResponse res = (GadgetOrderResponse) baseResponse;
                        // 订单已完成，直接进入支付成功界面
                        if (TextUtils.equals(res.getData().getOrderState(), OrderState.FINISH.getState())) {
                            // An order the server already marks as finished skips payment; "type"
                            // and "msg" are both set to the tools order type.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", OrderType.TOOLS.getType());
                            bundle.putString("msg", OrderType.TOOLS.getType());
                            JumpIntent.jump(ToolsBuyCodeActivity.this, PaySuccessActivity.class, bundle);
                        } else {
                            // An unfinished order is wrapped in an OrderInfo and passed under
                            // "item" so the payment screen can pay it.
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setOrder(res.getData());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("item", orderInfo);
                            bundle.putString("msg", OrderType.TOOLS.getType());
                            JumpIntent.jump(ToolsBuyCodeActivity.this, PayActivity.class, bundle);
                        }
                        // The form closes in both branches, so going back from the payment screens
                        // does not return here.
                        finish();
                    }
                });
    }
}
