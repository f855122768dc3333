package com.youth.banner.listener;

/**
 * Stand-in for the banner widget's OnBannerListener (com.youth.banner 1.4.x): a tap on a page,
 * with the page's 0-based position in the list given to setImages.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
