/*
 * Fills the rows of a list of offline training sessions. getView reuses a tagged ViewHolder per
 * row, loads the session's image from the server's upload path, and writes the name, start time,
 * duration and price from the item's detail.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.utils.StringFormatUtil;

public class MyOfflineTrainAdapter extends BaseAdaptor<OfflineTrain> {
    public MyOfflineTrainAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_offline_train, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OfflineTrain offlineTrain = getItem(position);
        // The image URL is the server root plus "/www/upload/" plus the stored file name; the
        // placeholder shows while the image loads.
        Glide.with(mContext)
                .load(NetWork.getServerRoot() + "/www/upload/" + offlineTrain.getDetail().getOffTrainImage())
                .placeholder(R.mipmap.home_bg1)
                .into(holder.iconIv);
        holder.nameTv.setText(offlineTrain.getDetail().getOffTrainName());
        // The time value is printed as year-month-day hours:minutes.
        holder.timeTv.setText(StringFormatUtil.dateFormat(offlineTrain.getDetail().getOffTrainTime(), "yyyy-MM-dd HH:mm"));
        // Duration is wrapped in the "时长：" label and the "小时" unit, so 2 shows as "时长：2小时".
        holder.lengthTv.setText("时长：" + offlineTrain.getDetail().getOffTrainDuration() + "小时");
        // Both branches set the color as well as the text, so a recycled row never keeps the other
        // branch's color; a paid session shows "¥" followed by its price.
        if (offlineTrain.getDetail().isFree()) {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.priceTv.setText("¥" + offlineTrain.getDetail().getOffTrainPrice());
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.length_tv)
        TextView lengthTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
