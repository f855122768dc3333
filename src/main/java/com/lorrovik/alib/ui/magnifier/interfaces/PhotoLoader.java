/*
 * Callback that loads the image for a given position into a target view.
 */
package com.lorrovik.alib.ui.magnifier.interfaces;

import android.widget.ImageView;

public interface PhotoLoader {
    void load(ImageView targetView, int position);
}
