/*
 * Lists trainings recommended for the training currently in OnlineTrainUtil.detailingTrain.
 * initControl creates the adapter and attaches it to the list, and initData fills it from
 * OnlineTrainUtil.getRecommendTrainList. Tapping a row opens that training through
 * OnlineTrainUtil.open and closes the hosting activity. An empty list shows the empty text view
 * instead.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.ui.home.adapter.OnlineTrainSecondAdapter;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseFragment;

/**
 * FUNCTION :  在线培训详情中 推荐培训列表 的 碎片
 */
public class OnlineTrainDetailRecommendFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.online_train_lv)ListView onlineTrainLv;
    @BindView(R.id.empty_tv)TextView emptyTv;
    OnlineTrainSecondAdapter onlineTrainSecondAdapter;
    private OnlineTrain mData;
    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_online_train_detail_recommend, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // The ListView shows emptyTv whenever the adapter has no rows, including when loading
        // fails.
        onlineTrainLv.setEmptyView(emptyTv);
    }

    @Override
    public void initData() {
        try{
            mData = OnlineTrainUtil.detailingTrain;
            // The recommended list is worked out from the current detail training. Any failure is
            // printed and leaves the list empty, so emptyTv shows.
            onlineTrainSecondAdapter.refresh(OnlineTrainUtil.getRecommendTrainList(mData));
        }catch (Throwable e){e.printStackTrace();}

    }

    @Override
    protected void initControl() {
        // initData fills this adapter, so it has to be created before initData runs. Otherwise the
        // refresh fails inside the try and is only printed.
        onlineTrainSecondAdapter = new OnlineTrainSecondAdapter(getActivity());
        onlineTrainLv.setAdapter(onlineTrainSecondAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @OnItemClick(R.id.online_train_lv)
    public void onItemClick(AdapterView<?> adapterView,View view,int position,long id){
        // The tapped row's training is opened, and the current activity then finishes, so the new
        // detail replaces this one instead of stacking on top of it.
        OnlineTrainUtil.open(getActivity(),onlineTrainSecondAdapter.getItem(position));
        getActivity().finish();
    }

}
