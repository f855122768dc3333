/*
 * Holds the shared picker state used by the album screens: albums read from the device's
 * MediaStore image table, the photos in each one, the album being shown and the ordered list of
 * selected photos. init or refresh reads every image into buckets, with an all-photos album at
 * index 0 that also becomes the shown album. The activities reach the same instance through get,
 * and destroy drops it. Selection goes through photoClick, which adds or removes a photo and keeps
 * each bucket's selectedCount and the all-photos count in step with the selected list.
 * availableSize caps the selection, and a size of 1 makes adding replace the previous choice.
 */
package com.lorrovik.alib.ui.photopicker.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.lorrovik.alib.ui.photopicker.activity.PhotosActivity;
import com.lorrovik.alib.ui.photopicker.model.Album;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片抓取器
 */
public class ImageFetcher {

    /**
     * 可选图片的数量
     */
    public int availableSize = 1;

    /**
     * 相册列表
     * 第一个为包含所有图片的相册
     */
    private ArrayList<Album> albumList = new ArrayList<>();

    /**
     * 被选中的图片
     */
    private LinkedList<Photo> selectedPhotos = new LinkedList<>();

    /**
     * 当前正在展示的相册
     */
    private Album showingAlbum = new Album();

    private static ImageFetcher instance;

    private ImageFetcher() {

    }

    private ImageFetcher(int availableSize) {
        this.availableSize = availableSize;
    }

    /**
     * 初始化{@link ImageFetcher#instance}
     *
     * @param context       上下文
     * @param availableSize 可选图片数量
     */
    public static void init(Context context, int availableSize) {
        // A new instance each time, so any earlier selection is dropped.
        instance = new ImageFetcher(availableSize);
        instance.buildAlbumList(context);
    }

    /**
     * 刷新{@link #instance}，未初始化时以可选数量1创建
     *
     * @param context 上下文
     */
    public static void refresh(Context context) {
        if (instance == null) {
            // Only the album list and shown album are rebuilt; selectedPhotos and availableSize
            // are kept.
            instance = new ImageFetcher(1);
        }
        instance.buildAlbumList(context);
    }

    public static ImageFetcher get() {
        if (instance == null) {
            // Without init, this logs an error and returns an instance with size 1 and no albums.
            Log.e(ImageFetcher.class.getSimpleName(), "你还没有调用" + ImageFetcher.class.getName() + "的init方法进行初始化");
            instance = new ImageFetcher();
        }

        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            // Fields are nulled as well as the reference, so code still holding the old instance
            // sees null lists.
            instance.availableSize = 1;
            instance.albumList = null;
            instance.selectedPhotos = null;
            instance.showingAlbum = null;
            instance = null;
        }
    }

    /**
     * 获取相册列表
     *
     * @return 相册列表
     */
    public List<Album> getAlbumList() {
        return albumList;
    }

    /**
     * 当前正在展示的相册
     */
    public Album getShowingAlbum() {
        return showingAlbum;
    }

    /**
     * 获取被选中的照片
     */
    public ArrayList<Photo> getSelectedPhotos() {
        // Returns a copy, so callers cannot change the selection or its order through it, though
        // the Photo objects are shared.
        return new ArrayList<>(selectedPhotos);
    }

    /**
     * 获取某一张照片在被选中的图片集合中所在位置的序号
     *
     * @param photo 照片
     * @return 返回在被选中的图片集合示例{@link #selectedPhotos}里的序号, 从1开始
     */
    public int getPhotoInSelectedListPosition(Photo photo) {
        // Returns 0 when the photo is not selected or not found. Matching is by photo id, so the
        // third selected photo returns 3 even if it is a different object with the same id.
        int position = 0;
        if (photo.isSelected()) {
            for (int i = 0; i < selectedPhotos.size(); i++) {
                Photo item = selectedPhotos.get(i);
                if (item.getPhotoId().equals(photo.getPhotoId())) {
                    position = i + 1;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * 获取可选数量
     *
     * @return 可选数量
     */
    public int getAvailableSize() {
        return availableSize;
    }

    /**
     * 获取已经选择照片的数量
     *
     * @return 已经选择照片的数量
     */
    public int getSelectedNum() {
        return selectedPhotos.size();
    }

    /**
     * 相册被点击，此方法应在选择的相册被点击时调用
     *
     * @param albumPosition 选择的相册序号，0为所有照片相册，1为正常相册排列，序号分别按正常相册集合序号加1
     */
    public void albumClick(Activity activity, int albumPosition) {
        // An out-of-range position keeps the previous shown album but still opens the photo
        // screen.
        if (albumPosition >= 0 && albumPosition < albumList.size()) {
            showingAlbum = albumList.get(albumPosition);
        }

        Intent intent = new Intent(activity, PhotosActivity.class);
        intent.putExtra(IntentConstants.ALBUM_POSITION, "position");
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 照片被点击，此方法应在选择的照片被点击时调用
     *
     * @param photo 选择的照片
     */
    public void photoClick(Photo photo) {
        // Toggles on the photo's own flag, which add and remove change together with
        // selectedPhotos.
        if (photo.isSelected()) {
            removeSelectedPhoto(photo);
        } else {
            addSelectedPhoto(photo);
        }
    }

    /**
     * 添加被选中的照片
     *
     * @param photo 选择的照片
     */
    public void addSelectedPhoto(Photo photo) {
        // Single choice: every earlier photo is unselected and its bucket's count set to 0 before
        // the new one is added, so picking B after A replaces A.
        if (availableSize == 1) {
            //如果所有照片可选数量为1，则单选
            for (Photo photoItem : selectedPhotos) {
                photoItem.setSelected(false);
                for (Album albumItem : albumList) {
                    if (albumItem.getId().equals(photoItem.getAlbumId())) {
                        albumItem.setSelectedCount(0);
                    }
                }

            }
            selectedPhotos.clear();
        } else if (selectedPhotos.size() >= availableSize) {
            ToastUtils.show("最多选择" + availableSize + "张图片");
            return;
        }

        photo.setSelected(true);
        selectedPhotos.add(photo);

        // When the all-photos album is shown, the count goes to the photo's own bucket, found by
        // album id; otherwise the shown album is itself that bucket.
        if (showingAlbum.getId().equals(Album.ALL_ID)) {
            //如果显示相册为所有照片，则找到被选中照片在原相册中选中数量也加1
            for (Album albumItem : albumList) {
                if (albumItem.getId().equals(photo.getAlbumId())) {
                    albumItem.addSelectedCount();
                }
            }
        } else {
            showingAlbum.addSelectedCount();
        }

        //所有照片相册的选中数量应随总选中数量增减
        albumList.get(0).setSelectedCount(selectedPhotos.size());
    }

    /**
     * 除去被选中的图片
     *
     * @param photo 选择的照片
     */
    public void removeSelectedPhoto(Photo photo) {
        photo.setSelected(false);
        // List.remove(Object) drops the first element equal to the photo under Photo.equals.
        selectedPhotos.remove(photo);

        if (showingAlbum.getId().equals(Album.ALL_ID)) {
            for (Album albumItem : albumList) {
                if (albumItem.getId().equals(photo.getAlbumId())) {
                    albumItem.subSelectedCount();
                }
            }
        } else {
            showingAlbum.subSelectedCount();
        }

        // Index 0 is the all-photos album, whose selected count always equals the total selected.
        albumList.get(0).setSelectedCount(selectedPhotos.size());
    }

    /**
     * 建立相册集合
     */
    private void buildAlbumList(Context context) {
        // destroy leaves this list null, so it is recreated before being refilled.
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        albumList.clear();
        Cursor cur = null;
        try {
            long startTime = System.currentTimeMillis();
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

            ContentResolver contentResolver = context.getContentResolver();
            // No filter or sort order is given; the loop below walks the cursor from the last row
            // to the first, so later rows come first in every album.
            cur = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);

            // With no cursor or no rows, albumList stays empty and showingAlbum is not replaced.
            if (cur != null && cur.moveToLast()) {
                int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);

                //首先建立一个所有照片相册
                Album allAlbum = new Album();
                allAlbum.setId(Album.ALL_ID);
                allAlbum.setBucketName("所有照片");
                // The shown album is reset to the all-photos album each time the list is built.
                showingAlbum = allAlbum;
                albumList.add(allAlbum);

                do {
                    String _id = cur.getString(photoIDIndex);
                    String path = cur.getString(photoPathIndex);
                    String bucketName = cur.getString(bucketDisplayNameIndex);
                    String bucketId = cur.getString(bucketIdIndex);

                    Album currentAlbum = null;
                    // A linear search over the albums built so far; an unseen bucket id adds a new
                    // album at the end.
                    for (Album item : albumList) {
                        if (item.getId().equals(bucketId)) {
                            currentAlbum = item;
                            break;
                        }
                    }
                    if (currentAlbum == null) {
                        //建立当前照片的相册
                        currentAlbum = new Album();
                        currentAlbum.setId(bucketId);
                        currentAlbum.setBucketName(bucketName);
                        albumList.add(currentAlbum);
                    }

                    //将所有照片相册加1
                    allAlbum.addCount();
                    //当前照片相册加1
                    currentAlbum.addCount();

                    Photo photo = new Photo();
                    photo.setAlbumId(bucketId);
                    photo.setPhotoId(_id);
                    photo.setSourcePath(path);

                    // The same Photo object goes into both lists, so selecting it in one album
                    // also shows it as selected in the other.
                    allAlbum.getImageList().add(photo);
                    currentAlbum.getImageList().add(photo);

                } while (cur.moveToPrevious());

            }
            long endTime = System.currentTimeMillis();
            Log.d(ImageFetcher.class.getName(), "use time: " + (endTime - startTime) + " ms");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }
}
