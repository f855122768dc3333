/*
 * Runs the second registration step: it collects the user's name, the company details and a
 * business licence image, then creates the account using the phone number and password passed in
 * by the previous screen. Picking a licence image shows it in licenseIv and uploads it at once.
 * The uploaded image's server name is stored, and register will not proceed without it. register
 * validates the fields, checks the phone number with VerifyPhoneRequest, and only after that check
 * succeeds sends UserRegisterRequest. The confirm button is clickable only while the agreement box
 * is checked. After a successful registration, confirming the dialog finishes the activity with
 * result code 2.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.UserRegisterRequest;
import com.quasalor.ztb.network.request.VerifyPhoneRequest;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.photopicker.dialog.PhotoPicker;
import com.lorrovik.alib.ui.photopicker.interfaces.PhotoPickerCallback;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.ToastUtils;

import java.util.List;

public class RegisterInfoActivity extends BaseActivity {

    /**
     * These fields are filled by RegisterInfoActivity_ViewBinding when ButterKnife.bind runs in
     * initView. They are null before that call.
     */
    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.company_address_et)
    EditText companyAddressEt;
    @BindView(R.id.company_phone_et)
    EditText companyPhoneEt;
    @BindView(R.id.license_iv)
    ImageView licenseIv;
    @BindView(R.id.re_upload_tv)
    TextView reUploadTv;
    @BindView(R.id.confirm_bt)
    Button confirmBt;

    /**
     * Read from the intent extras "phone" and "pass" in initData. Both go into the registration
     * request; phoneNum is also used by the availability check.
     */
    private String phoneNum;
    private String passWord;
    /**
     * The local path of the most recently picked image. uploadLicenseImg also uses it to tell
     * whether an upload response belongs to the current pick.
     */
    private String licenseImgPath;
    /**
     * The name the server returned for the current licence upload. It is null until that upload
     * succeeds, and register refuses to continue while it is empty.
     */
    private String licenseServerImgName;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register_info);
        ButterKnife.bind(this);
        // The button starts unclickable; onCheckedRead switches it on and off when the agreement
        // box changes.
        confirmBt.setClickable(false);

        SpannableString ssb = new SpannableString(getString(R.string.register_license_hint));
        ForegroundColorSpan color_span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red));
        // Colours characters 3 to 21 of the hint red. The end index 22 is exclusive. The string
        // resource must be at least 22 characters long, or setSpan throws.
        ssb.setSpan(color_span, 3, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.license_hint_tv)).setText(ssb);
    }

    @Override
    protected void initData() {
        try {
            // If the intent has no extras, getExtras returns null and the exception is caught.
            // Both fields then stay null.
            phoneNum = getIntent().getExtras().getString("phone");
            passWord = getIntent().getExtras().getString("pass");
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to PhotoPicker without checking the request code. This is how the
        // picked photo reaches the callback set in chooseLicenseImg.
        PhotoPicker.handleResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.license_ll)
    public void chooseLicenseImg(View view){
        PhotoPicker.get().callback(new PhotoPickerCallback() {
            @Override
            public void onPickerOver(List<Photo> photo_list) {
                // Only the first photo in the list is used.
                licenseImgPath = photo_list.get(0).getSourcePath();
                Glide.with(RegisterInfoActivity.this).load(licenseImgPath).into(licenseIv);
                // The upload starts as soon as an image is picked, so its server name is usually
                // ready by the time the user presses confirm.
                uploadLicenseImg();
            }
        }).show(this);
    }

    @OnClick(R.id.re_upload_tv)
    public void reUploadLicenseImg(View view){
        // Retries the upload with the same licenseImgPath. The link that calls this is shown only
        // after an upload fails.
        uploadLicenseImg();
    }

    @OnCheckedChanged(R.id.check_cb)
    public void onCheckedRead(CompoundButton button, boolean isChecked){
        // Checked gives the theme background, white text and a clickable button. Unchecked
        // restores the plain background, translucent white text and no clicks.
        if (isChecked){
            confirmBt.setBackgroundResource(R.drawable.button_theme_round_bg);
            confirmBt.setTextColor(ContextCompat.getColor(this, R.color.white));
            confirmBt.setClickable(true);
        }else{
            confirmBt.setBackgroundResource(R.drawable.button_theme_round_nor);
            confirmBt.setTextColor(ContextCompat.getColor(this, R.color.white_tran));
            confirmBt.setClickable(false);
        }
    }

    @OnClick(R.id.user_agreement_tv)
    public void jumpToUserAgreement(View view){
        JumpIntent.jump(this, UserAgreementActivity.class);
    }

    /**
     * 用户注册
     */
    @OnClick(R.id.confirm_bt)
    public void register(View view){
        // Fields are checked in screen order, and only the first empty one is reported.
        // TextUtils.isEmpty checks length only, so text made of spaces passes.
        final String user_name = userNameEt.getText().toString();
        if (TextUtils.isEmpty(user_name)){
            ToastUtils.show("请输入您的真实姓名");
            return;
        }
        final String company_name = companyNameEt.getText().toString();
        if (TextUtils.isEmpty(company_name)){
            ToastUtils.show("请输入完整公司名称");
            return;
        }
        final String company_address = companyAddressEt.getText().toString();
        if (TextUtils.isEmpty(company_address)){
            ToastUtils.show("请输入公司地址");
            return;
        }
        final String company_phone = companyPhoneEt.getText().toString();
        if (TextUtils.isEmpty(company_phone)){
            ToastUtils.show("请输入公司电话");
            return;
        }
        // Without this check, a picked image whose upload failed or is still pending could be sent
        // as an empty licence name.
        if (TextUtils.isEmpty(licenseServerImgName)){
            ToastUtils.show("请上传营业执照");
            return;
        }

        requestCheckPhone(user_name, company_name, company_address, company_phone);
    }

    public void uploadLicenseImg() {
        // Cleared first so a stale name from an earlier upload cannot be sent while the new one is
        // pending or if it fails; an earlier upload that answers after another pick is ignored.
        licenseServerImgName = null;
        // Example: the user picks A, then B, then A's response arrives. Here path is A and
        // licenseImgPath is B, so A's name is not stored.
        final String path = licenseImgPath;
        // Hidden while an upload is in progress; the error callback shows it again.
        reUploadTv.setVisibility(View.GONE);
        NetWork.upload(this, licenseImgPath, false, new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The response data is cast to String, so the server must send the name as text.
                if (TextUtils.equals(path, licenseImgPath)) licenseServerImgName = (String) response.getData();
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse error) {
                reUploadTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 验证手机号是否可用
     */
    private void requestCheckPhone(final String user_name, final String company_name, final String company_address, final String company_phone){
        // Only the server's "0" means the number is already registered; any other error is a
        // failed check.
        NetWork.request(this, new VerifyPhoneRequest(phoneNum), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The values captured when confirm was pressed are passed on, so edits made during
                // the check are not sent.
                requestRegister(user_name, company_name, company_address, company_phone);
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse error) {
                ToastUtils.show(TextUtils.equals("0", error.getCode()) ? "该手机号已经注册" : "请求失败，请稍后重试");
            }
        });
    }

    /**
     * 请求注册
     */
    private void requestRegister(String user_name, String company_name, String company_address, String company_phone){
        // licenseServerImgName is read when this request is built, not when register was pressed.
        NetWork.request(this, new UserRegisterRequest(phoneNum, passWord, user_name, company_name, company_address, company_phone, licenseServerImgName), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse response) {
                PromptDialog.get()
                        .prompt("注册成功！")
                        .callback(new OnDialogConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Result code 2 with no data reaches whichever activity started
                                // this one.
                                setResult(2);
                                finish();
                            }
                        })
                        .backToDismiss(false)
                        .yesText("立即登录")
                        .show(RegisterInfoActivity.this);
            }
        });
    }
}
