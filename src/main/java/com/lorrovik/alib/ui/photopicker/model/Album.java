/*
 * Describes one image bucket for the picker: its id, display name, the photos in it, how many
 * photos it holds and how many of them are selected. The selected flag is never set on its own;
 * the selected-count setter and adjusters recompute it as selectedCount > 0. The setters and sub
 * methods also keep both counts from going below zero. It is Parcelable, so an Album can travel in
 * Intents and Bundles, with writeToParcel and readFromParcel handling the fields in the same
 * order.
 */
package com.lorrovik.alib.ui.photopicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 相册
 */
public class Album implements Parcelable {

    /**
     * 包含所有照片的相册的id
     */
    public static final String ALL_ID = "Sample_An_Album_Containing_All_Photos_ID";

    /**
     * 包含图片数量
     */
    private int count = 0;

    /**
     * 相册唯一标识
     */
    private String id;

    /**
     * 相册名称
     */
    private String bucketName;

    /**
     * 相册中包含的图片
     */
    private ArrayList<Photo> imageList;

    /**
     * 是否有被选中的图片
     */
    private boolean selected = false;

    /**
     * 被选中的图片数量
     */
    private int selectedCount = 0;

    /**
     * Starts with an empty id, an empty name and an empty list, so getId().equals and
     * getImageList().add work at once.
     */
    public Album() {
        count = 0;
        id = "";
        bucketName = "";
        imageList = new ArrayList<>();
        selected = false;
        selectedCount = 0;
    }

    public Album(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Copies the counts, id, name and selection state but starts with an empty image list; the
     * other album's photos are not carried over.
     */
    public Album(Album album) {
        this.count = album.count;
        this.id = album.id;
        this.bucketName = album.bucketName;
        this.imageList = new ArrayList<>();
        this.selected = album.selected;
        this.selectedCount = album.selectedCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Negative values are stored as 0, so setCount(-3) leaves count at 0.
        this.count = count < 0 ? 0 : count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public ArrayList<Photo> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<Photo> imageList) {
        this.imageList = imageList;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount < 0 ? 0 : selectedCount;
        // selected follows the count: setSelectedCount(2) makes it true, and setSelectedCount(-1)
        // stores 0 and makes it false.
        this.selected = this.selectedCount > 0;
    }

    public void addCount() {
        count++;
    }

    public void subCount() {
        if (count > 0) {
            count--;
        }
    }

    public void addSelectedCount() {
        // No upper bound is applied here; ImageFetcher limits how many photos can be selected.
        selectedCount++;
        selected = selectedCount > 0;
    }

    /**
     * Stops at zero, so an extra call on an album with nothing selected leaves it at 0 and
     * unselected.
     */
    public void subSelectedCount() {
        if (selectedCount > 0) {
            selectedCount--;
        }

        selected = selectedCount > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.id);
        dest.writeString(this.bucketName);
        // The field order here must match readFromParcel exactly.
        dest.writeList(this.imageList);
        // The boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedCount);
    }

    private void readFromParcel(Parcel source) {
        this.count = source.readInt();
        this.id = source.readString();
        this.bucketName = source.readString();
        // Photo's class loader is needed to rebuild the Photo objects in the list.
        this.imageList = source.readArrayList(Photo.class.getClassLoader());
        this.selected = source.readByte() != 0;
        this.selectedCount = source.readInt();
    }

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
