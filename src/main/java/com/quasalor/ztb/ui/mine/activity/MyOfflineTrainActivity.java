/*
 * Lists the offline trainings the user signed up for, as held by OfflineTrainUtil, and opens a
 * training's detail page when a row is tapped. The activity never takes data from a request
 * result. initData and each pull-to-refresh only call OfflineTrainUtil.request. The rows are
 * rebuilt in onOfflineTrainUpdate from OfflineTrainUtil.getMyTrainList whenever the utility
 * notifies its listeners. This activity is one of those listeners from initListener until
 * onDestroy.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.adapter.MyOfflineTrainAdapter;
import com.quasalor.ztb.utils.offlinetrain.OfflineTrainUtil;
import com.quasalor.ztb.utils.offlinetrain.OnOfflineTrainUpdateListener;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

/**
 * 类：我的线下培训（我报名的培训）
 */
public class MyOfflineTrainActivity extends BaseActivity implements OnOfflineTrainUpdateListener {

    SwipyRefreshLayout refreshSrl;
    ListView myOfflineTrainLv;

    private MyOfflineTrainAdapter myOfflineTrainAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_offline_train);
        refreshSrl = findViewById(R.id.refresh_srl);
        myOfflineTrainLv = findViewById(R.id.my_offline_train_lv);
        // While the adapter has no rows, the ListView hides itself and shows list_empty_ll in its
        // place.
        myOfflineTrainLv.setEmptyView(findViewById(R.id.list_empty_ll));
    }

    @Override
    protected void initControl() {
        myOfflineTrainAdapter = new MyOfflineTrainAdapter(this);
        myOfflineTrainLv.setAdapter(myOfflineTrainAdapter);
    }

    @Override
    protected void initData() {
        OfflineTrainUtil.request(this);
    }

    @Override
    protected void initListener() {
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                OfflineTrainUtil.request(MyOfflineTrainActivity.this);
                // The spinner is stopped at once, not when the answer arrives, so it never waits
                // on the network.
                refreshSrl.setRefreshing(false);
            }
        });
        myOfflineTrainLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is passed on; the list has no header rows, so
                // the position maps straight to the adapter.
                OfflineTrainUtil.jumpDetail(MyOfflineTrainActivity.this, myOfflineTrainAdapter.getItem(position));
            }
        });
        // This registration is paired with the removal in onDestroy.
        OfflineTrainUtil.addOnOfflineTrainUpdateListener(this);
    }

    @Override
    public void onOfflineTrainUpdate() {
        // Reads the utility's current list, because the notification itself carries no data.
        myOfflineTrainAdapter.refresh(OfflineTrainUtil.getMyTrainList());
    }

    @Override
    protected void onDestroy() {
        OfflineTrainUtil.removeOnOfflineTrainUpdateListener(this);
        super.onDestroy();
    }
}
