/*
 * Order screen with one OrderFragment page per entry of TAB_STATES, each fragment receiving its
 * state as the "state" argument, plus a title button for picking an order type. Shared state lives
 * in OrderUtil. The chosen type goes to OrderUtil.setShowingType, and every OrderUtil update
 * rewrites the title text and makes each fragment refresh its list. The intent's "state" extra
 * selects the first page with a matching state; with no match the pager stays on page 0, the ALL
 * tab. onDestroy unregisters the listener and then calls OrderUtil.reset.
 */
package com.quasalor.ztb.ui.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.MyTabAdapter;
import com.quasalor.ztb.ui.home.dialog.ChooseTypeCallback;
import com.quasalor.ztb.ui.home.dialog.ChooseTypeDialog;
import com.quasalor.ztb.ui.mine.fragment.OrderFragment;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.OrderUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one tab per order state (tab 0 = all), opened on the tab of the "state" extra. The
 * title's right text filters the orders by type.
 */
public class OrderActivity extends BaseActivity implements OrderUtil.OnOrderUpdateListener {
    /**
     * The array order is the tab order, and initData relies on it to turn a state into a page
     * index; for example, a PAID extra selects index 4.
     */
    private static final OrderState[] TAB_STATES = {OrderState.ALL, OrderState.WAIT_EXAMINE,
            OrderState.REJECT, OrderState.WAIT_PAY, OrderState.PAID, OrderState.BEGUN,
            OrderState.FINISH, OrderState.CANCEL};

    private TitleView mTitle;
    private TabLayout orderTabs;
    private ViewPager orderPager;

    /**
     * Kept as OrderFragment so onOrderUpdate can call refreshOrderList without casting the pager's
     * Fragment list.
     */
    private ArrayList<OrderFragment> orderFragments;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_order);
        mTitle = findViewById(R.id.m_title);
        orderTabs = findViewById(R.id.order_tabs);
        orderPager = findViewById(R.id.order_pager);
    }

    @Override
    protected void initControl() {
        orderFragments = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (OrderState state : TAB_STATES) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // The page's state text goes under the same "state" key that the intent extra uses.
            bundle.putString("state", state.getState());
            fragment.setArguments(bundle);
            orderFragments.add(fragment);
            fragments.add(fragment);
            titles.add(state.getName());
        }
        // The limit equals the tab count, so all eight pages stay created instead of only the
        // neighbours of the current page, and each one can receive refreshOrderList.
        orderPager.setOffscreenPageLimit(TAB_STATES.length);
        orderPager.setAdapter(new MyTabAdapter(getSupportFragmentManager(), fragments, titles));
        // The tabs are built from the pager's pages, so the tabs follow TAB_STATES.
        orderTabs.setupWithViewPager(orderPager);
    }

    @Override
    protected void initData() {
        // TextUtils.equals is null-safe, so a missing extra simply matches no state unless
        // getState returns null.
        String state = getIntent().getStringExtra("state");
        for (int i = 0; i < TAB_STATES.length; i++) {
            if (TextUtils.equals(TAB_STATES[i].getState(), state)) {
                setCurrentItem(i);
                // Only the first matching state is used.
                break;
            }
        }
        // The orders are not read here; they arrive through onOrderUpdate.
        OrderUtil.request(this);
    }

    @Override
    protected void initListener() {
        // The button starts with the name of the type OrderUtil currently shows.
        mTitle.setRightTv(OrderUtil.getShowingTypeName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers four types in this order; onConfirm receives the OrderType that was added
                // for the chosen row.
                ChooseTypeDialog.with(v, OrderType.class)
                        .addType(OrderType.ALL, OrderType.ALL.getName())
                        .addType(OrderType.DOOR_TO_DOOR, OrderType.DOOR_TO_DOOR.getName())
                        .addType(OrderType.CA_LOCK, OrderType.CA_LOCK.getName())
                        .addType(OrderType.TOOLS, OrderType.TOOLS.getName())
                        .callback(new ChooseTypeCallback<OrderType>() {
                            @Override
                            public void onConfirm(int position, OrderType flag, String name) {
                                // Only OrderUtil is changed here; the title and the pages are
                                // updated in onOrderUpdate.
                                OrderUtil.setShowingType(flag);
                            }
                        }).show(OrderActivity.this);
            }
        });
        OrderUtil.addOnOrderUpdateListener(this);
    }

    public void setCurrentItem(int index) {
        orderPager.setCurrentItem(index);
    }

    @Override
    public void onOrderUpdate() {
        mTitle.setRightTv(OrderUtil.getShowingTypeName());
        // Every page is refreshed, not only the visible one, because all of them stay alive.
        for (OrderFragment fragment : orderFragments) {
            fragment.refreshOrderList();
        }
    }

    @Override
    protected void onDestroy() {
        OrderUtil.removeOnOrderUpdateListener(this);
        // Runs after the listener is removed, so any update the reset sends no longer reaches this
        // activity.
        OrderUtil.reset();
        super.onDestroy();
    }
}
