/*
 * Looks up the detail page's video container, title bar, player, tab strip and pager in a root
 * view and assigns them to the activity's fields. It then wires the play button to videoPlay
 * through a debouncing click listener. The play button is not stored in the activity; this object
 * keeps it so unbind can remove its click listener. unbind nulls all five fields and throws if
 * called a second time.
 */
package com.quasalor.ztb.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.quasalor.ztb.R;
import com.lorrovik.alib.views.TitleView;

public class OnlineTrainDetailActivity_ViewBinding implements Unbinder {
    private OnlineTrainDetailActivity target;

    private View playBtView;

    @UiThread
    public OnlineTrainDetailActivity_ViewBinding(OnlineTrainDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineTrainDetailActivity_ViewBinding(final OnlineTrainDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different class, so a layout
        // change fails here rather than as a later null field.
        target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TitleView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JZVideoPlayerStandard.class);
        target.onlineTabs = Utils.findRequiredViewAsType(source, R.id.online_tabs, "field 'onlineTabs'", TabLayout.class);
        target.onlinePager = Utils.findRequiredViewAsType(source, R.id.online_pager, "field 'onlinePager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.play_bt, "method 'videoPlay'");
        playBtView = view;
        // Debouncing suppresses clicks arriving in rapid succession, so one tap reaches videoPlay
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.videoPlay(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineTrainDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoRl = null;
        target.mTitle = null;
        target.videoPlayer = null;
        target.onlineTabs = null;
        target.onlinePager = null;

        playBtView.setOnClickListener(null);
        playBtView = null;
    }
}
