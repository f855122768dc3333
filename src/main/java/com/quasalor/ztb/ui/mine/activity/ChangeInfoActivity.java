/*
 * Lets the logged-in user edit a real name, company name, phone and address, plus an avatar and a
 * license image. initData fills the form from UserUtil's login user and loads both images from the
 * server's upload folder. Picking an image previews it at once and uploads it right away, and the
 * server file name from a successful upload is kept in a field. The title's right button runs
 * saveUserInfo, which checks the four text fields and sends only changed values together with the
 * uploaded image names. The picker callbacks, the upload callbacks and save share the four path
 * and name fields.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.User;
import com.quasalor.ztb.utils.user.UserUtil;
import com.quasalor.ztb.views.EditDelText;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.photopicker.dialog.PhotoPicker;
import com.lorrovik.alib.ui.photopicker.interfaces.PhotoPickerCallback;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.utils.ToastUtils;
import com.lorrovik.alib.views.TitleView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangeInfoActivity extends BaseActivity {
    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.head_civ)
    CircleImageView headCiv;
    @BindView(R.id.re_upload_head_tv)
    TextView reUploadHeadTv;
    @BindView(R.id.user_name_et)
    EditDelText userNameEt;
    @BindView(R.id.examine_tv)
    TextView examineTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.company_name_et)
    EditDelText companyNameEt;
    @BindView(R.id.company_phone_et)
    EditDelText companyPhoneEt;
    @BindView(R.id.company_address_et)
    EditDelText companyAddressEt;
    @BindView(R.id.license_iv)
    ImageView licenseIv;
    @BindView(R.id.re_upload_license_tv)
    TextView reUploadLicenseTv;
    /**
     * Local path of the avatar picked last; upload callbacks compare against it to drop results
     * for an earlier pick.
     */
    private String headImgPath;
    /**
     * File name the server returned for headImgPath, or null while no upload of it has succeeded.
     */
    private String headServerImgName;
    private String licenseImgPath;
    private String licenseServerImgName;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_info);

        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        User user = UserUtil.getLoginUser();
        // With no login user nothing is filled, and the screen closes after the toast.
        if (user == null) {
            ToastUtils.show("登录信息过期");
            finish();
        } else {
            // The stored file name is appended to the server's upload folder URL; the placeholder
            // shows until the image loads.
            Glide.with(this)
                    .load(NetWork.getServerRoot() + "/www/upload/" + user.getUserHead())
                    .placeholder(R.mipmap.me_img_no_login)
                    .dontAnimate()
                    .into(headCiv);
            userNameEt.setText(user.getRealName());

            // State "1" is shown as passed and "2" as under review; "0" and any other value share
            // the default not-passed label.
            switch (user.getAuditState()) {
                case "0":
                default:
                    examineTv.setText("审核未通过");
                    break;
                case "2":
                    examineTv.setText("审核中");
                    break;
                case "1":
                    examineTv.setText("审核通过");
                    break;
            }
            userPhoneTv.setText(user.getPhone());
            companyNameEt.setText(user.getCompanyName());
            companyPhoneEt.setText(user.getCompanyPhone());
            companyAddressEt.setText(user.getCompanyAddress());

            Glide.with(this)
                    .load(NetWork.getServerRoot() + "/www/upload/" + user.getLicense())
                    .placeholder(R.mipmap.home_bg1)
                    .into(licenseIv);
        }
    }

    @Override
    protected void initControl() {
    }

    @Override
    protected void initListener() {
        mTitle.setRightTv(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserInfo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to PhotoPicker, whose dialogs below are shown from this activity.
        PhotoPicker.handleResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.head_civ)
    public void chooseHeadPhoto(View v) {
        PhotoPicker.get().callback(new PhotoPickerCallback() {
            @Override
            public void onPickerOver(List<Photo> photoList) {
                // Only the first picked photo is used.
                headImgPath = photoList.get(0).getSourcePath();
                Glide.with(ChangeInfoActivity.this)
                        .load(headImgPath)
                        .into(headCiv);
                // The preview is shown first, then the newly picked path is uploaded.
                uploadHeadImg();
            }
        }).show(this);
    }

    @OnClick(R.id.re_upload_head_tv)
    public void reUploadHeadImg(View v) {
        // Retries with the same headImgPath and clears the stored server name again until the new
        // attempt succeeds.
        uploadHeadImg();
    }

    @OnClick(R.id.license_iv)
    public void chooseLicenseImg(View v) {
        PhotoPicker.get().callback(new PhotoPickerCallback() {
            @Override
            public void onPickerOver(List<Photo> photoList) {
                licenseImgPath = photoList.get(0).getSourcePath();
                Glide.with(ChangeInfoActivity.this)
                        .load(licenseImgPath)
                        .into(licenseIv);
                uploadLicenseImg();
            }
        }).show(this);
    }

    @OnClick(R.id.re_upload_license_tv)
    public void reUploadLicenseImg(View v) {
        uploadLicenseImg();
    }

    public void uploadHeadImg() {
        // The retry link is hidden while the upload runs and shown again only on error; on success
        // the server file name is kept for save, unless another image was picked meanwhile. The
        // earlier name is cleared first, so it is not sent while this upload is pending or failed.
        headServerImgName = null;
        // For example, pick A and its upload starts with path A; pick B before it returns, so
        // headImgPath is B and A's result is not stored, while B's own upload stores its name.
        final String path = headImgPath;
        reUploadHeadTv.setVisibility(View.GONE);
        NetWork.upload(this, headImgPath, false, new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (TextUtils.equals(path, headImgPath)) headServerImgName = (String) baseResponse.getData();
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                reUploadHeadTv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same flow as uploadHeadImg, applied to the license path, server name and retry link.
     */
    public void uploadLicenseImg() {
        licenseServerImgName = null;
        final String path = licenseImgPath;
        reUploadLicenseTv.setVisibility(View.GONE);
        NetWork.upload(this, licenseImgPath, false, new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (TextUtils.equals(path, licenseImgPath)) licenseServerImgName = (String) baseResponse.getData();
            }
        }, new OnErrorResponse() {
            @Override
            public void onError(BaseResponse baseResponse) {
                reUploadLicenseTv.setVisibility(View.VISIBLE);
            }
        });
    }

    // Unchanged fields are sent as null
    private void saveUserInfo() {
        // Each text field must be non-empty; the first empty one stops the save with a toast and
        // nothing is sent.
        String userName = userNameEt.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        // Compared with the login user's stored value: a name left equal to it is sent as null.
        userName = TextUtils.equals(userName, UserUtil.getLoginUser().getRealName()) ? null : userName;

        String companyName = companyNameEt.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.show("请输入公司名称");
            return;
        }
        companyName = TextUtils.equals(companyName, UserUtil.getLoginUser().getCompanyName()) ? null : companyName;

        String companyPhone = companyPhoneEt.getText().toString();
        if (TextUtils.isEmpty(companyPhone)) {
            ToastUtils.show("请输入公司电话");
            return;
        }
        companyPhone = TextUtils.equals(companyPhone, UserUtil.getLoginUser().getCompanyPhone()) ? null : companyPhone;

        String companyAddress = companyAddressEt.getText().toString();
        if (TextUtils.isEmpty(companyAddress)) {
            ToastUtils.show("请输入公司地址");
            return;
        }
        companyAddress = TextUtils.equals(companyAddress, UserUtil.getLoginUser().getCompanyAddress()) ? null : companyAddress;

        // Image names are null unless the upload of the last picked image has succeeded.
        UserUtil.requestChangeUserInfo(this, headServerImgName, userName,
                companyName, companyPhone, companyAddress, licenseServerImgName);
    }
}
