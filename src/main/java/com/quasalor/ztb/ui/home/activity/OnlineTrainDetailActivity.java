/*
 * Plays one online course video and shows its details. The course is read from
 * OnlineTrainUtil.detailingTrain, and its video file and cover image become URLs under the server
 * root. Three tab pages (intro, related, recommended) sit under the player, whose area is sized to
 * 16:9 of the screen width. A player user-action listener records the first start tap through
 * OnlineTrainUtil.learn and toggles the title bar. It is registered in initListener and onResume
 * and removed in onPause, which also releases all videos. The title's right icon opens a share
 * dialog for the same video.
 */
package com.quasalor.ztb.ui.home.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.ui.home.adapter.MyTabAdapter;
import com.quasalor.ztb.ui.home.dialog.ShareDialog;
import com.quasalor.ztb.ui.home.fragment.OnlineTrainDetailInfoFragment;
import com.quasalor.ztb.ui.home.fragment.OnlineTrainDetailRecommendFragment;
import com.quasalor.ztb.ui.home.fragment.OnlineTrainDetailRelatedFragment;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseActivity;
import com.lorrovik.alib.views.TitleView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：在线课堂详情页面
 */
public class OnlineTrainDetailActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.video_player)
    JZVideoPlayerStandard videoPlayer;
    @BindView(R.id.online_tabs)
    TabLayout onlineTabs;
    @BindView(R.id.online_pager)
    ViewPager onlinePager;
    @BindView(R.id.video_rl)
    RelativeLayout videoRl;

    private List<String> list_title;

    private List<Fragment> list_fragment;

    private MyTabAdapter fAdapter;

    private OnlineTrain mData;

    /**
     * True until the first start-icon tap after initData, so learn is called at most once per page
     * load.
     */
    private boolean firstPlay;

    /**
     * The player's listener is static: it is set while this page is in front and cleared when it
     * pauses, so it does not keep a closed page.
     */
    private JZUserAction userAction;

    public OnlineTrainDetailActivity() {
        super();
        statusBarIsLight = false;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_train_detail);
        ButterKnife.bind(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;/*获取的是设备的实际分辨率的宽度*/

        ViewGroup.LayoutParams layoutParams = videoRl.getLayoutParams();
        // Integer math divides before multiplying, so a 1080-pixel width gives 1080 / 16 = 67,
        // times 9 = 603 pixels, slightly under the exact 607.5.
        layoutParams.height = w_screen / 16 * 9;
        videoRl.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        firstPlay = true;

        try {
            // The course comes from a static field that must be set before this activity opens. If
            // it is null, the NPE is caught below and the page closes.
            mData = OnlineTrainUtil.detailingTrain;
            // These are static player settings, so they apply to every player in the app, not just
            // this one: progress is not saved and full screen is forced to landscape.
            JZVideoPlayer.SAVE_PROGRESS = false;
            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // The video URL is the server root, then /www/video/, then the course file name; the
            // share listener builds the same URL again.
            videoPlayer.setUp(NetWork.getServerRoot() + "/www/video/" + mData.getDetail().getOnTrainFile(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(NetWork.getServerRoot() + "/www/upload/" + mData.getDetail().getOnTrainImage())
                    .into(videoPlayer.thumbImageView);

            /*创建Fragment集合，添加，存对应的页面*/
            list_fragment = new ArrayList<>();
            // The three fragments here and the three titles below are added in matching order and
            // passed to MyTabAdapter together.
            list_fragment.add(new OnlineTrainDetailInfoFragment());
            list_fragment.add(new OnlineTrainDetailRelatedFragment());
            list_fragment.add(new OnlineTrainDetailRecommendFragment());
            /*Tab标题集合，添加，存标题*/
            list_title = new ArrayList<>();
            list_title.add("简介");
            list_title.add("相关课程");
            list_title.add("推荐课程");
            /*Tab固定的显示模式*/
            onlineTabs.setTabMode(TabLayout.MODE_FIXED);
            /*以下就和ViewPager设置一模一样*/
            fAdapter = new MyTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
            onlinePager.setAdapter(fAdapter);
            /*TabLayout关联到ViewPager*/
            onlineTabs.setupWithViewPager(onlinePager);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            finish();
        }
    }

    @Override
    protected void initControl() {
    }

    @Override
    protected void initListener() {
        mTitle.setRightIv(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the share content from the current course on each tap: the raw video URL
                // as link, the cover image as thumbnail and the course name as description.
                ShareDialog.get()
                        .url(NetWork.getServerRoot() + "/www/video/" + mData.getDetail().getOnTrainFile())
                        .thumb(NetWork.getServerRoot() + "/www/upload/" + mData.getDetail().getOnTrainImage())
                        .title("来自招投帮的走心分享")
                        .description(mData.getDetail().getOnTrainName())
                        .show(OnlineTrainDetailActivity.this);
            }
        });

        // Assigning inside the call keeps the same listener in userAction, so onResume can
        // register it again after onPause clears it.
        JZVideoPlayerStandard.setJzUserAction(userAction = new JZUserAction() {

            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // Only the start-icon action counts, and only once; every action, including that
                // one, then goes on to the title visibility check.
                if (type == JZUserAction.ON_CLICK_START_ICON && firstPlay) {
                    firstPlay = false;
                    OnlineTrainUtil.learn(OnlineTrainDetailActivity.this);
                }

                // the title bar is hidden while the player is not in the normal window
                if (type == JZUserAction.ON_QUIT_FULLSCREEN || screen == JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL) {
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so it can deliver the outcome of a share
        // that returned through another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.play_bt)
    public void videoPlay(View v) {
        // Starts playback only from the idle or finished state, by simulating a tap on the
        // player's own start button so the player's start handling runs; in other states the tap
        // does nothing.
        if (videoPlayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_NORMAL
                || videoPlayer.currentState == JZVideoPlayerStandard.CURRENT_STATE_AUTO_COMPLETE) {
            videoPlayer.onClick(videoPlayer.startButton);
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, such as to leave full screen,
        // and then the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback once the page leaves the front. Clearing the static
        // listener keeps it from acting on this page while it is hidden.
        JZVideoPlayer.releaseAllVideos();
        JZVideoPlayerStandard.setJzUserAction(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the listener removed in onPause; userAction is null until initListener has run.
        JZVideoPlayerStandard.setJzUserAction(userAction);
    }
}
