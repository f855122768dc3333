/*
 * Hosts the online learning home screen as two fixed tabs over a ViewPager: the course list at
 * index 0 and the answer section at index 1. setupWithViewPager links the tab strip to the pager,
 * and the fragments and titles are added in matching order. When the answer tab is selected while
 * AnswerUtil's shared answer list is still null or empty, a request for it is started.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.MyTabAdapter;
import com.quasalor.ztb.ui.home.fragment.OnlineAnswerFirstFragment;
import com.quasalor.ztb.ui.home.fragment.OnlineTrainFirstFragment;
import com.quasalor.ztb.utils.onlinetrain.answer.AnswerUtil;
import com.lorrovik.alib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：在线课堂首页
 */
public class OnlineTrainFirstActivity extends BaseActivity {

    @BindView(R.id.online_tabs)
    TabLayout onlineTabs;
    @BindView(R.id.online_pager)
    ViewPager onlinePager;

    private List<String> list_title;

    private List<Fragment> list_fragment;

    private MyTabAdapter fAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_train_first);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        /*创建Fragment集合，添加，存对应的页面*/
        list_fragment = new ArrayList<>();
        // Index 1 must stay the answer fragment, because the page listener checks position == 1 to
        // load answers.
        list_fragment.add(new OnlineTrainFirstFragment());
        list_fragment.add(new OnlineAnswerFirstFragment());
        /*Tab标题集合，添加，存标题*/
        list_title = new ArrayList<>();
        list_title.add("在线课程");
        list_title.add("在线答疑");
        /*Tab固定的显示模式*/
        onlineTabs.setTabMode(TabLayout.MODE_FIXED);
        /*以下就和ViewPager设置一模一样*/
        fAdapter = new MyTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        onlinePager.setAdapter(fAdapter);
        /*TabLayout关联到ViewPager*/
        onlineTabs.setupWithViewPager(onlinePager);
    }

    @Override
    protected void initControl() {
    }

    @Override
    protected void initListener() {
        onlinePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The check runs on each selection of tab 1. A load that left the list null or
                // empty is requested again the next time the tab is chosen, and a filled list is
                // reused without a new request.
                if (position == 1 && (null == AnswerUtil.allTypeAndAnswerList || AnswerUtil.allTypeAndAnswerList.size() == 0))
                    AnswerUtil.request(OnlineTrainFirstActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
