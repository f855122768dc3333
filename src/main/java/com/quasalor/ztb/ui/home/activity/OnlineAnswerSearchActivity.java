/*
 * Searches online answers as the user types and opens a tapped result in
 * OnlineAnswerDetailActivity. Every text change re-runs AnswerUtil.searchAnswerList and refills
 * the adapter; the list's empty view shows either a hint to enter a keyword or a no-results
 * message. The search button and the keyboard's search action do not search again. They only hide
 * the keyboard or show a toast, based on what the list already holds.
 */
package com.quasalor.ztb.ui.home.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.adapter.OnlineAnswerAdapter;
import com.quasalor.ztb.utils.onlinetrain.answer.AnswerUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.PhoneUtil;
import com.lorrovik.alib.utils.ToastUtils;

public class OnlineAnswerSearchActivity extends BaseActivity {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    @BindView(R.id.online_answer_lv)
    ListView onlineAnswerLv;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_answer_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        try {
            // An optional starting keyword is passed under "key"; it is written into the search
            // box.
            String searchKey = getIntent().getStringExtra("key");
            searchEt.setText(searchKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initControl() {
        onlineAnswerAdapter = new OnlineAnswerAdapter(this);
        onlineAnswerLv.setAdapter(onlineAnswerAdapter);
        onlineAnswerLv.setEmptyView(emptyTv);
    }

    @Override
    protected void initListener() {
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onClickSearch(searchEt);
                    return true;
                }
                return false;
            }
        });
    }

    @OnTextChanged(value = R.id.search_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onSearchTextChange(Editable editable) {
        // The empty view's text depends on the input: an empty box asks for a keyword, while any
        // text with no hits shows the no-results message.
        if (TextUtils.isEmpty(editable)) {
            emptyTv.setText("请输入关键词");
        } else {
            emptyTv.setText("未找到相关结果");
        }
        // Runs on every edit, including when the box becomes empty, so the list always matches the
        // current text.
        onlineAnswerAdapter.refresh(AnswerUtil.searchAnswerList(editable.toString()));
    }

    @OnClick(R.id.confirm_tv)
    public void onClickSearch(View view) {
        // The list is already filtered by now. This only rejects an empty key, hides the keyboard,
        // and warns when the adapter holds no items.
        String key = searchEt.getText().toString();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入关键词");
        } else {
            PhoneUtil.closeKeyBoard(this, searchEt.getWindowToken());
            if (onlineAnswerAdapter.getCount() == 0) {
                ToastUtils.show("未找到相关结果");
            }
        }
    }


    @OnItemClick(R.id.online_answer_lv)
    public void onAnswerItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The tapped answer is passed under "item", the key OnlineAnswerDetailActivity reads.
        bundle.putSerializable("item", onlineAnswerAdapter.getItem(position));
        JumpIntent.jump(this, OnlineAnswerDetailActivity.class, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus, such as when a result is
        // opened.
        PhoneUtil.closeKeyBoard(this, searchEt.getWindowToken());
    }


    private OnlineAnswerAdapter onlineAnswerAdapter;
}
