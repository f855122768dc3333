/*
 * A customer-support dialog: a panel of phone numbers and group numbers that slides up from the
 * bottom when shown. Tapping a phone number either hands it to the caller's callback or starts a
 * call. Long-pressing a group number copies it to the clipboard. The static show method stores the
 * callback before showing, so the click handler can read it.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.utils.PhoneUtil;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * 在线客服
 */
public class OnlineAnswerSupportDialog extends BaseDialog {

    @BindView(R.id.hint_ll)
    LinearLayout hintLl;

    private OnClickCallCallback onClickCallCallback;

    Unbinder unbinder;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_online_answer_support, container, false);
        unbinder = ButterKnife.bind(this, view);
        initAnimation();
        return view;
    }

    private void initAnimation() {
        // Relative offsets of 1.0 equal the panel's own height: the entry animation starts one
        // full height below the resting place and rises to it over 100 ms, and the exit animation
        // runs the reverse.
        TranslateAnimation anim_in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim_in.setDuration(100);
        TranslateAnimation anim_out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim_out.setDuration(100);
        addAnimation(hintLl, anim_in, anim_out);
    }

    @OnLongClick({R.id.qq_group_tv1, R.id.qq_group_tv2, R.id.qq_group_tv3})
    public boolean onLongClickQQGroup(TextView v) {

        String text = v.getText().toString();

        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text also serves as the clip's label.
        cmb.setPrimaryClip(ClipData.newPlainText(text, text));
        ToastUtils.show("已复制到剪贴板");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @OnClick({R.id.support_phone_tv1, R.id.support_phone_tv2, R.id.support_phone_tv3, R.id.support_phone_tv4})
    public void onClickCall(TextView v) {
        // The number passed on is the text of the tapped view; without a callback it is dialled
        // directly through PhoneUtil.
        if (onClickCallCallback != null) {//回调
            onClickCallCallback.callback(v.getText().toString());
        } else
            PhoneUtil.call(getActivity(), v.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * callback may be null, in which case taps dial the number.
     */
    public static void show(Activity activity, OnClickCallCallback callback) {
        OnlineAnswerSupportDialog dialog = new OnlineAnswerSupportDialog();
        dialog.onClickCallCallback = callback;
        dialog.show(activity.getFragmentManager(), "OnlineAnswerSupportDialog");
    }

    /**
     * 回调下拨打电话
     */
    public interface OnClickCallCallback {

        void callback(String phone);
    }
}
