/*
 * Screen for booking a CA lock order, either a new order or a change to an existing order passed
 * in the "item" extra. initData fills the contact fields from the logged-in user or from that
 * order. The lock type selection comes back from CALockTypeActivity (request 3), and the invoice
 * comes back from InvoiceActivity (request 1). refreshPrice recomputes every amount from the
 * selected locks, the apply type and the seal count, and it runs after each of these changes.
 * confirm validates the input and shows a notice dialog; its confirm sends a create or an update
 * request, and on success the screen sets result 5 and closes.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quasalor.ztb.R;
import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.mapper.CALockType;
import com.quasalor.ztb.network.mapper.Invoice;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.CaLockOrderRequest;
import com.quasalor.ztb.network.request.CaLockOrderUpdateInfoRequest;
import com.quasalor.ztb.ui.home.adapter.CALockTypeBespeakAdapter;
import com.quasalor.ztb.ui.home.dialog.ChooseTypeCallback;
import com.quasalor.ztb.ui.home.dialog.ChooseTypeDialog;
import com.quasalor.ztb.ui.home.model.CALockApplyType;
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
import com.lorrovik.alib.views.TextImage;

import java.util.ArrayList;

public class CALockBespeakActivity extends BaseActivity {

    @BindView(R.id.apply_type_tv)
    TextView applyTypeTv;
    @BindView(R.id.ca_lock_type_lv)
    ListView caLockTypeLv;
    @BindView(R.id.seal_one_price_tv)
    TextView sealOnePriceTv;
    @BindView(R.id.seal_num_ti)
    TextImage sealNumTi;
    @BindView(R.id.seal_sub_ti)
    TextImage sealSubTi;
    @BindView(R.id.seal_add_ti)
    TextImage sealAddTi;
    @BindView(R.id.invoice_sb)
    SwitchButton invoiceSb;
    @BindView(R.id.invoice_type_tv)
    TextView invoiceTypeTv;
    @BindView(R.id.invoice_content_tv)
    TextView invoiceContentTv;
    @BindView(R.id.invoice_rl)
    RelativeLayout invoiceRl;
    @BindView(R.id.lock_price_tv)
    TextView lockPriceTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.contact_address_et)
    EditDelText contactAddressEt;
    @BindView(R.id.ca_type_tv)
    TextView caTypeTv;
    @BindView(R.id.ca_lock_type_ll)
    LinearLayout caLockTypeLl;
    @BindView(R.id.confirm_bt)
    Button confirmBt;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.seal_price_tv)
    TextView sealPriceTv;
    @BindView(R.id.agent_role_tv)
    TextView agentRoleTv;
    @BindView(R.id.agent_price_tv)
    TextView agentPriceTv;
    @BindView(R.id.contact_phone_et)
    EditDelText contactPhoneEt;
    @BindView(R.id.contact_name_et)
    EditDelText contactNameEt;

    /**
     * Lists the selected lock types; refreshPrice passes it the apply type so it can show the
     * matching price.
     */
    private CALockTypeBespeakAdapter caLockTypeBespeakAdapter;

    /**
     * Null means no invoice has been chosen. It is set from the loaded order or from
     * InvoiceActivity's result, and it is sent with either request.
     */
    private Invoice mInvoice;
    /**
     * Non-null puts the screen in edit mode: the contact fields come from this order, and confirm
     * sends an update instead of a new booking.
     */
    private OrderInfo mOrderInfo;
    /**
     * Selected lock types with their quantities. It is sent to CALockTypeActivity as a parcelable
     * list and replaced from that screen's result.
     */
    private ArrayList<CALockType> checkedCALock;
    private double lockPrice;//锁总价
    private double sealPrice;//印章价格
    private double agentPrice;//代理佣金
    /**
     * Set to the rounded sum of lockPrice and sealPrice; it is sent with the request but never
     * displayed.
     */
    private double thirdPrice;//第三方价格
    /**
     * Starts as NEW. CONTINUE switches refreshPrice to each item's renewal price.
     */
    private CALockApplyType applyType = CALockApplyType.NEW;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calock_bespeak);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        checkedCALock = new ArrayList<>();
        mOrderInfo = (OrderInfo) getIntent().getSerializableExtra("item");
        // Without an order, the fields are prefilled from the logged-in user. If no user is logged
        // in, the screen closes.
        if (mOrderInfo == null) {
            User login_user = MyApplication.getLoginUser();
            if (login_user != null) {
                contactNameEt.setText(login_user.getRealName());
                contactPhoneEt.setText(login_user.getPhone());
                companyNameTv.setText(login_user.getCompanyName());
                contactAddressEt.setText(login_user.getCompanyAddress());
            } else {
                finish();
            }
        } else {
            // A non-empty invoice id restores the order's invoice. mInvoice is set before the
            // switch turns on, so onInvoiceCheck only shows the row and does not open the invoice
            // editor.
            if (!TextUtils.isEmpty(mOrderInfo.getOrder().getInid())) {
                mInvoice=mOrderInfo.getInvoice();
                refreshInvoiceContent();
                invoiceSb.setChecked(true);
            }
            applyType = CALockApplyType.getFromType(mOrderInfo.getOrder().getApplyType());
            // buyLockInfo holds a JSON array of lock items, parsed back into the selection.
            checkedCALock.addAll(JSON.parseArray(mOrderInfo.getOrder().getBuyLockInfo(), CALockType.class));
            // The seal count is recovered as the stored seal price divided by the unit price 80,
            // truncated: "240" gives 3, and "250" gives 3.125, then 3.
            int temp_seal_num=(int)(Double.parseDouble(mOrderInfo.getOrder().getChapterPrice())/ 80.0);
            sealNumTi.setText(""+temp_seal_num);
            contactNameEt.setText(mOrderInfo.getOrder().getContacts());
            contactPhoneEt.setText(mOrderInfo.getOrder().getContactPhone());
            companyNameTv.setText(mOrderInfo.getOrder().getCompanyName());
            contactAddressEt.setText(mOrderInfo.getOrder().getTakeAddress());
        }
        applyTypeTv.setText(applyType.getName());
        // 80.0 is the per-seal unit price, the same constant that refreshPrice and
        // getFormatBuyLockInfo use.
        sealOnePriceTv.setText("80.0");
        agentRoleTv.setText("(锁金额+灌章金额)  ×30%");
        refreshPrice();
    }

    @Override
    protected void initControl() {
        // Created here so that later refreshPrice calls can push the selection into it.
        caLockTypeBespeakAdapter = new CALockTypeBespeakAdapter(this);
        caLockTypeLv.setAdapter(caLockTypeBespeakAdapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Offers the three apply types. On confirm, the price is recomputed, because the type decides
     * between the new and renewal price of each item.
     */
    @OnClick(R.id.apply_type_tv)
    public void chooseApplyType(View v) {
        ChooseTypeDialog.with(applyTypeTv, CALockApplyType.class)
                .addType(CALockApplyType.NEW, CALockApplyType.NEW.getName())
                .addType(CALockApplyType.REPAIR, CALockApplyType.REPAIR.getName())
                .addType(CALockApplyType.CONTINUE, CALockApplyType.CONTINUE.getName())
                .callback(new ChooseTypeCallback<CALockApplyType>() {
                    @Override
                    public void onConfirm(int position, CALockApplyType flag, String name) {
                        applyType = flag;
                        applyTypeTv.setText(applyType.getName());
                        refreshPrice();
                    }
                }).show(this);
    }

    @OnClick(R.id.ca_lock_type_ll)
    public void jumpToCAType(View v) {
        Bundle bundle = new Bundle();
        // The current type and selection are passed along so the chooser opens with them. Request
        // code 3 matches case 3 in onActivityResult.
        bundle.putString("type", applyType.getType());
        bundle.putParcelableArrayList("list", checkedCALock);
        JumpIntent.jump(this, CALockTypeActivity.class, bundle, 3);
    }

    @OnClick(R.id.seal_add_ti)
    public void addSealNum(View v) {
        try {
            int num = Integer.parseInt(sealNumTi.getText().toString());
            ++num;
            sealNumTi.setText(num + "");
            refreshPrice();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.seal_sub_ti)
    public void subSealNum(View v) {
        try {
            int num = Integer.parseInt(sealNumTi.getText().toString());
            --num;
            // The count stops at zero: from 0 it becomes -1 and the method returns without
            // updating the text or the price.
            if (num < 0) return;
            sealNumTi.setText(num + "");
            refreshPrice();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnCheckedChanged(R.id.invoice_sb)
    public void onInvoiceCheck(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            invoiceRl.setVisibility(View.VISIBLE);
            if(mInvoice==null){
                jumpToInvoice(invoiceRl);
            }
        } else {
            invoiceRl.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.invoice_rl)
    public void jumpToInvoice(View v) {
        // An existing invoice is passed as "model" for editing. Request code 1 matches case 1 in
        // onActivityResult.
        Bundle bundle = new Bundle();
        if(mInvoice!=null) {
            bundle.putSerializable("model", mInvoice);
        }
        JumpIntent.jump(this, InvoiceActivity.class, bundle, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only result code 1 carries a new invoice; any other result keeps the previous one.
            // If there is still no invoice, the switch is turned off, which hides the row through
            // onInvoiceCheck.
            case 1:
                if (resultCode == 1) {
                    mInvoice = (Invoice) data.getSerializableExtra("model");
                }
                if (mInvoice == null) {
                    invoiceSb.setChecked(false);
                } else {
                    refreshInvoiceContent();
                }
                break;
            case 3:
                // Result code 3 replaces the whole selection. A missing list leaves it empty, and
                // any other result code leaves it unchanged.
                if (resultCode == 3) {
                    checkedCALock.clear();
                    ArrayList<CALockType> list = data.getParcelableArrayListExtra("list");
                    if (list != null) checkedCALock.addAll(list);
                    refreshPrice();
                }
                break;
        }
    }

    private void refreshInvoiceContent() {
        if (mInvoice != null) {
            invoiceTypeTv.setText(mInvoice.getInvoiceType());
            // The invoice content and header are shown inside full-width parentheses, joined by
            // "-".
            invoiceContentTv.setText("（" + mInvoice.getInvoiceContent() + "-" + mInvoice.getInvoiceHead() + "）");
        }
    }

    @OnClick(R.id.confirm_bt)
    public void confirm(View v) {
        // Checks run in order and stop at the first failure with a toast. A missing login or empty
        // price text closes the screen instead.
        if (checkedCALock.size() == 0) {
            ToastUtils.show("请选择CA类型");
            return;
        }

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

        final String address = contactAddressEt.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写收货地址");
            return;
        }


        final User login_user = MyApplication.getLoginUser();
        if (login_user == null) {
            ToastUtils.show("登录信息错误");
            finish();
            return;
        }
        // These price texts are filled only at the end of a refreshPrice run that did not throw,
        // so an empty one means no price was ever computed.
        if(TextUtils.isEmpty(lockPriceTv.getText())
                ||TextUtils.isEmpty(sealPriceTv.getText())
                ||TextUtils.isEmpty(agentPriceTv.getText())
                ||TextUtils.isEmpty(totalTv.getText())){
            ToastUtils.show("金额信息错误");
            finish();
           return;
        }

        PromptDialog.get()
                .title("预约须知")
                .prompt(R.string.ca_lock_notice_prompt)
                .noMoreShow("ca_lock_notice_prompt")
                .gravity(Gravity.LEFT)
                .callback(new OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The company name sent is the logged-in user's, not the text shown in
                        // companyNameTv.
                        if(mOrderInfo==null) {
                            requestBespeak(login_user.getUid(), contact, mobile, login_user.getCompanyName(), address);
                        }else {
                            requestReBespeak(contact, mobile, login_user.getCompanyName(), address);
                        }
                    }
                })
                .show(this);

    }

    /**
     * Example: two items with newPrice "100" and num 2, plus one at "50" with num 1, under NEW
     * give lockPrice 250. Three seals give 240. agentPrice is then 490 times 0.3f, about
     * 147.000006 before rounding. Everything runs inside one try, so a bad number stops the update
     * partway and leaves the later texts as they were.
     */
    private void refreshPrice() {
        try {
            lockPrice = 0;
            double item_price;
            for (CALockType item : checkedCALock) {
                // Only CONTINUE uses the renewal price; NEW and REPAIR both use the new price.
                switch (applyType) {
                    case CONTINUE:
                        item_price = Double.parseDouble(item.getRenewalPrice());
                        break;
                    default:
                        item_price = Double.parseDouble(item.getNewPrice());
                        break;
                }
                lockPrice += item.getNum() * item_price;
            }

            int num = Integer.parseInt(sealNumTi.getText().toString());
            sealPrice = num * 80.0;
            // The factor is the float 0.3f, widened to double. Rounding afterwards keeps the extra
            // digits out of the result.
            agentPrice = StringFormatUtil.doubleRoundingDouble((lockPrice + sealPrice) * 0.3f);
            thirdPrice=StringFormatUtil.doubleRoundingDouble(lockPrice+sealPrice);
            // An empty selection clears the label and hides the list row.
            if (checkedCALock.size() == 0) {
                caTypeTv.setText("");
                caLockTypeLl.setVisibility(View.GONE);
            } else {
                caTypeTv.setText("已选择");
                caLockTypeLl.setVisibility(View.VISIBLE);
            }
            caLockTypeBespeakAdapter.refresh(applyType, checkedCALock);
            lockPriceTv.setText("¥" + StringFormatUtil.doubleRounding(lockPrice));
            sealPriceTv.setText("¥" + StringFormatUtil.doubleRounding(sealPrice));
            String agent_price_string = "¥" + StringFormatUtil.doubleRounding(agentPrice);
            agentPriceTv.setText(agent_price_string);
            // The total shown is the agent price, not the sum of the lock and seal amounts.
            totalTv.setText(agent_price_string);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the selection, plus a seal entry when there is at least one seal, as a JSON array,
     * or "" when that list is empty. An unreadable seal count counts as zero seals.
     */
    private String getFormatBuyLockInfo(){
        int seal_num;
        try {
            seal_num = Integer.parseInt(sealNumTi.getText().toString());
        } catch (Throwable e) {
            seal_num = 0;
            e.printStackTrace();
        }
        // the seal entry goes only into the submitted list, not into the user's selection
        ArrayList<CALockType> buy_lock_list = new ArrayList<>(checkedCALock);
        if (seal_num > 0) {
            CALockType seal = new CALockType();
            seal.setLockName("灌章");
            seal.setNum(seal_num);
            seal.setNewPrice(StringFormatUtil.doubleRounding(80.0));
            seal.setRenewalPrice(StringFormatUtil.doubleRounding(80.0));
            buy_lock_list.add(seal);
        }
        return  buy_lock_list.size() == 0 ? "" : JSON.toJSONString(buy_lock_list);
    }

    /**
     * Sends the rounded amounts as strings and the invoice flag as "1" or "0". mInvoice is sent
     * whether or not the switch is on. After success, the dialog's confirm sets result 5 and
     * closes the screen.
     */
    private void requestBespeak(String uid, String contact, String mobile, String company, String address) {
        NetWork.request(this,new CaLockOrderRequest(uid,
                StringFormatUtil.doubleRounding(agentPrice),
                contact,
                mobile,
                company,
                address,
                StringFormatUtil.doubleRounding(lockPrice),
                getFormatBuyLockInfo(),
                StringFormatUtil.doubleRounding(sealPrice),
                StringFormatUtil.doubleRounding(thirdPrice),
                applyType.getType(),
                invoiceSb.isChecked() ? "1" : "0",
                mInvoice
        ), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                PromptDialog.get()
                        .title("预约成功")
                        .prompt(R.string.ca_lock_success_prompt)
                        .callback(new OnDialogConfirmListener() {
                            @Override
                            public void onConfirm() {
                                setResult(5);
                                finish();
                            }
                        })
                        .show(CALockBespeakActivity.this);
            }
        });
    }

    private void requestReBespeak( String contact, String mobile, String company, String address) {
        // Does nothing without a loaded order. The order is identified by its aoid, and the
        // amounts and lock list are computed the same way as in requestBespeak.
        if(mOrderInfo!=null) {
           NetWork.request(this, new CaLockOrderUpdateInfoRequest(
                    mOrderInfo.getOrder().getAoid(),
                   // an empty invoice id, when the invoice is switched off, takes the invoice off the order
                   !invoiceSb.isChecked() || mOrderInfo.getOrder().getInid()==null?"":mOrderInfo.getOrder().getInid(),
                   StringFormatUtil.doubleRounding(agentPrice),
                   contact,
                   mobile,
                   company,
                   address,
                   StringFormatUtil.doubleRounding(lockPrice),
                    getFormatBuyLockInfo(),
                    StringFormatUtil.doubleRounding(sealPrice),
                    StringFormatUtil.doubleRounding(thirdPrice),
                   applyType.getType(),
                   mInvoice
            ), new OnSuccessResponse() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    PromptDialog.get()
                            .title("预约成功")
                            .prompt(R.string.ca_lock_success_prompt)
                            .callback(new OnDialogConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    setResult(5);
                                    finish();
                                }
                            })
                            .show(CALockBespeakActivity.this);
                }
            });
        }
    }

}
