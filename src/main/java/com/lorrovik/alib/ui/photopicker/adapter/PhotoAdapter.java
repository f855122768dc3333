/*
 * Binds an album's photos to square grid cells, four per row, each with a check button and a
 * curtain that shows over selected photos. Tapping the check button hands the photo to
 * ImageFetcher, asks PhotosActivity to refresh its finish button, and then redraws the grid.
 * Tapping the image opens PhotoMagnifier over the whole list, starting at that photo, with Glide
 * loading each page. The adapter keeps no selection state of its own; each cell reads isSelected()
 * from its Photo.
 */
package com.lorrovik.alib.ui.photopicker.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorrovik.alib.R;
import com.lorrovik.alib.ui.magnifier.PhotoMagnifier;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;
import com.lorrovik.alib.ui.photopicker.activity.PhotosActivity;
import com.lorrovik.alib.ui.photopicker.model.Photo;
import com.lorrovik.alib.ui.photopicker.util.ImageFetcher;

import java.util.List;

/**
 * Description： 相册对应的图片适配器
 */

public class PhotoAdapter extends BaseAdapter {

    /**
     * Used both for cell width and for finding a row's last cell, so it has to agree with the
     * grid's real column count for the padding rule to line up.
     */
    private final int numColumns = 4;
    private int imageWidth;
    private int imageHeight;
    /**
     * Screen density, used to turn a 1dp gap into pixels.
     */
    private float density;

    private List<Photo> mDataList;
    private PhotosActivity mPhotosActivity;

    public PhotoAdapter(PhotosActivity photosActivity, List<Photo> dataList) {
        mPhotosActivity = photosActivity;
        mDataList = dataList;

        DisplayMetrics metrics = mPhotosActivity.getResources().getDisplayMetrics();

        density = metrics.density;
        // Integer division, so a 1080-pixel-wide screen gives 270-pixel cells, with any remainder
        // left unused; the height is set equal to the width, making the cells square.
        imageWidth = metrics.widthPixels / numColumns;
        imageHeight = imageWidth;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return (mDataList == null) ? 0 : mDataList.size();
    }

    @Override
    public Photo getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder mHolder;

        if (convertView == null) {
            convertView = View.inflate(mPhotosActivity, R.layout.photo_picker_item_photo, null);
            mHolder = new ViewHolder();
            mHolder.contentRl = convertView.findViewById(R.id.content_rl);
            // The size is set only when a cell is inflated, because every cell shares it; the cast
            // requires content_rl to sit inside a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.contentRl.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            mHolder.contentRl.setLayoutParams(layoutParams);

            mHolder.imageIv = convertView.findViewById(R.id.image);
            mHolder.checkRb = convertView.findViewById(R.id.check_rb);
            mHolder.curtain = convertView.findViewById(R.id.curtain);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final Photo item = mDataList.get(position);

        // 每行最后一列不留右侧间隔
        if ((position + 1) % numColumns == 0) {
            // With four columns this matches positions 3, 7, 11 and so on.
            mHolder.contentRl.setPadding(0, 0, 0, 0);
        } else {
            // Adding 0.5 before the int cast rounds 1dp to whole pixels: density 2.75 gives 3 and
            // density 2 gives 2.
            mHolder.contentRl.setPadding(0, 0, (int) (density + 0.5f), 0);
        }

        String sourcePath = item.getSourcePath();
        Glide.with(mPhotosActivity).load(sourcePath).into(mHolder.imageIv);

        // Both states are set on every bind because a recycled cell may still show another photo's
        // state.
        if (item.isSelected()) {
            mHolder.checkRb.setChecked(true);
            mHolder.curtain.setVisibility(View.VISIBLE);
        } else {
            mHolder.checkRb.setChecked(false);
            mHolder.curtain.setVisibility(View.GONE);
        }


        // Listeners are set again on each bind so they capture this cell's current position, not
        // the position from when the view was first inflated.
        mHolder.checkRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageFetcher.get().photoClick(getItem(position));
                mPhotosActivity.refreshButton();
                // The whole grid is redrawn so that every cell's check and curtain follow the new
                // selection.
                PhotoAdapter.this.notifyDataSetChanged();
            }
        });

        final ViewHolder holder = mHolder;

        mHolder.imageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer covers all mDataList.size() photos and opens at this one; the tapped
                // image view is passed as the show view, and R.id.image with the grid parent is
                // passed for hiding.
                PhotoMagnifier.with(mPhotosActivity)
                        .count(mDataList.size())
                        .target(position)
                        .showWith(holder.imageIv)
                        .hideWith(R.id.image, parent)
                        .loader(new PhotoLoader() {
                            @Override
                            public void load(ImageView targetView, int position) {
                                // This position is the page the viewer asks for; it shadows the
                                // cell's own position.
                                Glide.with(mPhotosActivity).load(getItem(position).getSourcePath()).into(targetView);
                            }
                        })
                        .saveAble(false)
                        .show();
            }
        });

        return convertView;
    }

    /**
     * Holds one cell's views; it is made once per inflated cell and stored in that cell's tag.
     */
    static class ViewHolder {
        private RelativeLayout contentRl;
        private ImageView imageIv;
        private RadioButton checkRb;
        private View curtain;
    }
}
