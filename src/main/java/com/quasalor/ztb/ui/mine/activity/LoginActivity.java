/*
 * Login screen offering password login or SMS-code login for a phone number, with links to
 * registration and password recovery. typeTv's text is the shared mode flag. changeLoginType swaps
 * both the visible input and that text, and refreshLoginBtStyle and login branch on whether it
 * starts with "短信". Requesting a code first asks whether the phone is registered and sends the
 * code only when that check reports an error. The number used for the request is saved in
 * codePhone, and code login later uses codePhone rather than the current phone field. The login
 * button is clickable only while the phone field and the active mode's input are both non-empty.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.PhoneVerificationRequest;
import com.quasalor.ztb.network.request.VerifyPhoneRequest;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.CountDown;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TitleView;

import java.util.Calendar;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.code_ll)
    LinearLayout codeLl;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.copyright_tv)
    TextView copyrightTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.code_et)
    EditText codeEt;

    public LoginActivity(){
        // Assigned in the constructor so the value is already set before any of BaseActivity's
        // lifecycle methods run.
        statusBarIsLight = false;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Disabled up front, because refreshLoginBtStyle only runs on text changes or mode
        // switches.
        loginBt.setClickable(false);
    }

    @Override
    protected void initData() {

        String copyright = getString(R.string.copyright_info);
        String year = Calendar.getInstance().get(Calendar.YEAR) + "";
        // Replaces every "yyyy" in the string resource with the year from the device clock at
        // screen start.
        copyrightTv.setText(copyright.replace("yyyy", year));
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

        // The title's right text opens RegisterActivity, passing this class's simple name under
        // the "type" key.
        mTitle.setRightTv(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", LoginActivity.class.getSimpleName());
                JumpIntent.jump(LoginActivity.this, RegisterActivity.class, bundle);
            }
        });
    }


    private void refreshLoginBtStyle(){

        boolean able;
        // Only emptiness is tested here, with no trim or format check. For example, phone "1" plus
        // a password enables the button, and login then reports the format error.
        if (TextUtils.isEmpty(phoneEt.getText().toString())) {
            able = false;
        } else {
            // typeTv names the mode to switch to, so "短信" means password login is active
            if (typeTv.getText().toString().startsWith("短信")){
                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    able = false;
                } else {
                    able = true;
                }
            } else {
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    able = false;
                } else {
                    able = true;
                }
            }
        }

        if (able) {
            loginBt.setTextColor(ContextCompat.getColor(this, R.color.white));
            loginBt.setBackgroundResource(R.drawable.button_theme_round_bg);
            loginBt.setClickable(true);
        } else {
            loginBt.setTextColor(ContextCompat.getColor(this, R.color.white_tran));
            loginBt.setBackgroundResource(R.drawable.button_theme_round_nor);
            loginBt.setClickable(false);
        }
    }


    /**
     * The phone number as it was when a code was last requested. Code login sends this value, so
     * editing the phone field afterwards still logs in with the earlier number.
     */
    private String codePhone;

    @OnTextChanged(value = {R.id.phone_et, R.id.password_et, R.id.code_et}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onLoginTextChange(Editable s){
        refreshLoginBtStyle();
    }

    @OnClick(R.id.code_tv)
    public void getCode(View v){

        // Assigned before validation, so an empty or invalid entry overwrites an earlier valid
        // number, and login re-checks the value.
        codePhone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(codePhone)) {
            ToastUtils.show("请输入手机号");
        } else if (!StringFormatUtil.cellCheck(codePhone)) {
            ToastUtils.show("手机号码格式不正确");
        } else {
            requestLoginCode(codePhone);
        }
    }

    private void requestLoginCode(final String phone) {

        // The checks are inverted: success from VerifyPhoneRequest means the number is not
        // registered, and only the error path goes on to request a code.
        NetWork.request(LoginActivity.this, new VerifyPhoneRequest(phone),
                new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.show("该手机号尚未注册");
                    }
                }, new OnErrorResponse() {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        NetWork.request(LoginActivity.this, new PhoneVerificationRequest(phone), new OnSuccessResponse() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                ToastUtils.show("验证码已发送，请注意查收");
                                // The countdown on codeTv starts only after the code request
                                // succeeds.
                                CountDown.with(codeTv).start();
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.forget_tv)
    public void onForgetClick(View v){
        JumpIntent.jump(this, ForgetActivity.class);
    }

    @OnClick(R.id.type_iv)
    public void changeLoginType(View v){

        // A "短信" prefix means password mode is active, so this branch switches to code mode. Only
        // the prefix is tested, so the other label's trailing spaces never affect detection.
        if (typeTv.getText().toString().startsWith("短信")) {
            passwordEt.setVisibility(View.GONE);
            codeLl.setVisibility(View.VISIBLE);
            typeTv.setText("密码登陆            ");
        } else {
            codeLl.setVisibility(View.GONE);
            passwordEt.setVisibility(View.VISIBLE);
            typeTv.setText("短信验证码登录");
        }

        // Re-evaluated because the required input changed; for example, a filled password with an
        // empty code now disables the button.
        refreshLoginBtStyle();
    }

    @OnClick(R.id.login_bt)
    public void login(View v){

        if (typeTv.getText().toString().startsWith("短信")) {
            String phone = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
            } else if (!StringFormatUtil.cellCheck(phone)) {
                ToastUtils.show("手机号码格式不正确");
            } else {
                String password = passwordEt.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                } else {
                    UserUtil.loginByPass(this, phone, password);
                }
            }
        } else {
            // In code mode the phone field must be non-empty, but validation and login use
            // codePhone. If no code was ever requested, codePhone is null, TextUtils.isEmpty
            // treats it as empty, and the user is told to get a code.
            if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                ToastUtils.show("请输入手机号");
            } else if (TextUtils.isEmpty(codePhone)) {
                ToastUtils.show("请获取验证码");
            } else if (!StringFormatUtil.cellCheck(codePhone)) {
                ToastUtils.show("手机号码格式不正确");
            } else {
                // The code is not trimmed, so a stray space is sent with it.
                String code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    UserUtil.loginByCode(this, codePhone, code);
                }
            }
        }
    }
}
