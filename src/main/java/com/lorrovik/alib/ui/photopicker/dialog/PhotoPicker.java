/*
 * Keeps one shared picker that carries the caller's callback and selection limit from showing the
 * dialog until a camera or album result comes back. A caller chains get(), callback() and size(),
 * then show(), which opens PhotoPickerDialog with the limit in its arguments. The dialog asks this
 * same instance for the camera output file, which also records that file as lastPhoto. The
 * activity result is then passed to handleResult, which reports the photos to the callback and
 * discards the instance, so the next get() starts fresh.
 */
package com.lorrovik.alib.ui.photopicker.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.lorrovik.alib.ui.photopicker.interfaces.PhotoPickerCallback;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.ui.photopicker.util.IntentConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPicker {

    /**
     * 可选图片数量
     */
    private int availableSize = 1;

    /**
     * 最后一次点击拍照时返回的图片
     */
    private Photo lastPhoto;

    private PhotoPickerCallback photoPickerCallback;

    /**
     * Created lazily by get() and cleared at the end of handleResult, so callback, size and
     * lastPhoto last for one pick only.
     */
    private static PhotoPicker instance;

    private PhotoPicker() {
    }

    /**
     * 创建图片文件
     * @return 返回新创建的图片文件
     */
    File createNewPhotoFile() {
        String folder_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhaotoubang/images_ztb";
        File folder = new File(folder_path);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The name is the current time in milliseconds, so two calls within the same millisecond
        // get the same path.
        String file_path = folder_path + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(file_path);
        // Any file already at that path is deleted, so the camera always writes a new file.
        if (file.exists()) {
            file.delete();
        }

        // Records the path before the camera writes to it; handleResult reports this Photo when
        // the capture returns RESULT_OK.
        lastPhoto = new Photo();
        lastPhoto.setSourcePath(file.getAbsolutePath());

        return file;
    }

    public static PhotoPicker get() {
        if (instance == null) {
            instance = new PhotoPicker();
        }

        return instance;
    }

    /**
     * 处理拍照或选择照片结果
     *
     * @param request_code 请求码
     * @param result_code  结果码
     * @param intent       返回的数据
     */
    public static void handleResult(int request_code, int result_code, Intent intent) {
        // With no instance, for example because a result was already handled, the result is
        // ignored.
        if (instance == null) {
            return;
        }

        switch (request_code) {
            case IntentConstants.CHOOSE_IMG:
                if (result_code == IntentConstants.CHOOSE_PHOTO_DONE) {
                    // The album screen returns the selection as a parcelable list; a null or empty
                    // list does not reach the callback.
                    List<Photo> photo_list = intent.getParcelableArrayListExtra(IntentConstants.ALBUM_PHOTO_PATHS);
                    if (instance.photoPickerCallback != null && photo_list != null && photo_list.size() > 0) {
                        instance.photoPickerCallback.onPickerOver(photo_list);
                    }
                }

                break;
            case IntentConstants.TAKE_PHOTO:
                // The camera returns no photo data; the photo is the file passed as EXTRA_OUTPUT
                // and remembered in lastPhoto.
                if (result_code == Activity.RESULT_OK) {
                    List<Photo> photo_list = new ArrayList<>();
                    if (instance.lastPhoto != null) {
                        photo_list.add(instance.lastPhoto);
                        if (instance.photoPickerCallback != null) {
                            instance.photoPickerCallback.onPickerOver(photo_list);
                        }
                    }
                }

                break;
            default:
                break;
        }

        // Every request code ends here, including unknown ones and cancelled results, so the
        // callback fires at most once and a later get() builds a new instance with size back at 1.
        instance.lastPhoto = null;
        instance.photoPickerCallback = null;
        instance = null;
    }

    public PhotoPicker callback(PhotoPickerCallback photoPickerCallback) {
        this.photoPickerCallback = photoPickerCallback;
        return this;
    }

    public PhotoPicker size(int availableSize) {
        this.availableSize = availableSize;
        return this;
    }

    public void show(Activity activity) {
        PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog();
        // A size of 0 sends no arguments, so the album screen gets no AVAILABLE_SIZE extra.
        if (availableSize != 0) {
            Bundle arguments = new Bundle();
            arguments.putInt(IntentConstants.AVAILABLE_SIZE, availableSize);
            photoPickerDialog.setArguments(arguments);
        }

        photoPickerDialog.show(activity.getFragmentManager(), "PhotoPickerDialog");
    }

}
