/*
 * Callback that takes an ImageView's drawable and returns the drawable actually set on it.
 */
package com.lorrovik.alib.ui.magnifier.interfaces;

import android.graphics.drawable.Drawable;

public interface OnPhotoViewSetDrawableListener {
    /**
     * @param drawable ImageView的drawable
     * @return 最终设置在ImageView上的drawable
     */
    Drawable onSetDrawable(Drawable drawable);
}
