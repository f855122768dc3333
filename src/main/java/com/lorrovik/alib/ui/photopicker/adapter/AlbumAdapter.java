/*
 * Binds a list of Album objects to list rows that show a cover image, the album name with its
 * photo count, and a selected-count label. The adapter holds the caller's list itself rather than
 * a copy, so notifyDataSetChanged shows later changes to those Album objects. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.lorrovik.alib.ui.photopicker.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovik.alib.R;
import com.lorrovik.alib.ui.photopicker.model.Album;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private Context mContext;
    private List<Album> mDataList;

    public AlbumAdapter(Context context, List<Album> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // Views are looked up only once per inflated row; recycled rows take the holder back from
        // their tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.photo_picker_item_album, null);
            mHolder = new ViewHolder();
            mHolder.coverIv = convertView.findViewById(R.id.cover_iv);
            mHolder.nameTv = convertView.findViewById(R.id.name_tv);
            mHolder.numTv = convertView.findViewById(R.id.num_tv);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        Album item = mDataList.get(position);

        // The cover is the album's first image, so every album bound here must hold at least one
        // image.
        String sourcePath = item.getImageList().get(0).getSourcePath();
        Glide.with(mContext).load(sourcePath).into(mHolder.coverIv);

        // For example, a bucket named Camera whose getCount() is 12 shows "Camera (12)".
        mHolder.nameTv.setText(item.getBucketName() + " (" + item.getCount() + ")");

        if (item.isSelected()) {
            // The first row gets its own wording for the selected count.
            if (position == 0) {
                mHolder.numTv.setText("共选" + item.getSelectedCount() + "张");
            } else {
                mHolder.numTv.setText("已选" + item.getSelectedCount() + "张");
            }
            mHolder.numTv.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden because a recycled row may still hold another
            // album's count.
            mHolder.numTv.setVisibility(View.GONE);
            mHolder.numTv.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        private ImageView coverIv;
        private TextView nameTv;
        private TextView numTv;
    }
}
