/*
 * Builds offline training list rows: image, name, date and time, duration in hours, and price or
 * free label. Rows are recycled through a tag-stored ViewHolder, and every field, including the
 * price colour, is rebound on each call.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.utils.StringFormatUtil;

/**
 * 线下培训列表适配器
 */
public class OfflineTrainAdapter extends BaseAdaptor<OfflineTrain> {

    public OfflineTrainAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_offline_train, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OfflineTrain item = getItem(position);
        // Loads the server root plus /www/upload/ plus the image name into the icon, with the
        // placeholder shown until the load finishes. Unlike the home adapter, it keeps Glide's
        // default animation.
        Glide.with(mContext)
                .load(NetWork.getServerRoot() + "/www/upload/" + item.getDetail().getOffTrainImage())
                .placeholder(R.mipmap.home_bg1)
                .into(holder.iconIv);
        holder.nameTv.setText(item.getDetail().getOffTrainName());
        holder.timeTv.setText(StringFormatUtil.dateFormat(item.getDetail().getOffTrainTime(), "yyyy-MM-dd HH:mm"));
        // A duration of 2 is shown as 时长：2小时.
        holder.lengthTv.setText("时长：" + item.getDetail().getOffTrainDuration() + "小时");
        //价格或免费
        if (item.getDetail().isFree()) {
            // Free items show 免费 in the theme colour, and others show ¥ and the price in red. Each
            // branch sets the colour because rows are reused.
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.priceTv.setText("¥" + item.getDetail().getOffTrainPrice());
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView timeTv;
        TextView lengthTv;
        TextView priceTv;

        ViewHolder(View view) {
            iconIv = view.findViewById(R.id.icon_iv);
            nameTv = view.findViewById(R.id.name_tv);
            timeTv = view.findViewById(R.id.time_tv);
            lengthTv = view.findViewById(R.id.length_tv);
            priceTv = view.findViewById(R.id.price_tv);
        }
    }
}
