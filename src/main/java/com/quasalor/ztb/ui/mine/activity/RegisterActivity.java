/*
 * Registers a phone account in two steps before handing off to RegisterInfoActivity. getCode
 * checks the number's format and asks the server whether it can be used; only then is an SMS code
 * requested, the number kept in phoneNum and a countdown started on the code button. nextStep
 * checks the code and both password fields, verifies the code with the server, and opens the next
 * screen with the phone and password, expecting result 2 back to go to login. phoneNum and
 * alreadyCheck carry state between these calls, so a code must be requested before nextStep can
 * verify one.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.PhoneVerificationRequest;
import com.quasalor.ztb.network.request.VerificationVerifyRequest;
import com.quasalor.ztb.network.request.VerifyPhoneRequest;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.CountDown;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * 手机注册界面
 */

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_bt)
    Button codeBt;
    @BindView(R.id.password_et1)
    EditText passwordEt1;
    @BindView(R.id.password_et2)
    EditText passwordEt2;
    /**
     * Names the screen that opened this one; it stays null without extras, because the
     * NullPointerException from getExtras() is caught in initData.
     */
    private String mEnterType;
    private boolean alreadyCheck = false;
    /**
     * The number a code was last sent to; nextStep verifies against this value, not against what
     * the phone field holds now.
     */
    private String phoneNum;
    private String passWord;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        try {
            mEnterType = getIntent().getExtras().getString("type");
        } catch (Throwable e) {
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
        // Request code 2 is the one used to open RegisterInfoActivity; only result 2 from it moves
        // on to login, and any other result keeps this screen open.
        if (requestCode == 2 && resultCode == 2) {
            jumpToLogin(null);
        }
    }

    @OnClick(R.id.back_login_tv)
    public void jumpToLogin(View v) {
        // When opened from LoginActivity, finishing returns to it; otherwise a new LoginActivity
        // is started first.
        if (TextUtils.equals(mEnterType, LoginActivity.class.getSimpleName())) {
            finish();
        } else {
            JumpIntent.jump(this, LoginActivity.class);
            finish();
        }
    }

    @OnClick(R.id.code_bt)
    public void getCode(View v) {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
        } else {
            if (!StringFormatUtil.cellCheck(phone)) {
                ToastUtils.show("手机号码格式不正确");
            } else {
                requestCheckPhone(phone);
            }
        }
    }

    @OnClick(R.id.next_bt)
    public void nextStep(View v) {
        // Once the code is checked, the next screen opens again only while both password fields
        // still hold the password checked then; edited ones are checked again.
        if (alreadyCheck && TextUtils.equals(passWord, passwordEt1.getText().toString())
                && TextUtils.equals(passWord, passwordEt2.getText().toString())) {
            jumpToInfo();
        } else {
            // Without phoneNum no code has been sent yet, so only the phone field is checked and
            // the user is told to get a code.
            if (TextUtils.isEmpty(phoneNum)) {
                String phone = phoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    if (!StringFormatUtil.cellCheck(phone)) {
                        ToastUtils.show("手机号码格式不正确");
                    } else {
                        ToastUtils.show("请获取验证码");
                    }
                }
            } else {
                String code = codeEt.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    // Stored before it is validated; jumpToInfo sends this value and the check
                    // above compares the fields against it.
                    passWord = passwordEt1.getText().toString();
                    if (TextUtils.isEmpty(passWord)) {
                        ToastUtils.show("请输入密码");
                    } else {
                        if (!StringFormatUtil.isPassFormat(passWord)) {
                            ToastUtils.show(R.string.pass_hint);
                        } else {
                            String password2 = passwordEt2.getText().toString();
                            if (TextUtils.isEmpty(password2)) {
                                ToastUtils.show("请确认密码");
                            } else {
                                if (!TextUtils.equals(passWord, password2)) {
                                    ToastUtils.show("两次输入的密码不一致");
                                } else {
                                    // Reached only once code, password, password format and
                                    // confirmation pass in that order; each failure stops with its
                                    // own toast.
                                    requestCheckCode(phoneNum, code);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void requestCheckPhone(final String phone) {
        NetWork.request(this, new VerifyPhoneRequest(phone), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                requestGetCode(phone);
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                // An error with code "0" is shown as the number already being registered; any
                // other error as a failed request.
                ToastUtils.show(TextUtils.equals("0", baseResponse.getCode()) ? "该手机号已经注册" : "请求失败，请稍后重试");
            }
        });
    }

    private void requestGetCode(final String phone) {
        NetWork.request(this, new PhoneVerificationRequest(phone), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                phoneNum = phone;
                // A new code voids the earlier verification, so nextStep must verify again.
                alreadyCheck = false;
                ToastUtils.show("验证码已发送，请注意查收");
                CountDown.with(codeBt).start();
            }
        });
    }

    private void requestCheckCode(String phone, String code) {
        NetWork.request(this, new VerificationVerifyRequest(phone, code), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                alreadyCheck = true;
                jumpToInfo();
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                // A wrong code clears the code field and leaves alreadyCheck false.
                ToastUtils.show("验证码不正确");
                codeEt.setText("");
            }
        });
    }

    private void jumpToInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNum);
        bundle.putString("pass", passWord);
        // Opened for a result with request code 2, which onActivityResult watches.
        JumpIntent.jump(this, RegisterInfoActivity.class, bundle, 2);
    }
}
