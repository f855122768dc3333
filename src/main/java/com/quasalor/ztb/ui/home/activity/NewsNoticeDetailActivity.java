/*
 * Shows one news article taken from the shared NewsNoticeUtil.detailingNews. It displays the
 * title, publish time, view count and HTML body, and has a share button in the title bar. The
 * activity registers with NewsNoticeUtil as an update listener and unregisters in onDestroy, so
 * the view count can be redrawn while the screen is open. Activity results are passed on to the
 * Umeng share API so that share flows started from the dialog can finish.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.NewsNotice;
import com.quasalor.ztb.ui.home.dialog.ShareDialog;
import com.quasalor.ztb.utils.newsnotice.NewsNoticeUtil;
import com.quasalor.ztb.utils.newsnotice.OnNewsNoticeUpdateListener;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.ui.web.WebPageUtil;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.views.TitleView;
import com.umeng.socialize.UMShareAPI;

public class NewsNoticeDetailActivity extends BaseActivity implements OnNewsNoticeUpdateListener {
    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The article being shown, read once in initData. Later updates re-read the view count from
     * this same object.
     */
    NewsNotice mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_news_notice_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without an article or its journalism there is nothing to show or share, so the screen
        // closes at once; any other failure here is only printed.
        try {
            mData = NewsNoticeUtil.detailingNews;
            if (mData == null || mData.getJournalism() == null) {
                finish();
                return;
            }
            nameTv.setText(mData.getJournalism().getTitle());
            // The pattern gives a 24-hour time to the minute, with no seconds.
            timeTv.setText(StringFormatUtil.dateFormat(mData.getJournalism().getPublishDate(), "yyyy-MM-dd HH:mm"));
            // For example, a browse count of 12 shows as "12人浏览".
            numTv.setText(mData.getBrowse() + "人浏览");
            WebPageUtil.initSimpleWebSettings(webView);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            // A null base URL means the HTML body is rendered as given, with no server root to
            // resolve relative links against.
            webView.loadDataWithBaseURL(null, mData.getJournalism().getContent(), "text/html", "utf-8", null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {
        mTitle.setRightIv(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds share links from the article's share path and image name; initData has
                // closed the screen if mData or its journalism is null.
                ShareDialog.get().url(NetWork.getServerRoot() + "/www/journalism/" + mData.getJournalism().getShareUrl())
                        .thumb(NetWork.getServerRoot() + "/www/upload/" + mData.getJournalism().getImage())
                        .title("来自招投帮的走心分享")
                        .description(mData.getJournalism().getTitle())
                        .show(NewsNoticeDetailActivity.this);
            }
        });
        // Paired with the removal in onDestroy. Without that removal the util would keep calling a
        // destroyed activity.
        NewsNoticeUtil.addOnNewsNoticeUpdateListener(this);
    }

    @Override
    public void onNewsNoticeUpdate() {
        // Re-reads mData's browse count, so the text only changes if that object's count has
        // changed.
        numTv.setText(mData.getBrowse() + "人浏览");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng share SDK receive the results of the share screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no update reaches the activity while it is being torn
        // down.
        NewsNoticeUtil.removeOnNewsNoticeUpdateListener(this);
        super.onDestroy();
    }
}
