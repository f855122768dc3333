/*
 * Builds home-page offline training rows. Each row shows an image loaded by Glide from the server
 * upload folder, the name, the date and time, and the price or a free label. Rows are recycled
 * through a ViewHolder kept in the view's tag, so each call rebinds every field.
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
 * 首页线下培训适配器
 */
public class HomeOfflineAdapter extends BaseAdaptor<OfflineTrain> {

    public HomeOfflineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates the row and stores its holder in the tag. Later uses read the
        // holder back from the tag.
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_home_offline, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        OfflineTrain.Detail detail = getItem(p).getDetail();
        // The image URL is the server root, then /www/upload/, then the stored file name. The
        // placeholder shows until the image loads, and dontAnimate turns off the fade-in.
        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + detail.getOffTrainImage())
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(holder.iconIv);
        holder.nameTv.setText(detail.getOffTrainName());
        holder.timeTv.setText(StringFormatUtil.dateFormat(detail.getOffTrainTime(), "yyyy-MM-dd HH:mm"));
        //价格或免费
        if (detail.isFree()) {
            // Both branches set the colour as well as the text, because a recycled row keeps the
            // colour from its last item. For example, a price of 200 shows ¥200 in red.
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.priceTv.setText("¥" + detail.getOffTrainPrice());
        }
        return v;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView timeTv;
        TextView priceTv;

        ViewHolder(View view) {
            iconIv = view.findViewById(R.id.icon_iv);
            nameTv = view.findViewById(R.id.name_tv);
            timeTv = view.findViewById(R.id.time_tv);
            priceTv = view.findViewById(R.id.price_tv);
        }
    }
}
