package com.lorrovik.alib.ui.magnifier.view;

import android.graphics.RectF;

/**
 * Where an image is on screen: the rect of the drawn image and the rect of the view showing it
 * (its content area, which clips the image), both in screen coordinates. PhotoView animates
 * between such a rect and its own.
 */
public class Info {

    final RectF mImageRect;
    final RectF mWidgetRect;

    Info(RectF imageRect, RectF widgetRect) {
        mImageRect = imageRect;
        mWidgetRect = widgetRect;
    }
}
