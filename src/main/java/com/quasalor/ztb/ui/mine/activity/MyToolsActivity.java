/*
 * Shows the logged-in user's tool orders by sending GadgetOrderQueryRequest with the user id and
 * loading the answer into MyToolsAdapter. A pull-to-refresh calls initData again, so the first
 * load and every refresh go through the same login check. With no login, no request is sent and
 * the list, or its empty view, stays as it was.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.widget.ListView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.request.GadgetOrderQueryRequest;
import com.quasalor.ztb.network.response.GadgetOrderQueryResponse;
import com.quasalor.ztb.ui.mine.adapter.MyToolsAdapter;
import com.quasalor.ztb.utils.user.UserUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

/**
 * 我的工具: the user's tools that have a registration code.
 */
public class MyToolsActivity extends BaseActivity {
    private SwipyRefreshLayout refreshSrl;
    private ListView myToolsLv;

    private MyToolsAdapter myToolsAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_tools);
        refreshSrl = findViewById(R.id.refresh_srl);
        myToolsLv = findViewById(R.id.my_tools_lv);
    }

    @Override
    protected void initControl() {
        myToolsAdapter = new MyToolsAdapter(this);
        myToolsLv.setAdapter(myToolsAdapter);
        myToolsLv.setEmptyView(findViewById(R.id.list_empty_ll));
    }

    @Override
    protected void initData() {
        // Without a login there is no user id to query, so nothing is sent.
        if (UserUtil.isLogin(this)) {
            NetWork.request(this, new GadgetOrderQueryRequest(UserUtil.getLoginUserId()), new OnSuccessResponse() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // The network layer hands over a BaseResponse; for this request it is cast to
                    // GadgetOrderQueryResponse, and its data replaces the adapter's rows.
                    myToolsAdapter.refresh(((GadgetOrderQueryResponse) baseResponse).getData());
                }
            });
        }
    }

    @Override
    protected void initListener() {
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                initData();
                // Cleared straight away rather than in onSuccess.
                refreshSrl.setRefreshing(false);
            }
        });
    }
}
