/*
 * Changes the logged-in user's password given the old one. onConfirm checks the old password, the
 * login state and the two new entries. It then runs a registration check on the stored phone and
 * sends the change request from that check's error callback. On success the session is ended and
 * login opened if the host is ChangePassActivity, and the host finishes in either case. Views are
 * bound in bindView and released in onDestroyView.
 */
package com.quasalor.ztb.ui.mine.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.UserChangePasswordRequest;
import com.quasalor.ztb.network.request.VerifyPhoneRequest;
import com.quasalor.ztb.ui.mine.activity.ChangePassActivity;
import com.quasalor.ztb.ui.mine.activity.LoginActivity;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

public class ChangePassByOldPassFragment extends BaseFragment {

    @BindView(R.id.password_old_et)
    EditText passwordOldEt;

    @BindView(R.id.password_et1)
    EditText passwordEt1;

    @BindView(R.id.password_et2)
    EditText passwordEt2;


    /**
     * Assigned in bindView and unbound in onDestroyView, which relies on bindView having run
     * first.
     */
    Unbinder unbinder;

    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_change_pass_by_old_pass, null);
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
        unbinder.unbind();
    }

    @OnClick(R.id.confirm_bt)
    public void onConfirm(View v){
        final String old_pass = passwordOldEt.getText().toString();
        if (TextUtils.isEmpty(old_pass)){
            ToastUtils.show("请输入原密码");
            return;
        }
        // Login is checked after the old-password field, so an empty field prompts first. A
        // logged-out user gets no message; the screen just closes.
        if (!UserUtil.isLogin()){
            getActivity().finish();
            return;
        }
        final String password1 = passwordEt1.getText().toString();
        if (TextUtils.isEmpty(password1)){
            ToastUtils.show("请输入新密码");
            return;
        }
        // Same format rule as the code-based fragment, checked before the confirmation so a badly
        // formed password is reported first.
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
        // Registration check on the logged-in user's phone. As in the code-based fragment, the
        // change request is sent only from the error callback, while a success ends with a
        // not-registered notice.
        NetWork.request(getActivity(), new VerifyPhoneRequest(UserUtil.getLoginUser().getPhone())
                , new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtils.show("该手机号尚未注册");
                    }
                }, new OnErrorResponse() {
                    @Override
                    public void onError(BaseResponse baseResponse) {
                        // The phone is read again from the current login user when the callback
                        // runs, not captured when the click was handled.
                        NetWork.request(getActivity(), new UserChangePasswordRequest(UserUtil.getLoginUser().getPhone(), old_pass, password1)
                                , new OnSuccessResponse() {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        ToastUtils.show("修改成功");
                                        // Only a ChangePassActivity host logs out and opens login;
                                        // any other host just finishes.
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
                });
    }
}
