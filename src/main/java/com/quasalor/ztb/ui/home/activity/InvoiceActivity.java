/*
 * Lets the user choose invoice details and hands them back to the caller. initData either starts a
 * fresh Invoice with defaults (electronic type, personal head, service content) or restores one
 * passed in the "model" extra and copies its fields into the views. Click and radio handlers then
 * write type, head and content straight into mInvoice as the user changes them. confirmInvoice
 * reads the text fields, checks the ones the chosen options require, copies them into mInvoice and
 * returns it under the same "model" key.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.Invoice;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TextImage;

public class InvoiceActivity extends BaseActivity {
    /**
     * These values are stored in Invoice fields and compared with TextUtils.equals, so a restored
     * invoice is recognised only if it carries exactly these strings.
     */
    public static final String invoice_type_electronic = "电子";
    public static final String invoice_type_normal = "纸质";
    public static final String invoice_head_company = "单位";
    public static final String invoice_head_personal = "个人";
    public static final String invoice_content_service = "服务费";
    public static final String invoice_content_consult = "咨询费";
    @BindView(R.id.normal_ti)
    TextImage normalTi;
    @BindView(R.id.electronic_ti)
    TextImage electronicTi;
    @BindView(R.id.invoice_title_rg)
    RadioGroup invoiceTitleRg;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.taxpayer_id_et)
    EditText taxpayerIdEt;
    @BindView(R.id.company_invoice_ll)
    LinearLayout companyInvoiceLl;
    @BindView(R.id.recipient_mobile_et)
    EditText recipientMobileEt;
    @BindView(R.id.recipient_email_et)
    EditText recipientEmailEt;
    @BindView(R.id.recipient_info_ll)
    LinearLayout recipientInfoLl;
    @BindView(R.id.invoice_content_rg)
    RadioGroup invoiceContentRg;

    /**
     * Created or restored in initData and changed by every click and radio handler; none of those
     * handlers checks it for null, so it must be set before they run.
     */
    private Invoice mInvoice;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Read as Serializable under "model", the same key confirmInvoice writes its result to.
        mInvoice = (Invoice) getIntent().getSerializableExtra("model");
        if (mInvoice == null) {
            mInvoice = new Invoice();
            mInvoice.setInvoiceType(invoice_type_electronic);
            mInvoice.setInvoiceHead(invoice_head_personal);
            mInvoice.setInvoiceContent(invoice_content_service);

            // Called directly rather than through a click, to highlight the electronic option and
            // show the recipient fields; that method does not use its view argument.
            electronicInvoiceType(electronicTi);
            // 填充一些初始信息
            if (UserUtil.isLogin(this)) {
                companyNameEt.setText(UserUtil.getLoginUser().getCompanyName());
                recipientMobileEt.setText(UserUtil.getLoginUser().getPhone());
            }
        } else {
            // 电子发票 | 纸质发票
            if (TextUtils.equals(mInvoice.getInvoiceType(), invoice_type_electronic)) {
                electronicInvoiceType(electronicTi);
                // Phone and email are restored only for electronic invoices; for paper ones
                // normalInvoiceType hides the recipient block and those fields stay empty.
                recipientMobileEt.setText(mInvoice.getInvoicePhone());
                recipientEmailEt.setText(mInvoice.getInvoiceEmail());
            } else {
                normalInvoiceType(normalTi);
            }

            // 发票抬头: 单位 | 个人
            if (TextUtils.equals(mInvoice.getInvoiceHead(), invoice_head_company)) {
                // Only the company case is handled here; with a personal head the radio group
                // keeps its initial state.
                invoiceTitleRg.check(R.id.company_rb);
                companyInvoiceLl.setVisibility(View.VISIBLE);
                companyNameEt.setText(mInvoice.getCompanyName());
                taxpayerIdEt.setText(mInvoice.getTaxpayerCode());
            }
            // 发票内容
            switch (mInvoice.getInvoiceContent()) {
                case invoice_content_consult:
                    invoiceContentRg.check(R.id.consult_charge_rb);
                    break;
                case invoice_content_service:
                // Any content value other than invoice_content_consult, an unknown one included,
                // falls through to the service-charge button.
                default:
                    invoiceContentRg.check(R.id.service_charge_rb);
                    break;
            }
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {
        // 发票抬头: 单位 | 个人
        invoiceTitleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Choosing company shows the company fields and fills the name from the
                    // logged-in user only when the field is still empty, so typed or restored text
                    // is kept.
                    case R.id.company_rb:
                        mInvoice.setInvoiceHead(invoice_head_company);
                        companyInvoiceLl.setVisibility(View.VISIBLE);

                        if (UserUtil.isLogin(InvoiceActivity.this)
                                && TextUtils.isEmpty(companyNameEt.getText())) {
                            companyNameEt.setText(UserUtil.getLoginUser().getCompanyName());
                        }
                        break;
                    case R.id.personal_rb:
                        mInvoice.setInvoiceHead(invoice_head_personal);
                        // Hiding the block leaves its fields filled; confirmInvoice ignores them
                        // for a personal head.
                        companyInvoiceLl.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // 发票内容
        invoiceContentRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids update mInvoice; any other id leaves the content
                // as it was.
                switch (checkedId) {
                    case R.id.consult_charge_rb:
                        mInvoice.setInvoiceContent(invoice_content_consult);
                        break;
                    case R.id.service_charge_rb:
                        mInvoice.setInvoiceContent(invoice_content_service);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.hint_tv)
    public void closeHintMsg(View view) {
        view.setVisibility(View.GONE);
    }

    @OnClick(R.id.normal_ti)
    public void normalInvoiceType(View view) {
        // This method and electronicInvoiceType mirror each other: each sets the type, toggles the
        // recipient block and swaps the highlight colour between the two options.
        mInvoice.setInvoiceType(invoice_type_normal);

        recipientInfoLl.setVisibility(View.GONE);
        normalTi.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        electronicTi.setTextColor(ContextCompat.getColor(this, R.color.text_gray_dark));
    }

    @OnClick(R.id.electronic_ti)
    public void electronicInvoiceType(View view) {
        mInvoice.setInvoiceType(invoice_type_electronic);

        recipientInfoLl.setVisibility(View.VISIBLE);
        normalTi.setTextColor(ContextCompat.getColor(this, R.color.text_gray_dark));
        electronicTi.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
    }

    @OnClick(R.id.confirm_bt)
    public void confirmInvoice(View view) {
        String company_name = "";
        String taxpayer_id = "";
        // Company name and taxpayer id are required only for a company head; with a personal head
        // both are saved below as empty strings, overwriting earlier values.
        if (TextUtils.equals(invoice_head_company, (mInvoice.getInvoiceHead()))) {
            company_name = companyNameEt.getText().toString();
            if (TextUtils.isEmpty(company_name)) {
                ToastUtils.show("请填写单位全称");
                return;
            }
            taxpayer_id = taxpayerIdEt.getText().toString();
            if (TextUtils.isEmpty(taxpayer_id)) {
                ToastUtils.show("请填写纳税人识别号");
                return;
            }
        }

        String recipient_mobile = "";
        String recipient_email = "";
        // For electronic invoices the email is required but the mobile may be empty; for paper
        // invoices both are saved as empty strings.
        if (TextUtils.equals(invoice_type_electronic, mInvoice.getInvoiceType())) {
            recipient_mobile = recipientMobileEt.getText().toString();
            recipient_email = recipientEmailEt.getText().toString();
            if (TextUtils.isEmpty(recipient_email)) {
                ToastUtils.show("请填写收票人邮箱");
                return;
            }
        }

        mInvoice.setInvoicePhone(recipient_mobile);
        mInvoice.setInvoiceEmail(recipient_email);

        mInvoice.setCompanyName(company_name);
        mInvoice.setTaxpayerCode(taxpayer_id);

        Intent data = new Intent();
        data.putExtra("model", mInvoice);
        // Result code 1 is used rather than RESULT_OK, so a caller checking the code must compare
        // against 1.
        setResult(1, data);
        finish();
    }
}
