/*
 * Shows the grouped training list with a pull-to-refresh layout. The adapter starts empty and is
 * replaced with OnlineTrainUtil.allGroupList each time OnlineTrainUtil reports an update to this
 * fragment, which registers in initListener. A refresh gesture only starts a new
 * OnlineTrainUtil.request. New data arrives through that same update callback, not from the
 * gesture itself. onDestroyView unregisters before the views are unbound.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.OnlineTrainFirstGroupAdapter;
import com.quasalor.ztb.utils.onlinetrain.train.OnOnlineTrainUpdateListener;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

/**
 * FUNCTION : 在线培训分组列表的碎片，支持下拉刷新
 */

public class OnlineTrainFirstFragment extends BaseFragment implements OnOnlineTrainUpdateListener {
    Unbinder unbinder;
    @BindView(R.id.refresh_srl)SwipyRefreshLayout refreshSrl;
    @BindView(R.id.online_train_lv)ListView onlineTrainLv;

    private OnlineTrainFirstGroupAdapter onlineTrainFirstGroupAdapter;

    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_online_train_first, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {


    }

    @Override
    public void initData() {
    }

    @Override
    protected void initControl() {
        onlineTrainFirstGroupAdapter = new OnlineTrainFirstGroupAdapter(getActivity());
        // onOnlineTrainUpdate refreshes this adapter, so it has to exist before the listener is
        // registered.
        onlineTrainLv.setAdapter(onlineTrainFirstGroupAdapter);
    }

    @Override
    protected void initListener() {
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The request only starts the load. The spinner is stopped straight away rather
                // than when data arrives, and the results come in through onOnlineTrainUpdate.
                OnlineTrainUtil.request(getActivity());
                refreshSrl.setRefreshing(false);
            }
        });
        // No initial load happens here, so the list fills only after OnlineTrainUtil reports an
        // update.
        OnlineTrainUtil.addOnOnlineTrainUpdateListener(OnlineTrainFirstFragment.this);
    }


    @Override
    public void onDestroyView() {
        // Removing the listener before the unbind keeps an update from touching the cleared list.
        OnlineTrainUtil.removeOnOnlineTrainUpdateListener(OnlineTrainFirstFragment.this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onOnlineTrainUpdate() {
        // Every update swaps in the whole static group list from OnlineTrainUtil.
        onlineTrainFirstGroupAdapter.refresh(OnlineTrainUtil.allGroupList);
    }
}
