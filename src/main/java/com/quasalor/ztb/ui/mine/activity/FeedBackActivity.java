/*
 * Collects a feedback category and free-text content, and sends them to the server for the
 * logged-in user. Six TextImage options act as a single-choice group. A click greys all six,
 * colours the clicked one, and stores its label in feedBackType, which initView seeds with the
 * first option's label. Typing in the content field switches the confirm button between a dimmed,
 * unclickable style and an active, clickable one. On confirm, a user who is not logged in just
 * closes the screen; otherwise content matching the pattern is rejected with a toast, and anything
 * else goes out in a FeedbackInfoRequest whose success callback thanks the user and finishes.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quasalor.ztb.R;
import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.request.FeedbackInfoRequest;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TextImage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.offline_ti)
    TextImage offlineTi;
    @BindView(R.id.online_ti)
    TextImage onlineTi;
    @BindView(R.id.door_to_door_ti)
    TextImage doorToDoorTi;
    @BindView(R.id.ca_lock_ti)
    TextImage caLockTi;
    @BindView(R.id.tools_ti)
    TextImage toolsTi;
    @BindView(R.id.other_ti)
    TextImage otherTi;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.confirm_bt)
    Button confirmBt;

    /**
     * Holds the visible label text of the chosen category, which is sent to the server exactly as
     * displayed.
     */
    String feedBackType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feed_back);
        // Binding must follow setContentView so the id lookups find the inflated views; every
        // @BindView field is null until this runs.
        ButterKnife.bind(this);

        // Seeding with the first option's label means a submission with no category tapped still
        // carries a type.
        feedBackType = offlineTi.getText().toString();
        // afterContentTextChange only fires when the text changes, so the disabled state has to be
        // set up front for the initial screen.
        confirmBt.setClickable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.offline_ti, R.id.online_ti, R.id.door_to_door_ti, R.id.ca_lock_ti, R.id.tools_ti, R.id.other_ti})
    public void onCheckType(View v){
        // Resetting all six before colouring the clicked one keeps exactly one option highlighted.
        // The cast below relies on this handler being bound only to the six TextImage ids.
        int color = ContextCompat.getColor(this, R.color.text_gray_dark);

        offlineTi.setTextColor(color);
        onlineTi.setTextColor(color);
        doorToDoorTi.setTextColor(color);
        caLockTi.setTextColor(color);
        toolsTi.setTextColor(color);
        otherTi.setTextColor(color);

        TextImage click_v = (TextImage)v;
        click_v.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        feedBackType = click_v.getText().toString();

    }

    @OnTextChanged(value = R.id.content_et,  callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterContentTextChange(Editable s){
        // The trim makes whitespace-only input count as empty; for example, "   " leaves the
        // button disabled.
        if (TextUtils.isEmpty(s.toString().trim())) {
            confirmBt.setTextColor(ContextCompat.getColor(this, R.color.white_tran));
            confirmBt.setBackgroundResource(R.drawable.button_theme_round_nor);
            confirmBt.setClickable(false);
        } else {
            confirmBt.setTextColor(ContextCompat.getColor(this, R.color.white));
            confirmBt.setBackgroundResource(R.drawable.button_theme_round_bg);
            confirmBt.setClickable(true);
        }
    }

    @OnClick(R.id.confirm_bt)
    public void onConfirm(View v){
        // Without a login the screen closes and nothing is sent.
        if (!MyApplication.isLogin()){
            finish();
            return;
        }
        // The untrimmed text is what gets checked and sent, unlike the trimmed emptiness test
        // above.
        String content = contentEt.getText().toString();
        String regex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\ud83f\udc00-\ud83f\udfff]|[\u2600-\u27ff]";
        Pattern emoji = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(content);

        // find() stops at the first match anywhere in the text, so one matching character in a
        // long message blocks the whole submission while the screen stays open with the text
        // intact.
        if (emojiMatcher.find()) {
            ToastUtils.show("暂不支持表情及特殊符号的输入");
            return;
        }

        // Only a success callback is given here, so nothing in this class reacts to a failed
        // request and the screen stays open.
        NetWork.request(this, new FeedbackInfoRequest(MyApplication.getLoginUserId(), feedBackType, content), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                ToastUtils.show("感谢您的宝贵建议");
                finish();
            }
        });

    }
}
