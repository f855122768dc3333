/*
 * An image entry that is passed between screens as a Parcelable. writeToParcel writes the three
 * strings and then the selection flag as one byte. CREATOR rebuilds the object through the private
 * Parcel constructor, which reads them back in that order.
 */
package com.lorrovik.alib.ui.photopicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 照片
 */
public class Photo implements Parcelable {

    /**
     * 图片id（MediaStore _ID），拍照得到的图片为null
     */
    private String photoId;

    /**
     * 所属相册id（BUCKET_ID），拍照得到的图片为null
     */
    private String albumId;

    /**
     * 图片路径
     */
    private String sourcePath;

    /**
     * 是否被选中
     */
    private boolean selected;

    public Photo() {
    }

    private Photo(Parcel source) {
        // The field order here must match writeToParcel exactly.
        this.photoId = source.readString();
        this.albumId = source.readString();
        this.sourcePath = source.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.selected = source.readByte() != 0;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings may be null, so the null ids of a camera photo come back as null.
        dest.writeString(this.photoId);
        dest.writeString(this.albumId);
        dest.writeString(this.sourcePath);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            // Slots start null; the framework fills them when it unparcels a Photo array.
            return new Photo[size];
        }
    };
}
