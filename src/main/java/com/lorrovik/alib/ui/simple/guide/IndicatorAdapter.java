/*
 * Builds one dot per real guide page in the dialog's indicator row and recolours the dots as the
 * pager moves. with creates an instance that stays reachable only through the page listener it
 * registers. It must therefore run after the pager has its adapter and guideResList holds the
 * trailing blank page.
 */
package com.lorrovik.alib.ui.simple.guide;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrovik.alib.R;
import com.lorrovik.alib.views.TextImage;

import java.util.ArrayList;

public class IndicatorAdapter {
    private GuideDialog guideDialog;
    private ArrayList<View> indicatorList;
    private int indicatorSize, indicatorSpacing;

    static void with(GuideDialog guideDialog){
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter();
        indicatorAdapter.init(guideDialog);
    }
    private void init(GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
        indicatorList = new ArrayList<>();
        DisplayMetrics displayMetrics = guideDialog.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Sizes are dp values converted to pixels and truncated; at density 1.5 the dot is 10 px
        // and each side margin is 4 px.
        indicatorSize = (int) (7 * density);
        indicatorSpacing = (int) (3 * density);
        initIndicator();
    }
    private void initIndicator() {
        for (int i = 0; i < getCount(); i++) {
            View indicator = getIndicator();
            // Only the current item starts in theme_color; the rest keep the shadow_bg fill from
            // getIndicator.
            if (i == guideDialog.guidePager.getCurrentItem()) {
                ((TextImage) indicator).setFillColor(ContextCompat.getColor(guideDialog.getActivity(), R.color.theme_color));
            }
            guideDialog.indicatorLl.addView(indicator);
            indicatorList.add(indicator);
        }
        guideDialog.guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // The selected dot gets theme_color and every other dot gets shadow_light_bg,
                // which differs from the initial shadow_bg. Selecting the blank page, whose index
                // equals the dot count, leaves no dot highlighted.
                for (int j = 0; j < indicatorList.size(); j++) {
                    if (j == position) {
                        ((TextImage) (indicatorList.get(j))).setFillColor(ContextCompat.getColor(guideDialog.getActivity(), R.color.theme_color));
                    } else {
                        ((TextImage) (indicatorList.get(j))).setFillColor(ContextCompat.getColor(guideDialog.getActivity(), R.color.shadow_light_bg));
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private View getIndicator() {
        TextImage textImage = new TextImage(guideDialog.getActivity());
        textImage.radiusAutoCircle(true);
        textImage.setFillColor(ContextCompat.getColor(guideDialog.getActivity(), R.color.shadow_bg));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        layoutParams.leftMargin = indicatorSpacing;
        layoutParams.rightMargin = indicatorSpacing;
        textImage.setLayoutParams(layoutParams);
        return textImage;
    }
    public int getCount() {
        // Drops the trailing blank page added by GuideDialog.show, so N entries give N-1 dots;
        // guideResList must be non-null here.
        return guideDialog.guideResList.size() - 1;
    }
}
