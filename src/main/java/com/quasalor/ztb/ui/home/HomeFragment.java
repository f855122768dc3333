/*
 * Builds the home tab: a banner carousel, grids of offline and online training, and a news list
 * inside a pull-to-refresh scroll view whose title bar fades in as the banner scrolls away.
 * initData starts four loads: the banner request handled in requestBanner, plus requests through
 * NewsNoticeUtil, OfflineTrainUtil and OnlineTrainUtil. The update callbacks registered in
 * initListener copy each util's shared list into its adapter, and onDestroyView removes them
 * before releasing the ButterKnife binding. MainActivity also calls initData directly to reload
 * the page.
 */
package com.quasalor.ztb.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.BannerMapper;
import com.quasalor.ztb.network.request.CirculationRequest;
import com.quasalor.ztb.network.response.CirculationResponse;
import com.quasalor.ztb.ui.home.activity.CALockNoticeActivity;
import com.quasalor.ztb.ui.home.activity.DoorToDoorActivity;
import com.quasalor.ztb.ui.home.activity.MyWebActivity;
import com.quasalor.ztb.ui.home.activity.NewsNoticeActivity;
import com.quasalor.ztb.ui.home.activity.OfflineTrainActivity;
import com.quasalor.ztb.ui.home.activity.OnlineTrainFirstActivity;
import com.quasalor.ztb.ui.home.adapter.HomeNewsAdapter;
import com.quasalor.ztb.ui.home.adapter.HomeOfflineAdapter;
import com.quasalor.ztb.ui.home.adapter.HomeOnlineAdapter;
import com.quasalor.ztb.utils.newsnotice.NewsNoticeUtil;
import com.quasalor.ztb.utils.newsnotice.OnNewsNoticeUpdateListener;
import com.quasalor.ztb.utils.offlinetrain.OfflineTrainUtil;
import com.quasalor.ztb.utils.offlinetrain.OnOfflineTrainUpdateCallback;
import com.quasalor.ztb.utils.offlinetrain.OnOfflineTrainUpdateListener;
import com.quasalor.ztb.utils.onlinetrain.train.OnOnlineTrainUpdateListener;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseFragment;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.dialog.NetDialogUtil;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.GridViewInScrollView;
import com.lorrovik.alib.views.ListViewInScrollView;
import com.lorrovik.alib.views.ObservableScrollView;
import com.lorrovik.alib.views.TitleView;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayout;
import com.lorrovik.alib.views.refreshview.SwipyRefreshLayoutDirection;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment
        implements OnOfflineTrainUpdateListener, OnOnlineTrainUpdateListener,
        OnNewsNoticeUpdateListener {

    @BindView(R.id.m_title)
    TitleView mTitle;
    @BindView(R.id.refresh_srl)
    SwipyRefreshLayout refreshSrl;
    @BindView(R.id.ob_scroll_view)
    ObservableScrollView obScrollView;
    @BindView(R.id.m_banner)
    Banner mBanner;
    @BindView(R.id.offline_train_gv)
    GridViewInScrollView offlineTrainGv;
    @BindView(R.id.online_train_gv)
    GridViewInScrollView onlineTrainGv;
    @BindView(R.id.news_lv)
    ListViewInScrollView newsLv;
    /**
     * Released in onDestroyView; after that the bound view fields are null, which requestBanner
     * checks.
     */
    Unbinder unbinder;

    private HomeOfflineAdapter homeOfflineAdapter;
    private HomeOnlineAdapter homeOnlineAdapter;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Replaced by each banner response and read by position in the banner click listener; null
     * until the first response arrives.
     */
    private ArrayList<BannerMapper> bannerMappers;

    @Override
    protected View bindView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Pages the banner every 8000 ms.
        mBanner.setDelayTime(8000);
    }

    @Override
    public void initData() {
        //首页轮播图
        requestBanner();
        //最新公告
        NewsNoticeUtil.request(getActivity());
        //线下培训
        NetDialogUtil.getInstance().show(getActivity());
        // The loading dialog shown just before this call is hidden only in this callback, so it
        // covers the offline training load alone.
        OfflineTrainUtil.request(getActivity(), new OnOfflineTrainUpdateCallback() {
            @Override
            public void callback() {
                NetDialogUtil.getInstance().hide();
            }
        }, false);
        //线上培训
        OnlineTrainUtil.request(getActivity());
    }

    @Override
    protected void initControl() {
        //最新公告
        homeNewsAdapter = new HomeNewsAdapter(getActivity());
        newsLv.setAdapter(homeNewsAdapter);
        //线下培训
        homeOfflineAdapter = new HomeOfflineAdapter(getActivity());
        offlineTrainGv.setAdapter(homeOfflineAdapter);
        //线上培训
        homeOnlineAdapter = new HomeOnlineAdapter(getActivity());
        onlineTrainGv.setAdapter(homeOnlineAdapter);
    }

    @Override
    protected void initListener() {
        //刷新
        refreshSrl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Reruns every load and stops the refresh spinner at once instead of waiting for
                // the responses.
                initData();
                refreshSrl.setRefreshing(false);
            }
        });
        //滚动
        obScrollView.setScrollChangeListener(new ObservableScrollView.ScrollChangeListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
                                        int oldy) {
                // Recomputed on every scroll change, so the title background, shadow, bottom line
                // and text color track the banner position continuously.
                float alpha = getTitleAlpha();
                mTitle.setContentBgColor(getTitleAlphaBg(alpha,
                        ContextCompat.getColor(getActivity(), R.color.white)));
                mTitle.setShameBgColor(getTitleAlphaBg(alpha,
                        ContextCompat.getColor(getActivity(), R.color.shadow_light_bg)));
                mTitle.setBottomLineColor(getTitleAlphaBg(alpha,
                        ContextCompat.getColor(getActivity(), R.color.line)));
                mTitle.setContentTcColor(getTitleAlphaTc(alpha));
            }
        });
        //轮播图点击
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks before the first banner response are ignored, as are banners with an
                // empty link; position indexes the same list that was passed to setImages.
                if (bannerMappers != null &&
                        !TextUtils.isEmpty(bannerMappers.get(position).getAdvertisingUrl())) {
                    Bundle bundle = new Bundle();
                    // The link is handed to MyWebActivity under the key "item".
                    bundle.putString("item", bannerMappers.get(position).getAdvertisingUrl());
                    JumpIntent.jump(getActivity(), MyWebActivity.class, bundle);
                }
            }
        });
        //监听
        NewsNoticeUtil.addOnNewsNoticeUpdateListener(this);
        OfflineTrainUtil.addOnOfflineTrainUpdateListener(this);
        OnlineTrainUtil.addOnOnlineTrainUpdateListener(this);
    }


    @Override
    public void onDestroyView() {
        //监听
        NewsNoticeUtil.removeOnNewsNoticeUpdateListener(this);
        OfflineTrainUtil.removeOnOfflineTrainUpdateListener(this);
        OnlineTrainUtil.removeOnOnlineTrainUpdateListener(this);
        super.onDestroyView();
        // Unbinding happens after super.onDestroyView, and from then on the bound views are null.
        unbinder.unbind();
    }

    //线下培训点击
    @OnClick({R.id.offline_more_tv, R.id.offline_more_ll})
    public void jumpToOfflineList(View v) {
        JumpIntent.jump(getActivity(), OfflineTrainActivity.class);
    }

    @OnItemClick(R.id.offline_train_gv)
    public void onOfflineItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is resolved through the adapter, so it matches the list last passed
        // to refresh.
        OfflineTrainUtil.jumpDetail(getActivity(), homeOfflineAdapter.getItem(position));
    }

    //线上培训点击
    @OnClick({R.id.online_more_tv, R.id.online_more_ll})
    public void jumpToOnlineList(View v) {
        JumpIntent.jump(getActivity(), OnlineTrainFirstActivity.class);
    }

    @OnItemClick(R.id.online_train_gv)
    public void onOnlineItemClick(AdapterView<?> parent, View view, int position, long id) {
        OnlineTrainUtil.open(getActivity(), homeOnlineAdapter.getItem(position));
    }

    //入户拜访
    @OnClick(R.id.door_to_door)
    public void jumpToDoorToDoor(View v) {
        JumpIntent.jump(getActivity(), DoorToDoorActivity.class);
    }

    //CA锁
    @OnClick(R.id.ca_lock)
    public void jumpToCALock(View v) {
        JumpIntent.jump(getActivity(), CALockNoticeActivity.class);
    }

    //最新公告点击
    @OnClick(R.id.more_news_tv)
    public void jumpToNewsNotice(View v) {
        JumpIntent.jump(getActivity(), NewsNoticeActivity.class);
    }

    @OnItemClick(R.id.news_lv)
    public void onNewsItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsNoticeUtil.read(getActivity(), homeNewsAdapter.getItem(position));
    }

    /**
     * Returns 0 when the banner is fully below the title and 1 once its bottom reaches the title.
     * Example with a title height of 100 and mBanner.getBottom() of 500 (original gap 400): a
     * screen bottom of 500 gives gap 400 and returns 0; a screen bottom of 300 gives 200/400 and
     * returns 0.5; a screen bottom of 50 is clamped to 100, giving gap 0 and returning 1.
     */
    private float getTitleAlpha() {
        //Banner左上角位置
        int[] banner_xy = new int[2];
        // The banner's on-screen position changes as the view scrolls; the clamping below keeps
        // banner_bottom between the title height and mBanner.getBottom().
        mBanner.getLocationOnScreen(banner_xy);
        //Banner底部位置
        int banner_bottom = banner_xy[1] + mBanner.getHeight();
        //底部坐标少于title高度，按照title高度算
        if (banner_bottom < mTitle.getHeight())
            banner_bottom = mTitle.getHeight();
        //底部坐标大于banner底部，按照banner底部算
        if (banner_bottom > mBanner.getBottom())
            banner_bottom = mBanner.getBottom();
        //原始间距
        float original_gap = mBanner.getBottom() - mTitle.getHeight();
        //当前间距
        float now_gap = banner_bottom - mTitle.getHeight();
        //间距百分比
        float alpha = now_gap / original_gap;
        // Inverted so the title gets more opaque as the banner scrolls away.
        return 1.0f - alpha;
    }

    /**
     * Scales only the color's own alpha byte and keeps its RGB. The unsigned shift reads that byte
     * as 0 to 255. Example: 0xFFFFFFFF at alpha 0.5 gives (int)(255 * 0.5 + 0.5) = 128, so the
     * result is 0x80FFFFFF.
     */
    private int getTitleAlphaBg(float alpha, int opaque_color) {
        int content_bg_alpha = opaque_color >>> 24;
        int content_bg_color = opaque_color & 0xFFFFFF;
        return (((int) (content_bg_alpha * alpha + 0.5f)) << 24) + content_bg_color;
    }

    /**
     * Blends each channel linearly from white at alpha 0 to text_black at alpha 1, rounding by
     * adding 0.5. Example for one channel of 51 in text_black against 255 in white at alpha 0.25:
     * text_alpha is 0.75, so (255 - 51) * 0.75 + 51 + 0.5 = 204.5, which truncates to 204. The
     * alpha bytes of both colors are dropped, and Color.rgb returns an opaque color.
     */
    private int getTitleAlphaTc(float alpha) {
        float text_alpha = 1.0f - alpha;
        int text_black = ContextCompat.getColor(getActivity(), R.color.text_black);
        int white = ContextCompat.getColor(getActivity(), R.color.white);
        int text_black_red = (text_black & 0xFF0000) >>> 16;
        int text_black_green = (text_black & 0x00FF00) >>> 8;
        int text_black_blue = text_black & 0x0000FF;
        int white_red = (white & 0xFF0000) >>> 16;
        int white_green = (white & 0x00FF00) >>> 8;
        int white_blue = white & 0x0000FF;
        int red = (int) ((white_red - text_black_red) * text_alpha + text_black_red + 0.5f);
        int green = (int) ((white_green - text_black_green) * text_alpha + text_black_green + 0.5f);
        int blue = (int) ((white_blue - text_black_blue) * text_alpha + text_black_blue + 0.5f);
        return Color.rgb(red, green, blue);
    }

    /**
     * The response is cast to CirculationResponse, and its data list becomes both the banner's
     * image list and bannerMappers.
     */
    private void requestBanner() {
        NetWork.request(getActivity(), new CirculationRequest(), new OnSuccessResponse() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                CirculationResponse response = (CirculationResponse) baseResponse;
                // Stored before the view check, so a later click listener would see the newest
                // list even if this response arrived while the view was gone.
                bannerMappers = response.getData();
                // The view may have been destroyed (and unbound) before the answer came.
                if (mBanner == null) return;
                mBanner.setImages(bannerMappers)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Each path is one BannerMapper from the list given to setImages;
                                // its image name is appended to the server root under /www/upload/
                                // to form the URL that Glide loads.
                                Glide.with(getActivity())
                                        .load(NetWork.getServerRoot() + "/www/upload/" + ((BannerMapper) path).getAdvertisingImage())
                                        .into(imageView);
                            }
                        }).start();
            }
        });
    }

    @Override
    public void onNewsNoticeUpdate() {
        // The news list shows NewsNoticeUtil's full list, while the two training grids take the
        // home-specific lists from their utils.
        homeNewsAdapter.refresh(NewsNoticeUtil.allList);
    }

    @Override
    public void onOfflineTrainUpdate() {
        homeOfflineAdapter.refresh(OfflineTrainUtil.getHomeTrainList());
    }

    @Override
    public void onOnlineTrainUpdate() {
        homeOnlineAdapter.refresh(OnlineTrainUtil.homeTrainList);
    }
}
