/*
 * RecyclerView adapter over image file names. Each row loads the server root plus "/www/upload/"
 * plus the name with Glide. A tap opens PhotoMagnifier over the whole list, starting at the tapped
 * image. The magnifier loads each page by the same URL rule and is given the tapped ImageView for
 * showWith and the parent RecyclerView's img_iv views for hideWith.
 */
package com.quasalor.ztb.ui.tools.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.ui.magnifier.PhotoMagnifier;
import com.lorrovik.alib.ui.magnifier.interfaces.PhotoLoader;

import java.util.ArrayList;

/**
 * The tool's image strip on the detail screen; a tap opens the images in the magnifier.
 */
public class ToolsImgAdapter extends RecyclerView.Adapter<ToolsImgAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList<String> mList;

    public ToolsImgAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tools_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // For a name "a.jpg" the URL is the server root followed by "/www/upload/a.jpg"; home_bg1
        // shows until it loads, and dontAnimate turns off Glide's fade.
        Glide.with(mContext)
                .load(NetWork.getServerRoot() + "/www/upload/" + mList.get(position))
                .placeholder(R.mipmap.home_bg1)
                .dontAnimate()
                .into(holder.imgIv);
        holder.imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is looked up at tap time, when the row is attached to the
                // RecyclerView.
                final RecyclerView parent = (RecyclerView) holder.itemView.getParent();
                // The cast requires the context passed to the constructor to be an Activity.
                PhotoMagnifier.with((Activity) mContext)
                        .count(mList.size())
                        .target(holder.getAdapterPosition())
                        .showWith(holder.imgIv)
                        .hideWith(R.id.img_iv, parent)
                        .loader(new PhotoLoader() {
                            @Override
                            public void load(ImageView imageView, int position) {
                                // The magnifier asks for each page by position and gets the same
                                // URL and placeholder as the row, without dontAnimate.
                                Glide.with(mContext)
                                        .load(NetWork.getServerRoot() + "/www/upload/" + mList.get(position))
                                        .placeholder(R.mipmap.home_bg1)
                                        .into(imageView);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIv;

        ViewHolder(View view) {
            super(view);
            imgIv = view.findViewById(R.id.img_iv);
        }
    }
}
