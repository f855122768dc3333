/*
 * Its own FileProvider class, used for the picker's camera output Uris.
 */
package com.lorrovik.alib.ui.photopicker.util;

import android.support.v4.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
}
