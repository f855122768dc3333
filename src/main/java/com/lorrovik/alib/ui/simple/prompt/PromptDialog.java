/*
 * Single-button prompt built by chained setters and shown with show(activity). Setter values sit
 * in fields until createDialogView reads them in initView and initContent, so they must be set
 * before the dialog is shown. When noMoreShow(flag) is set, a ticked box stores the flag through
 * SharePreUtil on click. Later show calls then skip the dialog and run the confirm callback
 * directly.
 */
package com.lorrovik.alib.ui.simple.prompt;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.utils.SharePreUtil;

public class PromptDialog extends BaseDialog implements View.OnClickListener
{
    TextView titleTv, contentTv;
    CheckBox noMoreCb;
    Button yesBt;
    private int mTitleRes;
    /**
     * Because the default title is not empty, the title row is hidden only when title is set to
     * null or empty and no title resource is given.
     */
    private String mTitle = "提示";

    private String mPrompt;
    private int mPromptRes;
    private int mPromptGravity = Gravity.CENTER;

    private String yesText;
    private int yesRes;
    private String noMoreFlag;

    private OnDialogConfirmListener onDialogConfirmListener;
    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.prompt_dialog, container, false);
        initView(view);
        initContent();
        initListener();
        return view;
    }

    private void initView(View view)
    {
        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.content_tv);
        noMoreCb = view.findViewById(R.id.no_more_cb);
        yesBt = view.findViewById(R.id.yes_bt);
        // Gravity is applied only here, so gravity() has to be called before the view is created.
        contentTv.setGravity(mPromptGravity);
    }

    private void initContent()
    {
        // A non-zero title resource wins over the string; otherwise the string is used.
        if (TextUtils.isEmpty(mTitle) && mTitleRes == 0)
            titleTv.setVisibility(View.GONE);
        else if(mTitleRes!=0)
            titleTv.setText(mTitleRes);
        else if(!TextUtils.isEmpty(mTitle))
            titleTv.setText(mTitle);
        if (!TextUtils.isEmpty(mPrompt))
            contentTv.setText(mPrompt);
        // The resource id is applied after the string, so when both are set the resource text
        // shows; the yes button follows the same order.
        if (mPromptRes!=0)
            contentTv.setText(mPromptRes);
        if (!TextUtils.isEmpty(yesText))
            yesBt.setText(yesText);
        if (yesRes!=0)
            yesBt.setText(yesRes);
        // The checkbox is shown only when a flag was given.
        if (TextUtils.isEmpty(noMoreFlag))
            noMoreCb.setVisibility(View.GONE);
        else noMoreCb.setVisibility(View.VISIBLE);
    }

    private void initListener()
    {
        setClickOutToDismiss(false);
        yesBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Stores the flag under itself as key, so "tip1" maps to "tip1"; show and noMoreShow()
        // compare against this value. It is saved before the button id is checked.
        if (noMoreCb.isChecked())
            SharePreUtil.getInstance().putString(noMoreFlag, noMoreFlag);
        if (view.getId() == R.id.yes_bt){
            if (onDialogConfirmListener!= null) {
                onDialogConfirmListener.onConfirm();
            }
            dismiss();
        }
    }

    /**
     * 标题
     * @param string 文字
     */
    public PromptDialog title(String string)
    {
        mTitle = string;
        return this;
    }
    public PromptDialog title(int textRes)
    {
        mTitleRes = textRes;
        return this;
    }
    /**
     * 提示内容
     * @param string 文字
     */
    public PromptDialog prompt(String string)
    {
        mPrompt = string;
        return this;
    }
    public PromptDialog prompt(int textRes)
    {
        mPromptRes = textRes;
        return this;
    }
    /**
     * 提示文字位置
     * @param gravity
     */
    public PromptDialog gravity(int gravity)
    {
        mPromptGravity = gravity;
        return this;
    }

    /**
     * 确定
     * @param string 文字
     */
    public PromptDialog yesText(String string)
    {
        yesText = string;
        return this;
    }
    public PromptDialog yesText(int textRes)
    {
        yesRes = textRes;
        return this;
    }
    /**
     * 不再提示
     * 设置了不再提示后调用 show 会直接回调
     * @param flag 标志存储值
     */
    public PromptDialog noMoreShow(String flag)
    {
        noMoreFlag = flag;
        return this;
    }
    /**
     * True only when a flag is set and its stored value equals the flag, meaning the box was
     * ticked on an earlier click.
     */
    public boolean noMoreShow(){
        if (!TextUtils.isEmpty(noMoreFlag)) {
            String storedFlag = SharePreUtil.getInstance().getString(noMoreFlag);
            if (TextUtils.equals(storedFlag, noMoreFlag))
                return true;
        }
        return false;
    }
    /**
     * Back键能否取消
     * @param clickBackToDismiss
     */
    public PromptDialog backToDismiss(boolean clickBackToDismiss)
    {
        setClickBackToDismiss(clickBackToDismiss);
        return this;
    }

    public PromptDialog callback(OnDialogConfirmListener onDialogConfirmListener)
    {
        this.onDialogConfirmListener = onDialogConfirmListener;
        return this;
    }

    public void show(Activity activity)
    {
        // A remembered choice runs the confirm callback instead of showing the dialog; with no
        // callback set, nothing happens at all.
        if (!TextUtils.isEmpty(noMoreFlag)) {
            String storedFlag = SharePreUtil.getInstance().getString(noMoreFlag);
            if (TextUtils.equals(storedFlag, noMoreFlag)) {
                if (onDialogConfirmListener!= null) {
                    onDialogConfirmListener.onConfirm();
                }
                return;
            }
        }
        show(activity.getFragmentManager(),"PromptDialog");
    }
    public static PromptDialog get()
    {
        return new PromptDialog();
    }

}
