/*
 * Two-button yes/no prompt with the same chained setup as the single-button prompt, plus no-button
 * text and a cancel callback. The optional no-more checkbox records which button was pressed by
 * storing the flag with yesFlag or noFlag appended through SharePreUtil. show reads that value
 * back and runs the matching callback instead of displaying the dialog. Otherwise it opens the
 * dialog, whose buttons run their callback and then dismiss.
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

public class PromptYNDialog extends BaseDialog implements View.OnClickListener
{
    TextView titleTv, contentTv;
    CheckBox noMoreCb;
    Button yesBt, noBt;
    private int mTitleRes;
    /**
     * Because the default title is not empty, the title row is hidden only when title is set to
     * null or empty and no resource is given.
     */
    private String mTitle = "提示";

    private String mPrompt;
    private int mPromptRes;
    private int mPromptGravity = Gravity.CENTER;

    private String yesText, noText;
    private int yesRes, noRes;
    private String noMoreFlag;
    /**
     * Suffixes appended to noMoreFlag to record the answer; for flag "del", a ticked yes stores
     * "delthomas_prompt_yes".
     */
    private final String yesFlag = "thomas_prompt_yes";
    private final String noFlag = "thomas_prompt_no";

    private OnDialogConfirmListener onDialogConfirmListener;
    private OnDialogCancelListener onDialogCancelListener;
    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.prompt_y_n_dialog, container, false);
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
        noBt = view.findViewById(R.id.no_bt);
        // Gravity is read only here, so gravity() has to be called before the view is created.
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
        if (mPromptRes!=0)
            contentTv.setText(mPromptRes);
        if (!TextUtils.isEmpty(yesText))
            yesBt.setText(yesText);
        if (yesRes!=0)
            yesBt.setText(yesRes);
        // As with the yes button, a non-zero resource is set last and overrides noText.
        if (!TextUtils.isEmpty(noText))
            noBt.setText(noText);
        if (noRes!=0)
            noBt.setText(noRes);
        // The checkbox is shown only when a flag was given.
        if (TextUtils.isEmpty(noMoreFlag))
            noMoreCb.setVisibility(View.GONE);
        else noMoreCb.setVisibility(View.VISIBLE);
    }

    private void initListener()
    {
        setClickOutToDismiss(false);
        yesBt.setOnClickListener(this);
        noBt.setOnClickListener(this);
    }

    /**
     * Only yes_bt and no_bt carry this listener. Each stores its own suffix when the box is
     * ticked, runs its own callback, then dismisses.
     */
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.yes_bt){
            // The answer is saved before the callback runs.
            if (noMoreCb.isChecked())
                SharePreUtil.getInstance().putString(noMoreFlag, noMoreFlag + yesFlag);
            if (onDialogConfirmListener!= null) {
                onDialogConfirmListener.onConfirm();
            }
            dismiss();
        }else if (view.getId() == R.id.no_bt){
            if (noMoreCb.isChecked())
                SharePreUtil.getInstance().putString(noMoreFlag, noMoreFlag + noFlag);
            if (onDialogCancelListener!= null) {
                onDialogCancelListener.onCancel();
            }
            dismiss();
        }
    }

    /**
     * 标题
     * @param string 文字
     */
    public PromptYNDialog title(String string)
    {
        mTitle = string;
        return this;
    }
    public PromptYNDialog title(int textRes)
    {
        mTitleRes = textRes;
        return this;
    }
    /**
     * 提示内容
     * @param string 文字
     */
    public PromptYNDialog prompt(String string)
    {
        mPrompt = string;
        return this;
    }
    public PromptYNDialog prompt(int textRes)
    {
        mPromptRes = textRes;
        return this;
    }
    /**
     * 提示文字位置
     * @param gravity
     */
    public PromptYNDialog gravity(int gravity)
    {
        mPromptGravity = gravity;
        return this;
    }

    /**
     * 确定
     * @param string 文字
     */
    public PromptYNDialog yesText(String string)
    {
        yesText = string;
        return this;
    }
    public PromptYNDialog yesText(int textRes)
    {
        yesRes = textRes;
        return this;
    }

    /**
     * 取消
     * @param string 文字
     */
    public PromptYNDialog noText(String string)
    {
        noText = string;
        return this;
    }
    public PromptYNDialog noText(int textRes)
    {
        noRes = textRes;
        return this;
    }
    /**
     * 不再提示
     * 设置了不再提示后调用 show 会直接回调
     * @param flag 标志存储值
     */
    public PromptYNDialog noMoreShow(String flag)
    {
        noMoreFlag = flag;
        return this;
    }
    /**
     * Back键能否取消
     * @param clickBackToDismiss
     */
    public PromptYNDialog backToDismiss(boolean clickBackToDismiss)
    {
        setClickBackToDismiss(clickBackToDismiss);
        return this;
    }

    /**
     * The overloads differ only by listener type, so both callbacks can be chained; a bare null
     * argument is ambiguous and needs a cast.
     */
    public PromptYNDialog callback(OnDialogConfirmListener confirmListener){
        this.onDialogConfirmListener = confirmListener;
        return this;
    }
    public PromptYNDialog callback(OnDialogCancelListener cancelListener){
        this.onDialogCancelListener = cancelListener;
        return this;
    }

    public void show(Activity activity)
    {
        if (!TextUtils.isEmpty(noMoreFlag)) {
            String storedFlag = SharePreUtil.getInstance().getString(noMoreFlag);
            // A stored yes answer replays confirm, and a stored no answer replays cancel. Any
            // other value, including none, falls through to showing the dialog. A missing callback
            // for the stored answer means show does nothing.
            if (TextUtils.equals(storedFlag, noMoreFlag + yesFlag)) {
                if (onDialogConfirmListener!= null){
                    onDialogConfirmListener.onConfirm();
                }
                return;
            } else if (TextUtils.equals(storedFlag, noMoreFlag + noFlag)) {
                if (onDialogCancelListener!= null){
                    onDialogCancelListener.onCancel();
                }
                return;
            }
        }
        // The fragment tag differs from the single-button prompt's "PromptDialog".
        show(activity.getFragmentManager(),"PromptYNDialog");
    }
    public static PromptYNDialog get()
    {
        return new PromptYNDialog();
    }
}
