/*
 * Lists the online courses of one category, passed as the serializable OnlineType extra "type".
 * The list is filled only through the OnOnlineTrainUpdateListener callback. The activity registers
 * with OnlineTrainUtil, a pull to refresh calls OnlineTrainUtil.request, and each update refills
 * the adapter with getAppointTrainList for this category. The registration is removed in
 * onDestroy, and tapping a row hands that course to OnlineTrainUtil.open.
 */
package com.quasalor.ztb.ui.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineType;
import com.quasalor.ztb.ui.home.adapter.OnlineTrainSecondAdapter;
import com.quasalor.ztb.utils.onlinetrain.train.OnOnlineTrainUpdateListener;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.views.TitleView;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

/**
 * 类：在线视频第二页
 */
public class OnlineTrainSecondActivity extends BaseActivity implements OnOnlineTrainUpdateListener {

    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.online_train_lv)
    ListView onlineTrainLv;
    @BindView(R.id.refresh_srl)
    SwipyRefreshLayout refreshSrl;

    OnlineTrainSecondAdapter onlineTrainSecondAdapter;
    private OnlineType mGroupType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_train_second);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        try {
            mGroupType = (OnlineType) getIntent().getSerializableExtra("type");
            // If the extra is missing, mGroupType is null and this call throws. The exception is
            // only printed, and the title keeps its layout default.
            if (!TextUtils.isEmpty(mGroupType.getTypeName())) {
                mTitle.setTitle(mGroupType.getTypeName());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initControl() {
        onlineTrainSecondAdapter = new OnlineTrainSecondAdapter(this);
        onlineTrainLv.setAdapter(onlineTrainSecondAdapter);
    }

    @Override
    protected void initListener() {
        OnlineTrainUtil.addOnOnlineTrainUpdateListener(this);
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                OnlineTrainUtil.request(OnlineTrainSecondActivity.this);
                // The spinner is stopped right after the request is started, not when the update
                // arrives.
                refreshSrl.setRefreshing(false);
            }
        });
    }

    @OnItemClick(R.id.online_train_lv)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OnlineTrainUtil.open(this, onlineTrainSecondAdapter.getItem(position));
    }

    @Override
    public void onOnlineTrainUpdate() {
        // Runs whenever OnlineTrainUtil reports new data, filtering by this page's mGroupType each
        // time.
        onlineTrainSecondAdapter.refresh(OnlineTrainUtil.getAppointTrainList(mGroupType));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the util from calling back into this page
        // once it is destroyed.
        OnlineTrainUtil.removeOnOnlineTrainUpdateListener(this);
        super.onDestroy();
    }

}
