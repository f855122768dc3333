package com.lorrovik.alib.ui.photopicker.interfaces;

import com.lorrovik.alib.ui.photopicker.model.Photo;

import java.util.List;

/**
 * 选择器回调接口
 */
public interface PhotoPickerCallback {
    /**
     * 选择完成后调用此方法
     * @param photo_list 选中的照片
     */
    void onPickerOver(List<Photo> photo_list);
}
