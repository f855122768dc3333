package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's UMImage: a share thumbnail given by URL or by resource id.
 * The system share sheet the stand-in uses sends text only, so the thumbnail is ignored.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
