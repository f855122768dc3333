/*
 * Shows a one-time pager of guide pages and records in the app's SharedPreferences that it has
 * been seen. Callers chain addGuide, showSkip and beginText, then call show. show appends a
 * trailing blank page and opens the dialog only when the stored flag is absent. createDialogView
 * then binds views, sets the exit animation, attaches the pager adapter and IndicatorAdapter, and
 * wires listeners in that order, because the indicator and scroll code read guidePager and
 * guideResList. Swiping onto the blank page fades the shadow and closes without animation, while
 * the begin and skip buttons close with it.
 */
package com.lorrovik.alib.ui.simple.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.lorrovik.alib.R;
import com.lorrovik.alib.base.BaseDialog;
import com.lorrovik.alib.views.TextImage;

import java.util.ArrayList;
import java.util.List;

public class GuideDialog extends BaseDialog {
    /**
     * Key and value are written to the preferences file named after the package; firstUse treats
     * any other stored value, or none, as not yet seen.
     */
    final static String GUIDE_TAG_KEY = "first_use";
    final static String GUIDE_TAG_VALUE = "true_first_uses";
    final static boolean DEBUG = false;
    ViewPager guidePager;
    GuideAdapter guideAdapter;
    LinearLayout beginLl, skipLl, indicatorLl;
    TextImage beginTi, skipTi;
    //列表
    List<Integer> guideResList;
    //开始文字
    String beginText;
    boolean isShowSkip;

    @Override
    protected View createDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.guide_dialog, container, false);
        setClickBackToDismiss(false);
        initView(view);
        initAnimation(view);
        // This must run after initView, because IndicatorAdapter.with reads guidePager and
        // indicatorLl. The adapter also needs guideResList, which show has already made non-null.
        initAdapter();
        initListener();
        return view;
    }
    private void initView(View view) {
        guidePager = view.findViewById(R.id.guide_pager);
        beginLl = view.findViewById(R.id.begin_ll);
        skipLl = view.findViewById(R.id.skip_ll);
        indicatorLl = view.findViewById(R.id.indicator_ll);
        beginTi = view.findViewById(R.id.begin_ti);
        if (!TextUtils.isEmpty(beginText)) {
            beginTi.setText(beginText);
        }
        // Begin starts hidden even when text is set; scrollButtons shows it only while the last
        // two real pages are in view.
        beginTi.setVisibility(View.GONE);
        skipTi = view.findViewById(R.id.skip_ti);
        if (isShowSkip){
            skipTi.setVisibility(View.VISIBLE);
        }else{
            skipTi.setVisibility(View.GONE);
        }
    }
    private void initAnimation(View view) {
        // Slides the view left by its own full width with no vertical move, accelerating over 100
        // ms, and is passed to addAnimation after a null argument.
        TranslateAnimation animOut = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        animOut.setDuration(100);
        animOut.setInterpolator(new AccelerateInterpolator());
        addAnimation(view, null, animOut);
    }
    private void initAdapter() {
        guideAdapter = new GuideAdapter(this);
        guidePager.setAdapter(guideAdapter);
        // Keeps up to four pages on each side of the current one attached, so nearby guide pages
        // are not rebuilt while swiping.
        guidePager.setOffscreenPageLimit(4);
        IndicatorAdapter.with(this);
    }
    private void initListener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close(true);
            }
        };
        beginTi.setOnClickListener(onClickListener);
        skipTi.setOnClickListener(onClickListener);
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set once the trailing blank page is selected and never cleared, so the next idle
            // scroll state closes the dialog.
            boolean end = false;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollButtons(position, positionOffsetPixels);
            }
            @Override
            public void onPageSelected(int position) {
                if (position == guideAdapter.getCount() - 1) {
                    end = true;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (end) {
                        // Takes the superDismiss path; by this point scrollButtons has already
                        // faded the shadow toward 0.
                        close(false);
                    }
                }
            }
        });
    }
    /**
     * Let N be the page count including the blank page. Position N-2 means the last real page is
     * moving toward the blank one: the skip, begin and indicator rows scroll with the finger, and
     * shadow alpha falls from 1 to 0 (width 1080, offset 540 gives 0.5). Position N-3 slides
     * beginLl in from the right: offset 270 on width 1080 gives scrollTo(-810), reaching 0 as the
     * last real page arrives. Any other position hides begin.
     */
    private void scrollButtons(int position, int positionOffsetPixels) {
        if (position == guideAdapter.getCount() - 2) {
            skipLl.scrollTo(positionOffsetPixels, 0);
            beginTi.setVisibility(View.VISIBLE);
            beginLl.scrollTo(positionOffsetPixels, 0);
            indicatorLl.scrollTo(positionOffsetPixels, 0);
            tDialogShadow.setAlpha(1 - ((float) positionOffsetPixels) / guidePager.getWidth());
        } else if (position == guideAdapter.getCount() - 3) {
            beginTi.setVisibility(View.VISIBLE);
            beginLl.scrollTo((positionOffsetPixels - guidePager.getWidth()), 0);
        } else {
            beginTi.setVisibility(View.GONE);
        }
    }
    private boolean firstUse(Context context) {
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true only when the flag is not stored and the list is non-null with a size other
        // than 1. A null list or a single entry skips the guide.
        if (!GUIDE_TAG_VALUE.equals(sharedPreferences.getString(GUIDE_TAG_KEY, ""))) {
            return guideResList != null && guideResList.size() != 1;
        } else {
            return false;
        }
    }
    private void close(boolean anim) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(GUIDE_TAG_KEY, GUIDE_TAG_VALUE);
        // commit writes synchronously, so the flag is stored before the dialog goes away. anim
        // selects dismiss for button clicks and superDismiss for the swipe-off end.
        editor.commit();
        if (anim) {
            dismiss();
        } else {
            superDismiss();
        }
    }
    /**
     * Appends each id in order. An empty call still creates the list, which lets firstUse pass
     * with zero entries.
     */
    public GuideDialog addGuide(int... guide) {
        if (guideResList == null) {
            guideResList = new ArrayList<>();
        }
        for (int item:guide){
            guideResList.add(item);
        }
        return this;
    }
    public GuideDialog addGuide(int guide){
        if (guideResList == null) {
            guideResList = new ArrayList<>();
        }
        guideResList.add(guide);
        return this;
    }
    public GuideDialog showSkip(boolean isShow){
        isShowSkip = isShow;
        return this;
    }
    public GuideDialog beginText(String text) {
        this.beginText = text;
        return this;
    }
    public void show(Activity activity) {
        if (firstUse(activity)||DEBUG) {
            if (guideResList == null) {
                guideResList = new ArrayList<>();
            }
            // Each call that passes the check appends another 0, so showing the same instance
            // twice adds two trailing pages.
            guideResList.add(0);//末尾添加一个空白页
            // Uses the same fragment tag as PromptDialog.show.
            show(activity.getFragmentManager(), "PromptDialog");
        }
    }
    public static GuideDialog get(){
        return new GuideDialog();
    }
}
