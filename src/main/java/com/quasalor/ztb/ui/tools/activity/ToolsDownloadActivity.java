/*
 * Shows the tool stored in the static ToolsFragment.detailingTool and fills a contact form from
 * the logged-in user. On the download button it checks that name, phone and email are not empty,
 * then sends a DownloadPackageRequest. On success it raises the shared tool's download count and
 * shows a dialog whose confirm button closes the screen. detailingTool must be set before this
 * activity opens, because both data loading and the request read it without a null check.
 */
package com.quasalor.ztb.ui.tools.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.mapper.Tool;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.network.request.DownloadPackageRequest;
import com.quasalor.ztb.ui.tools.ToolsFragment;
import com.quasalor.ztb.views.EditDelText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptDialog;
import com.lorrovik.alib.utils.ToastUtils;

public class ToolsDownloadActivity extends BaseActivity {
    @BindView(R.id.logo_iv)
    RoundedImageView logoIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.contact_name_et)
    EditDelText contactNameEt;
    @BindView(R.id.contact_phone_et)
    EditDelText contactPhoneEt;
    @BindView(R.id.contact_email_et)
    EditDelText contactEmailEt;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.download_bt)
    Button downloadBt;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tools_download);
        // Binding searches the window's views, so it must come after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        User loginUser = MyApplication.getLoginUser();
        // With no logged-in user, the activity shows a toast and closes without filling any field.
        if (loginUser == null) {
            ToastUtils.show("登录信息有误");
            finish();
        } else {
            // The icon URL is the server root, plus "/www/upload/", plus the tool's icon name. The
            // placeholder image shows until loading finishes, and no transition is played.
            Glide.with(this).load(NetWork.getServerRoot() + "/www/upload/" + ToolsFragment.detailingTool.getGadgetIcon()).placeholder(R.mipmap.home_bg1).dontAnimate().into(logoIv);
            nameTv.setText(ToolsFragment.detailingTool.getGadgetName());
            // Name, phone and company come from the user record; email is left for the user to
            // type.
            contactNameEt.setText(loginUser.getRealName());
            contactPhoneEt.setText(loginUser.getPhone());
            companyNameTv.setText(loginUser.getCompanyName());
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
     * second time. An empty field uses the tiny size, and typing the first character switches it
     * to the normal size.
     */
    @OnTextChanged(value = R.id.contact_email_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEmailChange(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            contactEmailEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_tiny));
        } else {
            contactEmailEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_normal));
        }
    }

    /**
     * Fields are checked in order: name, then phone, then email. Only the first empty one shows a
     * toast before the method returns. For example, a filled name with an empty phone shows the
     * phone prompt and sends nothing.
     */
    @OnClick(R.id.download_bt)
    public void download(View view) {
        String contact_name = contactNameEt.getText().toString();
        if (TextUtils.isEmpty(contact_name)) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }
        String contact_phone = contactPhoneEt.getText().toString();
        if (TextUtils.isEmpty(contact_phone)) {
            ToastUtils.show("请输入联系人电话");
            return;
        }
        String contact_email = contactEmailEt.getText().toString();
        if (TextUtils.isEmpty(contact_email)) {
            ToastUtils.show("请输入联系人邮箱");
            return;
        }
        // The company name is sent as shown and is not checked, so it may be empty.
        String company_name = companyNameTv.getText().toString();
        // The tool is read when the button is clicked, not when the screen opens.
        final Tool tool = ToolsFragment.detailingTool;
        NetWork.request(this, new DownloadPackageRequest(tool.getGid(), MyApplication.getLoginUserId(),
                contact_name,contact_phone,contact_email,company_name), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The count is raised on the shared static instance, so any code reading
                // detailingTool later sees the new value. The screen closes only when the dialog
                // is confirmed.
                ToolsFragment.detailingTool.addDownloadNum();
                PromptDialog.get().title("下载成功").prompt(R.string.tools_download_prompt_success).callback(new OnDialogConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                }).show(ToolsDownloadActivity.this);
            }
        });
    }
}
