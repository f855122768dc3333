/*
 * Lists the courses of one training type, one row per course, recycling rows through a holder kept
 * as the view tag. Each bind loads the course image from the server's upload folder with a
 * placeholder, fills in the name and the learner count, and shows either a free label or the
 * price.
 */
package com.quasalor.ztb.ui.home.adapter;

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
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.views.TextImage;

/**
 * 在线培训二级列表适配器
 */

public class OnlineTrainSecondAdapter extends BaseAdaptor<OnlineTrain> {

    public OnlineTrainSecondAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_online_train_second, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The icon address is the server root, then "/www/upload/", then the stored image name.
        // The placeholder image shows while it loads.
        OnlineTrain item = getItem(p);
        //课程图标
        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + item.getDetail().getOnTrainImage()).placeholder(R.mipmap.home_bg1).into(holder.iconIv);
        //课程名称
        holder.nameTv.setText(item.getDetail().getOnTrainName());
        //课程报名人数
        holder.numTv.setText(item.getOnTrainSum() + "人学过");
        //价格或免费
        if (item.getDetail().isFree()) {
            // Both branches set the colour, so a recycled row never keeps the other state's
            // colour. Free courses use the theme colour.
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.priceTv.setText("免费");
        } else {
            // Paid courses show the price after a yuan sign in red; a price of 99 reads ¥99.
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.priceTv.setText("¥" + item.getDetail().getOnTrainPrice());
        }
        // The badge is hidden on every row, and the length text is never set here, so it keeps
        // what the layout gives it.
        holder.hasTi.setVisibility(View.GONE);
        return v;
    }
    static class ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.length_tv)
        TextView lengthTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.has_ti)
        TextImage hasTi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
