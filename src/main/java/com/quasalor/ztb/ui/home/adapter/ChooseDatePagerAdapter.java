/*
 * Serves a fixed list of month GridViews as ViewPager pages, one page per list entry. Each view
 * acts as its own page key.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Pages of the date dialog: one month's GridView per page.
 */
public class ChooseDatePagerAdapter extends PagerAdapter {
    private ArrayList<GridView> mList;

    public ChooseDatePagerAdapter(ArrayList<GridView> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the GridView itself, so a page matches only its own view
        // instance.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView view = mList.get(position);
        // The GridView stays in mList after destroyItem removes it from the container, so the same
        // instance is added back when the page returns.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
