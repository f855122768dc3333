/*
 * Shows the user's orders filtered by one order state and opens the matching detail screen for a
 * tapped order. The orders themselves are held in OrderUtil, and this fragment only reads from it.
 * initData picks the state from the "state" argument, or ALL when there are no arguments, then
 * calls refreshOrderList. refreshOrderList chooses which panel the ListView shows when it is empty
 * and passes the filtered orders to OrderAdapter. Pull-to-refresh and the refresh_ti button both
 * call OrderUtil.request. A tap stores the order in OrderUtil as the detailing order, and onResume
 * clears it again.
 */
package com.quasalor.ztb.ui.mine.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.mine.activity.CALockOrderDetailActivity;
import com.quasalor.ztb.ui.mine.activity.DoorToDoorOrderDetailActivity;
import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.ui.mine.activity.ToolOrderDetailActivity;
import com.quasalor.ztb.ui.mine.adapter.OrderAdapter;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;

/**
 * 我的订单列表
 */
public class OrderFragment extends BaseFragment {

    Unbinder unbinder;

    @BindView(R.id.refresh_srl)
    SwipyRefreshLayout refreshSrl;
    @BindView(R.id.order_lv)
    ListView orderLv;
    @BindView(R.id.list_empty_ll)
    LinearLayout listEmptyLl;
    @BindView(R.id.list_no_network_ll)
    LinearLayout listNoNetworkLl;

    private OrderAdapter orderAdapter;
    private OrderState showOrderState;

    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {

    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        //显示订单状态
        if (getArguments() != null) {
            showOrderState = OrderState.getFromState(getArguments().getString("state"));
        } else {
            showOrderState = OrderState.ALL;
        }
        //刷新订单列表
        refreshOrderList();
    }

    /**
     * 控件逻辑
     */
    @Override
    protected void initControl() {
        // The cast requires the host activity to be an OrderActivity; any other host throws
        // ClassCastException here.
        orderAdapter = new OrderAdapter((OrderActivity) getActivity());
        orderLv.setAdapter(orderAdapter);
        orderLv.setEmptyView(listEmptyLl);
    }

    /**
     * 监听器初始化
     */
    @Override
    protected void initListener() {
        //刷新控件
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                //刷新网络
                refresh(null);
                // The spinner stops as soon as refresh returns, without waiting for any result
                // from the request.
                refreshSrl.setRefreshing(false);
            }
        });
    }

    /**
     * 页面恢复调用函数
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clears the order shared with the detail screens each time this list comes back to the
        // foreground, for example after returning from a detail activity.
        OrderUtil.setDetailingOrder(null);
    }

    /**
     * 订单列表列表点击
     */
    @OnItemClick(R.id.order_lv)
    public void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        //设置正在详情订单
        OrderUtil.setDetailingOrder(orderAdapter.getItem(position));

        //根据业务类型跳转
        switch (OrderType.getFromType(OrderUtil.getDetailingOrder().getOrder().getOrderType())) {
            case CA_LOCK:
                JumpIntent.jump(getActivity(), CALockOrderDetailActivity.class);
                break;
            case DOOR_TO_DOOR:
                JumpIntent.jump(getActivity(), DoorToDoorOrderDetailActivity.class);
                break;
            case TOOLS:
                JumpIntent.jump(getActivity(), ToolOrderDetailActivity.class);
                break;
        }
    }

    /**
     * 刷新
     */
    @OnClick(R.id.refresh_ti)
    public void refresh(View view) {
        //刷新网络
        OrderUtil.request(getActivity());
        // The no-network panel is hidden as soon as a new request is sent.
        listNoNetworkLl.setVisibility(View.GONE);
    }

    /**
     * 控件销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so a later refreshOrderList call fails inside its
        // try and is only logged.
        unbinder.unbind();
    }

    /**
     * 刷新订单列表
     */
    public void refreshOrderList() {
        try {
            // With no order list in OrderUtil and isNotRequest() false, the no-network panel
            // becomes the empty view; in every other case the ordinary empty panel is used and the
            // list is refilled.
            if (OrderUtil.getAllOrderList() == null && !OrderUtil.isNotRequest()) {
                // setEmptyView only manages the visibility of the new view, so the old empty view
                // is hidden first or both panels could show at once.
                if (orderLv.getEmptyView() != null) {
                    orderLv.getEmptyView().setVisibility(View.GONE);
                }
                orderLv.setEmptyView(listNoNetworkLl);
            } else {
                if (orderLv.getEmptyView() != null) {
                    orderLv.getEmptyView().setVisibility(View.GONE);
                }
                orderLv.setEmptyView(listEmptyLl);
                orderAdapter.refresh(OrderUtil.getAppointOrderList(showOrderState));
            }
        } catch (Throwable throwable) {
            // Any Throwable is swallowed here, including a NullPointerException when the views or
            // the adapter are not yet set or are already cleared.
            Log.e("OrderFragment", "本页面还未初始化或者已销毁");
        }
    }

}
