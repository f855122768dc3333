/*
 * Builds home-page online training rows with Glide image, name, learner count and price or free
 * label. It recycles rows through a tag-stored ViewHolder and rebinds every field on each call.
 * OnlineTrainFirstChildAdapter reuses this layout.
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
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.networks.commons.NetWork;

/**
 * 首页在线培训适配器
 */
public class HomeOnlineAdapter extends BaseAdaptor<OnlineTrain> {

    public HomeOnlineAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_home_online, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        OnlineTrain item = getItem(p);
        // The path is the server root, then /www/upload/, then the image name. The image does not
        // fade in, and the placeholder covers loading.
        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + item.getDetail().getOnTrainImage())
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(holder.iconIv);
        holder.nameTv.setText(item.getDetail().getOnTrainName());
        // A sum of 12 is shown as 12人学过.
        holder.numTv.setText(item.getOnTrainSum() + "人学过");
        //价格或免费
        if (item.getDetail().isFree()) {
            // The colour is set in each branch so that a recycled row does not keep the previous
            // item's red or theme colour.
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.priceTv.setText("¥" + item.getDetail().getOnTrainPrice());
        }
        return v;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView nameTv;
        TextView numTv;
        TextView priceTv;

        ViewHolder(View view) {
            iconIv = view.findViewById(R.id.icon_iv);
            nameTv = view.findViewById(R.id.name_tv);
            numTv = view.findViewById(R.id.num_tv);
            priceTv = view.findViewById(R.id.price_tv);
        }
    }
}
