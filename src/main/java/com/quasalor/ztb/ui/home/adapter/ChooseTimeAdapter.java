/*
 * List adapter for time strings that tracks one selected position, showing the selected time in
 * the theme color and the rest in dark grey. The selection can be set by index or by matching
 * text, and getCheckedItem reads it back. The list redraws only when the selected position
 * changes.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.views.TextImage;

import java.util.List;

/**
 * 选择时间的适配器
 */
public class ChooseTimeAdapter extends BaseAdaptor<String> {

    /**
     * -1 means no selection, so every row draws in dark grey.
     */
    private int checkedPosition = -1;

    public ChooseTimeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * 设置选择的位置
     */
    public void setCheckedPosition(int position) {
        int old = this.checkedPosition;
        this.checkedPosition = position;
        if (checkedPosition != old) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * 通过内容设置选择
     */
    public boolean setCheckedItem(String item) {
        // Null or empty text never selects anything and returns false.
        if (!TextUtils.isEmpty(item)) {
            for (int i = 0; i < mList.size(); i++) {
                // The first equal string wins, so when times repeat the earliest position is
                // chosen.
                if (TextUtils.equals(mList.get(i), item)) {
                    this.setCheckedPosition(i);
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 获取选择的内容
     */
    public String getCheckedItem() {
        // Call only after a selection exists; at -1 the index is out of range.
        return this.mList.get(checkedPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_choose_time, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.timeTi.setText(this.getItem(position));

        // Both branches set the color, so a recycled row never keeps the highlight from its old
        // position.
        if (position == this.checkedPosition) {
            holder.timeTi.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        }else{
            holder.timeTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_dark));
        }
        return convertView;
    }

    /**
     * 控件复用
     */
    static class ViewHolder {
        @BindView(R.id.time_ti)
        TextImage timeTi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
