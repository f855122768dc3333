/*
 * Shows one offline training and lets the current user apply for a place or cancel one. The
 * training is OfflineTrainUtil's currently detailed entry: initData fills the static views, and
 * refreshApplyInfo redraws the applicant count, the applicant list and the look of both buttons.
 * The activity registers with OfflineTrainUtil in initListener and unregisters in onDestroy, so
 * each update notification re-reads the shared training and redraws. Both button handlers reload
 * data from the server first, then run the check methods with prompting on, so their decisions use
 * current state.
 */
package com.quasalor.ztb.ui.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.OffLineApplyRequest;
import com.quasalor.ztb.ui.home.adapter.OfflineTrainApplyAdapter;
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
import com.lorrovik.alib.ui.simple.prompt.PromptYNDialog;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.ListViewInScrollView;

public class OfflineTrainDetailActivity extends BaseActivity implements OnOfflineTrainUpdateListener {

    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.length_tv)
    TextView lengthTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.speaker_tv)
    TextView speakerTv;
    @BindView(R.id.apply_num_tv)
    TextView applyNumTv;
    @BindView(R.id.limit_num_tv)
    TextView limitNumTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.address_iv)
    ImageView addressIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.speaker_info_tv)
    TextView speakerInfoTv;
    @BindView(R.id.apply_lv)
    ListViewInScrollView applyLv;
    @BindView(R.id.cancel_apply_bt)
    Button cancelApplyBt;
    @BindView(R.id.confirm_apply_bt)
    Button confirmApplyBt;

    /**
     * The training on screen; it is replaced on every update notification and sent whole to the
     * map screen.
     */
    OfflineTrain mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_offline_train_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        try {
            mData = OfflineTrainUtil.getDetailingTrain();
            // The image URL is the server root, then "/www/upload/", then the stored file name; a
            // stored name "a.jpg" gives root + "/www/upload/a.jpg".
            Glide.with(this).load(NetWork.getServerRoot() + "/www/upload/" + mData.getDetail().getOffTrainImage())
                    .into(imgIv);
            nameTv.setText(mData.getDetail().getOffTrainName());
            timeTv.setText("培训时间：" + StringFormatUtil.dateFormat(mData.getDetail().getOffTrainTime(), "yyyy-MM-dd HH:mm"));
            lengthTv.setText("时长：" + mData.getDetail().getOffTrainDuration() + "小时");
            addressTv.setText("地点：" + mData.getDetail().getOffTrainAddress());
            speakerTv.setText("主讲人：" + mData.getDetail().getOffTrainSpeaker());
            limitNumTv.setText("限制人数" + mData.getDetail().getOffLimitNumber() + "人");
            // Free trainings get a theme-coloured free label; paid ones show the price in red with
            // a "¥" prefix.
            if (mData.getDetail().isFree()) {
                priceTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                priceTv.setText("免费");
            } else {
                priceTv.setTextColor(ContextCompat.getColor(this, R.color.red));
                priceTv.setText("¥" + mData.getDetail().getOffTrainPrice());
            }
            contentTv.setText(mData.getDetail().getOffTrainContent());
            speakerInfoTv.setText(mData.getDetail().getOffSpeakerInfo());
            offlineTrainApplyAdapter.refresh(mData.getApply());
            refreshApplyInfo();
        } catch (Throwable e) {
            e.printStackTrace();
            if (mData == null) {
                mData = new OfflineTrain();
            }
        }
    }

    @Override
    protected void initControl() {
        // The single adapter instance, shared by initData, refreshApplyInfo and the list view.
        offlineTrainApplyAdapter = new OfflineTrainApplyAdapter(this);
        applyLv.setAdapter(offlineTrainApplyAdapter);
    }

    @Override
    protected void initListener() {
        OfflineTrainUtil.addOnOfflineTrainUpdateListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so OfflineTrainUtil's listeners no longer include
        // this destroyed activity.
        OfflineTrainUtil.removeOnOfflineTrainUpdateListener(this);
        super.onDestroy();
    }

    @OnClick(R.id.address_iv)
    public void jumpToMap(View view) {
        Bundle bundle = new Bundle();
        // The whole training goes under the key "item" as a Serializable.
        bundle.putSerializable("item", mData);
        JumpIntent.jump(this, MapActivity.class, bundle);
    }

    private void refreshApplyInfo() {
        if (mData != null) {
            // With prompt false, the checks only restyle the buttons without messages, and their
            // results are ignored here.
            checkApplyAble(false);
            checkCancelAble(false);
            applyNumTv.setText(mData.getOffApplyNumber() + "人");
            offlineTrainApplyAdapter.refresh(mData.getApply());
        }
    }

    @Override
    public void onOfflineTrainUpdate() {
        // The callback carries no data, so the shared training is re-read before redrawing.
        mData = OfflineTrainUtil.getDetailingTrain();
        refreshApplyInfo();
    }

    @OnClick(R.id.confirm_apply_bt)
    public void confirmApply(View view) {
        // The loading dialog is hidden only in the innermost callback, after both the user refresh
        // and the training reload have finished.
        NetDialogUtil.getInstance().show(this);
        UserUtil.refreshUser(this, false, new RefreshUserCallback() {
            @Override
            public void callback() {
                OfflineTrainUtil.request(OfflineTrainDetailActivity.this, new OnOfflineTrainUpdateCallback() {
                    @Override
                    public void callback() {
                        NetDialogUtil.getInstance().hide();
                        // The apply form opens only if every check passes against the freshly
                        // loaded user and training; a failing check prompts the user and also
                        // restyles the button.
                        if (checkApplyAble(true)) {
                            JumpIntent.jump(OfflineTrainDetailActivity.this, OfflineTrainApplyActivity.class);
                        }
                    }
                }, false);
            }
        });
    }

    @OnClick(R.id.cancel_apply_bt)
    public void cancelApply(View view) {
        // The training is reloaded first, and the confirmation dialog appears only if the cancel
        // checks pass; requestCancel runs only after the user confirms.
        OfflineTrainUtil.request(this, new OnOfflineTrainUpdateCallback() {
            @Override
            public void callback() {
                if (checkCancelAble(true)) {
                    PromptYNDialog.get()
                            .prompt(R.string.offline_apply_cancel_prompt)
                            .callback(new OnDialogConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    requestCancel();
                                }
                            })
                            .show(OfflineTrainDetailActivity.this);
                }
            }
        }, true);
    }

    private void requestCancel() {
        User user = UserUtil.getLoginUser();
        // Cancelling uses the same request type as applying, filled from the logged-in user and
        // this training's id, with "0" as the last argument.
        OffLineApplyRequest request = new OffLineApplyRequest(
                user.getUid(), mData.getDetail().getOtid(), user.getPhone(),
                user.getRealName(), user.getCompanyName(), "0");
        NetWork.request(this, request, new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtils.show("取消报名成功");
                // On success only OfflineTrainUtil is told; any redraw comes through
                // onOfflineTrainUpdate if that call notifies listeners.
                OfflineTrainUtil.detailingToCancel();
            }
        });
    }

    /**
     * The checks run in order and || stops at the first failure; an expired apply time skips the
     * capacity, login, approval and already-applied checks. A missing login keeps the theme
     * background, unlike the other failures, which grey the button. checkAppliedForApply returning
     * true counts as a failure. Only passing every check returns true.
     */
    private boolean checkApplyAble(boolean prompt) {
        boolean result;
        if (!OfflineTrainApplyCheckUtil.checkApplyTime(this, prompt)
                || !OfflineTrainApplyCheckUtil.checkApplyNum(this, prompt)) {
            confirmApplyBt.setBackgroundResource(R.color.disable);
            result = false;
        } else if (!OfflineTrainApplyCheckUtil.checkUserIsLogin(this, prompt)) {
            confirmApplyBt.setBackgroundResource(R.drawable.button_theme_bg);
            result = false;
        } else if (!OfflineTrainApplyCheckUtil.checkUserIsAdopt(this, prompt)
                || OfflineTrainApplyCheckUtil.checkAppliedForApply(this, prompt)) {
            confirmApplyBt.setBackgroundResource(R.color.disable);
            result = false;
        } else {
            confirmApplyBt.setBackgroundResource(R.drawable.button_theme_bg);
            result = true;
        }
        return result;
    }

    /**
     * Cancelling needs a logged-in user, an existing application and a time inside the cancel
     * window. The first failure greys the button and stops the rest.
     */
    private boolean checkCancelAble(boolean prompt) {
        boolean result;
        if (!OfflineTrainApplyCheckUtil.checkUserIsLogin(this, prompt)
                || !OfflineTrainApplyCheckUtil.checkAppliedForCancel(this, prompt)
                || !OfflineTrainApplyCheckUtil.checkCancelTime(this, prompt)) {
            cancelApplyBt.setBackgroundResource(R.color.disable);
            result = false;
        } else {
            cancelApplyBt.setBackgroundResource(R.drawable.button_theme_bg);
            result = true;
        }
        return result;
    }

    /**
     * Created in initControl; it stays null until then.
     */
    OfflineTrainApplyAdapter offlineTrainApplyAdapter;
}
