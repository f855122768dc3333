package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the banner widget's ImageLoader (com.youth.banner 1.4.x): the app fills each page's
 * ImageView from the page's item.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
