package com.lorrovik.alib.ui.simple.guide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Guide pages: one image page per entry of the dialog's guideResList; an entry of 0 (the trailing
 * blank page that show() appends) is an empty transparent page, through which the activity shows
 * while the shadow fades.
 */
class GuideAdapter extends PagerAdapter {
    private GuideDialog guideDialog;

    GuideAdapter(GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return guideDialog.guideResList == null ? 0 : guideDialog.guideResList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for a page is its own view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int res = guideDialog.guideResList.get(position);
        // A 0 entry leaves the page with no image, so it stays transparent.
        if (res != 0) {
            page.setImageResource(res);
        }
        container.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Every page is built again on its next instantiateItem, so removing it here loses
        // nothing.
        container.removeView((View) object);
    }
}
