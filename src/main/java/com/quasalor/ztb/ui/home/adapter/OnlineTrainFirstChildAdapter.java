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

import java.util.List;

/**
 * 在线培训首页分组内的课程网格适配器
 */
public class OnlineTrainFirstChildAdapter extends BaseAdaptor<OnlineTrain> {

    public OnlineTrainFirstChildAdapter(Context context, List<OnlineTrain> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_online_train_first_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnlineTrain item = getItem(position);
        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + item.getDetail().getOnTrainImage())
                .placeholder(R.mipmap.home_bg1).into(holder.iconIv);
        holder.nameTv.setText(item.getDetail().getOnTrainName());
        holder.numTv.setText(item.getOnTrainSum() + "人学过");
        if (item.getDetail().isFree()) {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            holder.priceTv.setText("免费");
        } else {
            holder.priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            holder.priceTv.setText("¥" + item.getDetail().getOnTrainPrice());
        }
        return convertView;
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
