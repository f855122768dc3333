/*
 * Intent extra keys, request codes and result codes shared by the picker dialog, the album screens
 * and PhotoPicker.handleResult.
 */
package com.lorrovik.alib.ui.photopicker.util;

public class IntentConstants {
    /**
     * 相册中选中的图片集合
     */
    public static final String ALBUM_PHOTO_PATHS = "album_photo_paths";
    
    public static final String TAKE_PHOTO_PATH = "take_photo_path";


    public static final String AVAILABLE_SIZE = "available_size";

    public static final String ALBUM_POSITION = "album_position";

    /**
     * handleResult switches on these request codes, so TAKE_PHOTO and CHOOSE_IMG must stay
     * distinct.
     */
    public static final int TAKE_PHOTO = 31619;

    public static final int CHOOSE_PHOTO_DONE = 33639;

    public static final int CHOOSE_IMG = 32629;

    public static final int CANCEL = 34649;
}
