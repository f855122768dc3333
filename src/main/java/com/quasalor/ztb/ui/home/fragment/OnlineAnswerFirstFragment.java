/*
 * Shows the first online-answer screen: a list of question categories, a keyword search box and a
 * support-phone button. The category list starts empty and is filled only when AnswerUtil reports
 * an update to the registered listener. Each update replaces the adapter contents with
 * AnswerUtil.getAnswerTypeList(). A search, started from the keyboard's search key or from the
 * icon, opens the search screen with the keyword. A category tap opens the second answer screen
 * with that category's id and name. onDestroyView unregisters from AnswerUtil and calls its
 * destroy before the views are unbound.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.ui.home.activity.OnlineAnswerSearchActivity;
import com.quasalor.ztb.ui.home.activity.OnlineAnswerSecondActivity;
import com.quasalor.ztb.ui.home.adapter.OnlineAnswerAdapter;
import com.quasalor.ztb.ui.home.dialog.OnlineAnswerSupportDialog;
import com.quasalor.ztb.utils.onlinetrain.answer.AnswerUtil;
import com.quasalor.ztb.utils.onlinetrain.answer.OnOnlineAnswerUpdateListener;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.ui.simple.prompt.OnDialogConfirmListener;
import com.lorrovik.alib.ui.simple.prompt.PromptYNDialog;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.utils.PhoneUtil;
import com.lorrovik.alib.utils.ToastUtils;

/**
 * FUNCTION : 在线答疑的第一个Fragment：问题分类列表、关键词搜索与客服电话
 */
public class OnlineAnswerFirstFragment extends BaseFragment implements OnOnlineAnswerUpdateListener{

    /**
     * Returned by ButterKnife.bind in bindView. It is released in onDestroyView, which is the only
     * place the bound views are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.search_et)EditText searchEt;
    @BindView(R.id.answer_lv)ListView answerLv;
    private OnlineAnswerAdapter onlineAnswerAdapter;

    @Override
    protected View bindView(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container. The base
        // fragment decides where the view is attached.
        View view = inflater.inflate(R.layout.fragment_online_answer_first, null);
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
        // onOnlineAnswerUpdate writes into this adapter, so it has to exist before AnswerUtil
        // delivers its first update.
        onlineAnswerAdapter = new OnlineAnswerAdapter(getActivity(),true);
        answerLv.setAdapter(onlineAnswerAdapter);
    }

    @Override
    protected void initListener() {
        // Registering is what fills the list. No initial load happens in this fragment, so the
        // list stays empty until AnswerUtil calls back.
        AnswerUtil.addOnOnlineAnswerUpdateListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed, by returning true. Any other
                // action returns false and keeps the default behaviour.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ){
                    // Goes through the same method as the search icon, so both routes apply the
                    // same empty check.
                    onClickSearch(searchEt);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens before unbind so that a late update cannot reach the adapter after
        // the views are gone.
        AnswerUtil.removeOnOnlineAnswerUpdateListener(OnlineAnswerFirstFragment.this);
        AnswerUtil.destroy();
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.search_iv)
    public void onClickSearch(View view){
        String keyStr = searchEt.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length. Empty input shows a toast and
        // stops, but "  " (spaces only) passes and is sent as the keyword.
        if(TextUtils.isEmpty(keyStr)){
            ToastUtils.show("请输入关键词");return;
        }
        // The keyboard is hidden, using the field's window token, before the next screen opens.
        PhoneUtil.closeKeyBoard(getActivity(),searchEt.getWindowToken());
        Bundle bundle = new Bundle();
        // The keyword travels to the search screen in the "key" extra.
        bundle.putString("key",keyStr);
        JumpIntent.jump(getActivity(),OnlineAnswerSearchActivity.class,bundle);
    }

    @OnItemClick(R.id.answer_lv)
    public void onAnswerTypeItemClick(AdapterView<?>adapterView ,View view,int i,long l){
        Bundle bundle = new Bundle();
        // Position i is the tapped row. The category's atid becomes the "id" extra and its issue
        // type becomes the "name" extra.
        bundle.putString("id",onlineAnswerAdapter.getItem(i).getAtid());
        bundle.putString("name",onlineAnswerAdapter.getItem(i).getIssueType());
        JumpIntent.jump(getActivity(), OnlineAnswerSecondActivity.class,bundle);
    }
    @OnClick(R.id.support_iv)
    public void showSupportDialog(View view){
        // Calling takes two steps. The support dialog hands back a chosen phone number, then a
        // yes/no prompt shows that number, and only the confirm button dials it.
        OnlineAnswerSupportDialog.show(getActivity(), new OnlineAnswerSupportDialog.OnClickCallCallback() {
            @Override
            public void callback(final String phone) {
                PromptYNDialog.get().title("是否呼叫").prompt(phone).yesText("呼叫").noText("取消")
                        .callback(new OnDialogConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PhoneUtil.call(getActivity(),phone);
                            }
                        })
                        .show(getActivity());
            }
        });
    }


    @Override
    public void onOnlineAnswerUpdate() {
        // Replaces the whole adapter contents with AnswerUtil's current category list each time an
        // update arrives.
        onlineAnswerAdapter.refresh(AnswerUtil.getAnswerTypeList());
    }
}
