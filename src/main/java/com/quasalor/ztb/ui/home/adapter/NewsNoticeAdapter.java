/*
 * Builds the full news list: title, date, an optional view count and an optional image. Rows are
 * recycled through a tag-stored ViewHolder, so every optional part is explicitly shown, hidden or
 * cleared on each call.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.NewsNotice;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.utils.StringFormatUtil;

/**
 * 新闻公告列表适配器
 */
public class NewsNoticeAdapter extends BaseAdaptor<NewsNotice> {

    public NewsNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_news_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsNotice item = getItem(position);
        holder.titleTv.setText(item.getJournalism().getTitle());
        holder.timeTv.setText(StringFormatUtil.dateFormat(item.getJournalism().getPublishDate(), "yyyy-MM-dd"));
        //浏览人数
        if (TextUtils.isEmpty(item.getBrowse())) {
            // Clearing the text matters on a recycled row, which would otherwise keep the previous
            // item's count.
            holder.numTv.setText("");
        } else {
            holder.numTv.setText(item.getBrowse() + "人浏览");
        }
        //图片
        if (TextUtils.isEmpty(item.getJournalism().getImage())) {
            // Items with no image hide the icon so the text takes the space.
            holder.iconIv.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE because a recycled row may have been hidden by an
            // earlier item with no image.
            holder.iconIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + item.getJournalism().getImage())
                    .placeholder(R.mipmap.home_bg1).into(holder.iconIv);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView titleTv;
        TextView timeTv;
        TextView numTv;

        ViewHolder(View view) {
            iconIv = view.findViewById(R.id.icon_iv);
            titleTv = view.findViewById(R.id.title_tv);
            timeTv = view.findViewById(R.id.time_tv);
            numTv = view.findViewById(R.id.num_tv);
        }
    }
}
