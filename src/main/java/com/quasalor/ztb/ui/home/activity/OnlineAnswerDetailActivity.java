/*
 * Shows one online answer: its title in the title bar and its HTML body in a WebView. The answer
 * arrives as the Serializable extra "item", as sent by OnlineAnswerSearchActivity. A missing or
 * wrong extra is logged and swallowed, which leaves the screen blank.
 */
package com.quasalor.ztb.ui.home.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineAnswer;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.ui.web.WebPageUtil;
import com.lorrovik.alib.views.TitleView;

public class OnlineAnswerDetailActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.web_view)
    WebView webView;

    private OnlineAnswer mData;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_answer_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        try {
            mData = (OnlineAnswer) getIntent().getSerializableExtra("item");
            mTitle.setTitle(mData.getIssueTitle());
            WebPageUtil.initSimpleWebSettings(webView);
            // With a null base URL the HTML is treated as coming from about:blank, so relative
            // links inside it have no host to resolve against.
            webView.loadDataWithBaseURL(null, mData.getIssueInfo(), "text/html", "utf-8", null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }
}
