/*
 * Sign-up form for the training that OfflineTrainUtil currently holds as the detailing training.
 * It prefills name, phone and company from the logged-in user. checkApplyAble sets the confirm
 * button's look with no prompts. On confirm, non-empty name and phone are required, a progress
 * dialog is shown, and the user and training data are refreshed in turn. applyTrain then re-checks
 * with prompts, shows a notice and, after it is confirmed, sends the sign-up request. On success
 * the util's detailing state is updated and the screen closes after a success prompt. Training
 * updates from the util re-run the silent check while the screen is open.
 */
package com.quasalor.ztb.ui.home.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.OffLineApplyRequest;
import com.quasalor.ztb.utils.offlinetrain.OfflineTrainApplyCheckUtil;
import com.quasalor.ztb.utils.offlinetrain.OfflineTrainUtil;
import com.quasalor.ztb.utils.offlinetrain.OnOfflineTrainUpdateCallback;
import com.quasalor.ztb.utils.offlinetrain.OnOfflineTrainUpdateListener;
import com.quasalor.ztb.utils.user.RefreshUserCallback;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.dialog.NetDialogUtil;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * 课程报名页
 */
public class OfflineTrainApplyActivity extends BaseActivity implements OnOfflineTrainUpdateListener {
    /**
     * Hint bar shown for paid trainings; initData hides it for free ones.
     */
    @BindView(R.id.not_free_hint_ll)
    LinearLayout notFreeHintLl;

    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.company_tv)
    TextView companyTv;

    @BindView(R.id.confirm_bt)
    Button confirmBt;

    /**
     * The training being applied for. It is replaced on each util update.
     */
    OfflineTrain mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_offline_train_apply);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        User user = UserUtil.getLoginUser();
        // With no logged-in user there is nothing to prefill or apply as, so the screen closes.
        if (user == null) {
            finish();
        } else {
            mData = OfflineTrainUtil.getDetailingTrain();
            if (mData == null) {
                finish();
            } else {
                notFreeHintLl.setVisibility(mData.getDetail().isFree() ? View.GONE : View.VISIBLE);
                nameEt.setText(user.getRealName());
                phoneEt.setText(user.getPhone());
                companyTv.setText(user.getCompanyName());
                // false runs the checks without prompts, only to set the button's background.
                checkApplyAble(false);
            }
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {
        OfflineTrainUtil.addOnOfflineTrainUpdateListener(this);
    }

    @Override
    protected void onDestroy() {
        OfflineTrainUtil.removeOnOfflineTrainUpdateListener(this);
        super.onDestroy();
    }

    @Override
    public void onOfflineTrainUpdate() {
        // Re-reads the detailing training so later checks use the util's current value. A null
        // value closes the screen.
        mData = OfflineTrainUtil.getDetailingTrain();
        if (mData == null) {
            finish();
        } else {
            checkApplyAble(false);
        }
    }

    /**
     * 关闭收费提示
     */
    @OnClick(R.id.hint_tv)
    public void closeHintMsg(View v) {
        // Hides only the clicked view.
        v.setVisibility(View.GONE);
    }

    @OnClick(R.id.confirm_bt)
    public void confirm(View v) {
        final String name = nameEt.getText().toString();
        // Only an empty field is rejected. TextUtils.isEmpty does not trim, so a name of spaces
        // passes.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请填写真实姓名");
        } else {
            final String phone = phoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请填写手机号");
            } else {
                // This progress dialog stays up across both refreshes and is hidden in applyTrain.
                NetDialogUtil.getInstance().show(OfflineTrainApplyActivity.this);
                // The user is refreshed first, then the training data, so the checks in applyTrain
                // see current login, approval and applied state.
                UserUtil.refreshUser(this, false, new RefreshUserCallback() {
                    @Override
                    public void callback() {
                        OfflineTrainUtil.request(OfflineTrainApplyActivity.this, new OnOfflineTrainUpdateCallback() {
                            @Override
                            public void callback() {
                                applyTrain(name, phone);
                            }
                        }, false);
                    }
                });
            }
        }
    }

    /**
     * Runs the checks in order: apply time, number of places, login, then approval and not already
     * applied. && stops at the first failure, so later checks are not run. It returns true only
     * when every check passes. hint is passed to each check unchanged.
     */
    private boolean checkApplyAble(boolean hint) {
        if (OfflineTrainApplyCheckUtil.checkApplyTime(this, hint)
                && OfflineTrainApplyCheckUtil.checkApplyNum(this, hint)) {
            if (!OfflineTrainApplyCheckUtil.checkUserIsLogin(this, hint)) {
                // not logged in: button stays active-looking but applying is refused
                confirmBt.setBackgroundResource(R.drawable.button_theme_round_bg);
                return false;
            } else if (OfflineTrainApplyCheckUtil.checkUserIsAdopt(this, hint)
                    && !OfflineTrainApplyCheckUtil.checkAppliedForApply(this, hint)) {
                // An approved user who has not yet applied gets the active background and may
                // proceed.
                confirmBt.setBackgroundResource(R.drawable.button_theme_round_bg);
                return true;
            } else {
                // Logged in but either not approved or already applied.
                confirmBt.setBackgroundResource(R.drawable.button_disable_round);
                return false;
            }
        } else {
            confirmBt.setBackgroundResource(R.drawable.button_disable_round);
            return false;
        }
    }

    private void applyTrain(final String name, final String phone) {
        // When the check fails, the progress dialog shown in confirm is hidden below.
        if (checkApplyAble(true)) {
            // The notice text and its noMoreShow key depend on whether the training is free, so
            // each kind keeps its own setting.
            PromptDialog dialog = PromptDialog.get();
            if (mData.getDetail().isFree()) {
                dialog.prompt(R.string.offline_apply_prompt_notice_free).noMoreShow("offline_apply_prompt_notice_free");
            } else {
                dialog.prompt(R.string.offline_apply_prompt_notice_cost).noMoreShow("offline_apply_prompt_notice_cost");
            }
            // The progress dialog is hidden here only when dialog.noMoreShow() is false. Otherwise
            // it is left showing.
            if (!dialog.noMoreShow()) {
                NetDialogUtil.getInstance().hide();
            }
            // The notice is left-aligned. Confirming it sends the request.
            dialog.gravity(Gravity.LEFT).callback(new OnDialogConfirmListener() {
                @Override
                public void onConfirm() {
                    requestApply(name, phone);
                }
            }).show(OfflineTrainApplyActivity.this);
        } else {
            NetDialogUtil.getInstance().hide();
        }
    }

    private void requestApply(final String name, final String phone) {
        // The login user is read again here, after refreshUser has run in confirm.
        User user = UserUtil.getLoginUser();
        NetWork.request(this, new OffLineApplyRequest(user.getUid(), mData.getDetail().getOtid(),
                        phone, name, user.getCompanyName(), "1"),
                new OnSuccessResponse() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The util's detailing state is updated before the success prompt appears.
                        OfflineTrainUtil.detailingToApply();
                        // backToDismiss(false) keeps the back key from dismissing the prompt, so
                        // the screen closes only through its confirm.
                        PromptDialog.get().prompt("报名成功").title("").backToDismiss(false)
                                .callback(new OnDialogConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        finish();
                                    }
                                })
                                .show(OfflineTrainApplyActivity.this);
                    }
                });
    }
}
