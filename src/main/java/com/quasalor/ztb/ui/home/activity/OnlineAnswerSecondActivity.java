/*
 * Shows the answers for one category chosen on an earlier screen. The category id and name arrive
 * as the intent extras "id" and "name". The name becomes the title, and the answers for that id
 * are fetched from AnswerUtil and put into the list adapter. Tapping a row puts that answer into a
 * Bundle and opens the detail screen.
 */
package com.quasalor.ztb.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.OnlineAnswerAdapter;
import com.quasalor.ztb.utils.onlinetrain.answer.AnswerUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.TitleView;

/**
 * 类：在线答疑第二页
 */
public class OnlineAnswerSecondActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.online_answer_lv)
    ListView onlineAnswerLv;

    private OnlineAnswerAdapter onlineAnswerAdapter;
    private String mTypeId, mTypeName;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_answer_second);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        try {
            mTypeId = getIntent().getStringExtra("id");
            mTypeName = getIntent().getStringExtra("name");
            // An empty or missing name keeps whatever title the layout gave the title bar.
            if (!TextUtils.isEmpty(mTypeName))
                mTitle.setTitle(mTypeName);
            // Relies on the adapter created in initControl. Any exception from the lookup or the
            // refresh is only printed, so the page stays open with an unchanged list.
            onlineAnswerAdapter.refresh(AnswerUtil.getAnswerListByType(mTypeId));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initControl() {
        onlineAnswerAdapter = new OnlineAnswerAdapter(this);
        onlineAnswerLv.setAdapter(onlineAnswerAdapter);
    }

    @Override
    protected void initListener() {
    }

    @OnItemClick(R.id.online_answer_lv)
    public void onAnswerItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current list directly, and the item must be Serializable
        // for putSerializable under the key "item".
        bundle.putSerializable("item", onlineAnswerAdapter.getItem(position));
        JumpIntent.jump(this, OnlineAnswerDetailActivity.class, bundle);
    }
}
