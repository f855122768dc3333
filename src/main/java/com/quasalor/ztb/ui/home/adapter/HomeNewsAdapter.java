/*
 * Lists news notices as a title plus a publish date, capped at a fixed number of rows.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.NewsNotice;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.utils.StringFormatUtil;

/**
 * 首页最新公告适配器（只显示最前面的几条）
 */
public class HomeNewsAdapter extends BaseAdaptor<NewsNotice> {

    //首页最多显示条数
    private static final int MAX_COUNT = 3;

    public HomeNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // With 10 items this reports 3 rows, and with 2 items it reports 2. Rows past the cap are
        // never requested.
        return Math.min(super.getCount(), MAX_COUNT);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_home_news, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        NewsNotice item = getItem(p);
        holder.titleTv.setText(item.getJournalism().getTitle());
        // The publish date is shown as year-month-day only, and any time part is dropped.
        holder.timeTv.setText(StringFormatUtil.dateFormat(item.getJournalism().getPublishDate(), "yyyy-MM-dd"));
        return v;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView timeTv;

        ViewHolder(View view) {
            titleTv = view.findViewById(R.id.title_tv);
            timeTv = view.findViewById(R.id.time_tv);
        }
    }
}
