/*
 * Lists news notices kept by NewsNoticeUtil. The screen registers itself as an update listener,
 * and each update reloads the adapter from NewsNoticeUtil.allList. Pull to refresh asks
 * NewsNoticeUtil to request data, and tapping a row passes that adapter item to
 * NewsNoticeUtil.read. The listener is removed in onDestroy.
 */
package com.quasalor.ztb.ui.home.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.NewsNoticeAdapter;
import com.quasalor.ztb.utils.newsnotice.NewsNoticeUtil;
import com.quasalor.ztb.utils.newsnotice.OnNewsNoticeUpdateListener;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

public class NewsNoticeActivity extends BaseActivity implements OnNewsNoticeUpdateListener {
    @BindView(R.id.refresh_srl)
    SwipyRefreshLayout refreshSrl;
    @BindView(R.id.news_lv)
    ListView newsLv;

    private NewsNoticeAdapter newsNoticeAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_news_notice);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initControl() {
        newsNoticeAdapter = new NewsNoticeAdapter(this);
        newsLv.setAdapter(newsNoticeAdapter);
    }

    @Override
    protected void initListener() {
        /**
         * 刷新
         */
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                NewsNoticeUtil.request(NewsNoticeActivity.this);

                // The spinner is hidden as soon as request returns; the list itself changes only
                // through onNewsNoticeUpdate.
                refreshSrl.setRefreshing(false);
            }
        });

        NewsNoticeUtil.addOnNewsNoticeUpdateListener(this);
    }

    /**
     * 消息条目点击事件
     */
    @OnItemClick(R.id.news_lv)
    public void onNewsItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        NewsNoticeUtil.read(this, newsNoticeAdapter.getItem(index));
    }

    @Override
    public void onNewsNoticeUpdate() {
        // Replaces the adapter's contents with the whole shared list rather than merging changes.
        newsNoticeAdapter.refresh(NewsNoticeUtil.allList);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps NewsNoticeUtil from holding this activity or
        // calling into it after it is destroyed.
        NewsNoticeUtil.removeOnNewsNoticeUpdateListener(this);
        super.onDestroy();
    }
}
