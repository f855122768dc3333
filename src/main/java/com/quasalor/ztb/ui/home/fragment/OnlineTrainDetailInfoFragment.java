/*
 * Fills a training-detail panel from the shared OnlineTrainUtil.detailingTrain: name, learner
 * count, price, speaker avatar, speaker name, speaker info and content. initData reads that object
 * once into mData. After that, each training update rewrites only the learner count, read from the
 * same object. The update listener is registered in initListener and removed in onDestroyView
 * before the views are unbound.
 */
package com.quasalor.ztb.ui.home.fragment;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.utils.onlinetrain.train.OnOnlineTrainUpdateListener;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * FUNCTION :  在线培训详情的碎片：名称、学习人数、价格、讲师与内容
 */
public class OnlineTrainDetailInfoFragment extends BaseFragment implements OnOnlineTrainUpdateListener {

    Unbinder unbinder;
    @BindView(R.id.name_tv)TextView nameTv;
    @BindView(R.id.num_tv)TextView numTv;
    @BindView(R.id.price_tv)TextView priceTv;
    @BindView(R.id.speaker_head_iv)CircleImageView speakerHeadIv;
    @BindView(R.id.speaker_name_tv)TextView speakerNameTv;
    @BindView(R.id.speaker_info_tv)TextView speakerInfoTv;
    @BindView(R.id.content_tv)TextView contentTv;
    /**
     * Points at the same object as OnlineTrainUtil.detailingTrain at the time initData ran.
     * onOnlineTrainUpdate rereads its count, so the text follows changes made to that object.
     */
    private OnlineTrain mData;
    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_online_train_detail_info, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Every field is set inside one try. The first failure stops the rest, leaves later views
        // at their layout defaults, and is only printed.
        try{
            mData = OnlineTrainUtil.detailingTrain;
            nameTv.setText(mData.getDetail().getOnTrainName());
            // With a learner sum of 12 this shows "12人学过".
            numTv.setText(mData.getOnTrainSum()+"人学过");
            // A free training shows "免费" in the theme colour. Otherwise the price appears in red
            // after a yen sign, so a price of 99 shows "¥99".
            if(mData.getDetail().isFree()){
                priceTv.setTextColor(ContextCompat.getColor(getActivity(),R.color.theme_color));
                priceTv.setText("免费");
            }else{
                priceTv.setTextColor(ContextCompat.getColor(getActivity(),R.color.red));
                priceTv.setText("\u00a5"+mData.getDetail().getOnTrainPrice());
            }
            // The avatar URL is the server root, then "/www/upload/", then the speaker head file
            // name. The placeholder shows until the image loads, and dontAnimate skips Glide's
            // transition on the circular view.
            Glide.with(getActivity()).load(NetWork.getServerRoot() + "/www/upload/"+mData.getDetail().getOnSpeakerHead()).placeholder(R.mipmap.me_img_no_login).dontAnimate().into(speakerHeadIv);
            speakerNameTv.setText(mData.getDetail().getOnTrainSpeaker());
            speakerInfoTv.setText(mData.getDetail().getOnSpeakerInfo());
            contentTv.setText(mData.getDetail().getOnTrainContent());
        }catch (Throwable e){e.printStackTrace();}
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {
        OnlineTrainUtil.addOnOnlineTrainUpdateListener(OnlineTrainDetailInfoFragment.this);
    }

    @Override
    public void onOnlineTrainUpdate() {
        // Only the learner count is refreshed. The other fields keep what initData wrote.
        numTv.setText(mData.getOnTrainSum()+"人学过");
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before the unbind, so a later update cannot write to a view that has
        // been cleared.
        OnlineTrainUtil.removeOnOnlineTrainUpdateListener(OnlineTrainDetailInfoFragment.this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
