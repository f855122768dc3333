/*
 * Fetches one door-to-door service and shows its image, name, price and HTML description. It then
 * lets a logged-in user who passes the approval check open DoorToDoorBespeakActivity for that
 * service. mData is set only by the network callback in initData. Until then, the confirm button
 * resends the request instead of navigating. When that activity returns result 4 for request 4,
 * this activity closes too.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.DoorToDoor;
import com.quasalor.ztb.network.request.VisitingDataRequest;
import com.quasalor.ztb.network.response.VisitingDataResponse;
import com.quasalor.ztb.utils.user.RefreshUserCallback;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.ui.web.WebPageUtil;
import com.lorrovik.alib.utils.JumpIntent;

public class DoorToDoorActivity extends BaseActivity {
    @BindView(R.id.img_iv)
    ImageView imgIv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.price_tv)
    TextView priceTv;

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Null until the first successful response; jumpToDoorToDoorBespeak tests it to decide between
     * retrying and navigating.
     */
    private DoorToDoor mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_door_to_door);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        NetWork.request(this, new VisitingDataRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                VisitingDataResponse response = (VisitingDataResponse) baseResponse;
                mData = response.getData();
                nameTv.setText(mData.getServeName());
                // The price value is appended to a yuan sign by string concatenation.
                priceTv.setText("¥" + mData.getServePrice());
                // The image URL is the server root plus "/www/upload/" plus the returned file
                // name. The fuwu_bg placeholder shows until the image loads, and dontAnimate skips
                // the fade-in.
                Glide.with(DoorToDoorActivity.this).load(NetWork.getServerRoot() + "/www/upload/" + mData.getServeImage())
                        .placeholder(R.mipmap.fuwu_bg).dontAnimate().into(imgIv);
                WebPageUtil.initSimpleWebSettings(webView);
                webView.getSettings().setSupportZoom(false);
                webView.getSettings().setBuiltInZoomControls(false);
                // The description is an HTML string loaded with a null base URL, so it is not tied
                // to any page address.
                webView.loadDataWithBaseURL(null, mData.getServeContent(), "text/html", "utf-8", null);
                // The client is set after loading starts. On onPageFinished it measures the
                // WebView with UNSPECIFIED specs for width and height, so the view sizes itself to
                // the loaded content.
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        int w = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED);
                        webView.measure(w, h);
                    }
                });
            }
        });
    }

    @Override
    protected void initControl() {
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.confirm_bt)
    public void jumpToDoorToDoorBespeak(View v) {
        // A tap before the data arrives only sends the request again and returns; the user must
        // tap once more after it loads.
        if (mData == null) {
            initData();
            return;
        }
        // The login and approval checks run inside the refresh callback, after
        // UserUtil.refreshUser has been called for this activity.
        UserUtil.refreshUser(this, new RefreshUserCallback() {
            @Override
            public void callback() {
                boolean allowed = UserUtil.isLogin(DoorToDoorActivity.this);
                // The approval check runs only for a logged-in user; its title and the two string
                // resources are the prompts for the in-review and refused cases.
                if (allowed) allowed = UserUtil.isAdopt(DoorToDoorActivity.this)
                        .title("预约失败")
                        .promptIng(R.string.door_to_door_examine_ing)
                        .promptRefuse(R.string.door_to_door_examine_fail)
                        .check();
                if (allowed) {
                    Bundle bundle = new Bundle();
                    // A fresh DoorToDoor copies only vid, name, price and image, so the HTML
                    // content is not put into the "model" extra.
                    DoorToDoor data = new DoorToDoor();
                    data.setVid(mData.getVid());
                    data.setServeName(mData.getServeName());
                    data.setServePrice(mData.getServePrice());
                    data.setServeImage(mData.getServeImage());
                    bundle.putSerializable("model", data);
                    // Request code 4 lets onActivityResult recognise the result from this screen.
                    JumpIntent.jump(DoorToDoorActivity.this, DoorToDoorBespeakActivity.class, bundle, 4);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 4. Any other result, including the user backing out, leaves this
        // activity open.
        if (requestCode == 4 && resultCode == 4) {
            finish();

        }
    }
}
