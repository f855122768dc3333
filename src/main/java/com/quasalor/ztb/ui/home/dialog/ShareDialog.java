/*
 * A share sheet that slides up from the bottom and posts one web link to a chosen social platform.
 * Callers start from get(), chain the url, thumb, title and description setters, then call show.
 * When a share button is tapped, it builds a web media object from the stored fields, shares it
 * and dismisses. The thumbnail comes from createUMImage, which chooses between a remote image, a
 * local resource and the app logo.
 */
package com.quasalor.ztb.ui.home.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.share_ll)
    LinearLayout shareLl;

    Unbinder unbinder;
    private String shareUrl;
    private String shareImgUrl;
    /**
     * -1 means that no resource was given; get() sets it, because the field's default is 0.
     */
    private int shareImgRes;
    private String shareTitle;
    private String shareDescription;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        unbinder = ButterKnife.bind(this, view);
        initAnimation();
        return view;
    }

    private void initAnimation() {
        // The panel starts one of its own heights below its resting place and rises over 100 ms;
        // the exit animation reverses this.
        TranslateAnimation anim_in = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim_in.setDuration(100);
        TranslateAnimation anim_out = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        anim_out.setDuration(100);
        addAnimation(shareLl, anim_in, anim_out);
    }

    /**
     * Priority: a non-empty image URL wins, then a resource other than -1, else the app logo.
     * Example: thumb("") with thumb(R.mipmap.app_logo) gives the resource, since an empty string
     * counts as absent.
     */
    private UMImage createUMImage() {
        UMImage thumb;
        if (!TextUtils.isEmpty(shareImgUrl))
            thumb = new UMImage(getActivity(), shareImgUrl);
        else if (shareImgRes != -1)
            thumb = new UMImage(getActivity(), shareImgRes);
        else
            thumb = new UMImage(getActivity(), R.mipmap.app_logo);
        return thumb;
    }

    @OnClick(R.id.share_qq)
    public void shareQQ(View v) {
        // The fields are read when the button is tapped, so setters take effect up to that moment.
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(createUMImage());  //缩略图
        web.setTitle(shareTitle);//标题
        web.setDescription(shareDescription);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .share();
        // The sheet closes once the link has been handed to the share action.
        dismiss();
    }

    @OnClick(R.id.share_we_chat)
    public void shareWeChat(View v) {
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(createUMImage());  //缩略图
        web.setTitle(shareTitle);//标题
        web.setDescription(shareDescription);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .share();
        dismiss();
    }

    @OnClick(R.id.share_wx_circle)
    public void shareWXCircle(View v) {
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(createUMImage());  //缩略图
        web.setTitle(shareDescription);//标题
        web.setDescription(shareDescription);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .share();
        dismiss();
    }

    /**
     * Closes the sheet without sharing.
     */
    @OnClick(2131296361)
    public void close(View v) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public ShareDialog url(String url) {
        this.shareUrl = url;
        return this;
    }

    /**
     * Both thumb overloads can be set at once; the URL wins whenever it is non-empty.
     */
    public ShareDialog thumb(String img_url) {
        this.shareImgUrl = img_url;
        return this;
    }

    public ShareDialog thumb(int img_res) {
        this.shareImgRes = img_res;
        return this;
    }

    public ShareDialog title(String title) {
        this.shareTitle = title;
        return this;
    }

    public ShareDialog description(String description) {
        this.shareDescription = description;
        return this;
    }

    public void show(Activity activity) {
        show(activity.getFragmentManager(), "ShareDialog");
    }

    /**
     * The entry point: instances from get() carry the -1 marker that createUMImage checks before
     * using a resource.
     */
    public static ShareDialog get() {
        ShareDialog dialog = new ShareDialog();
        dialog.shareImgRes = -1;
        return dialog;
    }
}
