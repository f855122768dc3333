/*
 * Turns a list of Tool items into list rows, each showing an icon, name, download count, price and
 * two gallery images. Rows are reused: a new row is inflated and its holder stored as the view
 * tag, while a recycled row gets its holder back from the tag. Every image loads through Glide
 * from the server root plus the upload path and the item's file name, with the same placeholder
 * shown until each one arrives.
 */
package com.quasalor.ztb.ui.tools.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.Tool;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseAdaptor;

import java.util.ArrayList;

public class ToolsAdapter extends BaseAdaptor<Tool> {

    public ToolsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a null convertView inflates a row; the tag set below is what lets recycled rows
        // skip binding.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_tools, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Tool item = getItem(position);

        // Glide replaces any earlier load on the same view, so a recycled row does not keep the
        // previous item's icon.
        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + item.getGadgetIcon())
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(holder.logoIv);
        holder.nameTv.setText(item.getGadgetName());
        holder.numTv.setText(item.getDownLoadNumber() + "人已下载");
        holder.priceTv.setText("价格 ¥ " + item.getGadgetPrice());

        // Rows show two gallery images; gadgetImageList() pads a shorter list with "", which
        // shows the placeholder.
        ArrayList<String> image_list = item.gadgetImageList();

        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + image_list.get(0))
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(holder.imgIv1);
        Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + image_list.get(1))
                .placeholder(R.mipmap.home_bg1).dontAnimate().into(holder.imgIv2);

        return convertView;
    }

    /**
     * Filled through the binding class in this package; every annotated id must exist in the row
     * layout, or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.logo_iv)
        RoundedImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.img_iv1)
        RoundedImageView imgIv1;
        @BindView(R.id.img_iv2)
        RoundedImageView imgIv2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
