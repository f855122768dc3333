/*
 * Calendar grid adapter that shows one cell per ChooseDate and tracks a single selected position.
 * setCheckedPosition and setCheckedItem change the selection and redraw only when it actually
 * moves. getView fills the selected cell with the theme color and greys out cells whose date is
 * not available. getCheckedItem reads the current selection back.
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
import com.quasalor.ztb.ui.home.model.ChooseDate;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.views.TextImage;

import java.util.List;

/**
 * 选择日期日历的适配器
 */
public class ChooseDateAdapter extends BaseAdaptor<ChooseDate> {

    /**
     * -1 means nothing is selected; no cell position equals it, so every cell draws as unselected.
     */
    private int checkedPosition = -1;

    public ChooseDateAdapter(Context context, List<ChooseDate> list) {
        super(context, list);
    }

    /**
     * 设置选择的位置
     */
    public void setCheckedPosition(int position) {
        int old = this.checkedPosition;
        this.checkedPosition = position;
        // Skipping notifyDataSetChanged when the position is unchanged avoids a needless refresh
        // when the same position is set again.
        if (checkedPosition != old) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * 通过内容设置选择
     */
    public boolean setCheckedItem(ChooseDate item) {
        if (item != null) {
            for (int i = 0; i < this.mList.size(); i++) {
                ChooseDate temp = this.mList.get(i);
                // Only available cells are compared; unavailable ones are skipped whatever their
                // date.
                if (temp.isAble()) {
                    // The first available cell with a different year or month ends the search with
                    // false at once. A match is therefore found only when every available cell
                    // before it shares the target's year and month; within that run, the day
                    // string picks the cell.
                    if (TextUtils.equals(temp.getYear(), item.getYear())
                            && TextUtils.equals(temp.getMonth(), item.getMonth())) {
                        if (TextUtils.equals(temp.getDay(), item.getDay())) {
                            this.setCheckedPosition(i);
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 获取选择的内容
     */
    public ChooseDate getCheckedItem() {
        // Needs a selection first; while checkedPosition is still -1 this index is out of range.
        return this.mList.get(checkedPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_choose_date, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChooseDate item = this.getItem(position);
        holder.dateTi.setText(item.getDay());

        // The selected cell takes the theme fill with white text, even if its date is unavailable.
        if (position == this.checkedPosition) {
            holder.dateTi.setFillColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.dateTi.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Other cells drop any fill left from a recycled view, then show black text when
            // available and grey otherwise.
            holder.dateTi.hideFill();
            if (item.isAble()) {
                holder.dateTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            } else {
                holder.dateTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            }
        }

        return convertView;
    }

    /**
     * 控件复用
     */
    static class ViewHolder {
        @BindView(R.id.date_ti)
        TextImage dateTi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
