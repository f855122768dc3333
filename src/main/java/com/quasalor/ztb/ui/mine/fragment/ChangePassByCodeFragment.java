/*
 * Lets the user reset a password with an SMS code. getCode validates the phone, checks
 * registration and requests a code; modifyPass validates every field, verifies the code and then
 * submits the new password. The two handlers share phoneNum, which getCode stores, so modifyPass
 * proceeds only once getCode has stored a number that passes the format check. Views are bound in
 * bindView and released in onDestroyView. On success the user is logged out and sent to login when
 * the host is ChangePassActivity, and the host activity finishes in every case.
 */
package com.quasalor.ztb.ui.mine.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.PhoneVerificationRequest;
import com.quasalor.ztb.network.request.VerificationChangePasswordRequest;
import com.quasalor.ztb.network.request.VerificationVerifyRequest;
import com.quasalor.ztb.network.request.VerifyPhoneRequest;
import com.quasalor.ztb.ui.mine.activity.ChangePassActivity;
import com.quasalor.ztb.ui.mine.activity.LoginActivity;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.CountDown;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

public class ChangePassByCodeFragment extends BaseFragment {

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

    @BindView(R.id.confirm_bt)
    Button confirmBt;


    /**
     * The phone number from the last getCode click. It is assigned before validation, so it can
     * hold empty or malformed input. modifyPass uses this value, not the current text of phoneEt,
     * so editing the field after requesting a code does not change which number is verified.
     */
    private String phoneNum;

    /**
     * Assigned in bindView and used in onDestroyView, so onDestroyView relies on bindView having
     * run first.
     */
    Unbinder unbinder;

    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_change_pass_by_code, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so the fragment drops its references to the destroyed
        // view hierarchy.
        unbinder.unbind();
    }

    @OnClick(R.id.code_bt)
    public void getCode(final View v){
        // Stored even when empty or malformed, so a click that fails the checks below still
        // overwrites a number kept from an earlier request.
        phoneNum = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneNum)){
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!StringFormatUtil.cellCheck(phoneNum)){
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        // An error from the registration check means the phone is registered, so the code is sent
        NetWork.request(getActivity(), new VerifyPhoneRequest(phoneNum)
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // A successful registration check means the number is not registered, so
                        // no code is requested and only a notice is shown.
                        ToastUtils.show("该手机号尚未注册");
                    }
                }, new OnErrorResponse() {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        // Only a success handler is passed here, so this method itself reacts only
                        // when the code has been sent.
                        NetWork.request(getActivity(), new PhoneVerificationRequest(phoneNum)
                                , new OnSuccessResponse() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        ToastUtils.show("验证码已发送，请注意查收");
                                        // The clicked view is the code button, a Button and
                                        // therefore a TextView, so the cast for the countdown
                                        // holds.
                                        CountDown.with((TextView)v).start();
                                    }
                                });
                    }
                });
    }

    private void requestLoginCode(String phone) {
    }

    @OnClick(R.id.confirm_bt)
    public void modifyPass(final View v){
        // An empty phoneNum means getCode has not stored a number. The phone field is still
        // checked so the user gets the most specific message: an empty field gives the enter-phone
        // prompt, while a valid one gives the request-a-code prompt.
        if (TextUtils.isEmpty(phoneNum)){
            String phone = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)){
                ToastUtils.show("请输入手机号");
                return;
            }
            if (!StringFormatUtil.cellCheck(phone)){
                ToastUtils.show("手机号码格式不正确");
                return;
            }
            ToastUtils.show("请获取验证码");
            return;
        }
        // Needed because phoneNum can hold a malformed number from a getCode click that failed its
        // own check.
        if (!StringFormatUtil.cellCheck(phoneNum)){
            ToastUtils.show("手机号码格式不正确");
            return;
        }
        final String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)){
            ToastUtils.show("请输入验证码");
            return;
        }
        final String password1 = passwordEt1.getText().toString();
        if (TextUtils.isEmpty(password1)){
            ToastUtils.show("请输入新密码");
            return;
        }
        // The format is checked before the confirmation field, so a badly formed password is
        // reported even when the two entries also differ.
        if (!StringFormatUtil.isPassFormat(password1)) {
            ToastUtils.show(R.string.pass_hint);
            return;
        }
        String password2 = passwordEt2.getText().toString();
        if (TextUtils.isEmpty(password2)){
            ToastUtils.show("请确认新密码");
            return;
        }
        if (!TextUtils.equals(password1, password2)){
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        // The code is verified first, and the password change is nested in its success callback.
        // This keeps the order: the new password is sent only after the server accepts the code.
        NetWork.request(getActivity(), new VerificationVerifyRequest(phoneNum, code)
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        NetWork.request(getActivity(), new VerificationChangePasswordRequest(phoneNum, password1)
                                , new OnSuccessResponse() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        ToastUtils.show("修改成功");
                                        // Only a ChangePassActivity host ends the session and
                                        // opens login; any other host just finishes.
                                        if (getActivity() instanceof ChangePassActivity){
                                            UserUtil.logout();
                                            JumpIntent.jump(getActivity(), LoginActivity.class);
                                        }
                                        getActivity().finish();
                                    }
                                }, new OnErrorResponse() {
                                    @Override
                                    public void onError(BaseResponse baseResponse) {
                                        ToastUtils.show("修改失败");
                                    }
                                });
                    }
                }, new OnErrorResponse() {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        ToastUtils.show("验证码不正确");
                        // Clearing the code field makes the user retype it. phoneNum is kept, so a
                        // retry does not need a new code request.
                        codeEt.setText("");
                    }
                });
    }
}
