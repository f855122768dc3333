/*
 * Hands a ViewPager its fragment pages and tab titles, matched by index. The page count comes from
 * the fragment list.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 类：标签页适配器（页面与标题按下标对应）
 */
public class MyTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;
    private List<String> list_title;

    public MyTabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must have an entry at every page index, or this throws.
        return list_title.get(position);
    }
}
