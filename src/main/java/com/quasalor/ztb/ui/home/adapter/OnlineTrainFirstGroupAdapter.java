/*
 * Lists online training groups, one row per group. Each row shows the group's type name, an "all"
 * link that opens the second-level screen for that type, and a grid of the group's courses built
 * by a child adapter. Rows are recycled through a holder stored as the view tag, so every bind
 * replaces the text, both click listeners and the grid adapter with ones for the current item. The
 * context must be an Activity, since both click paths cast it to start screens.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.quasalor.ztb.ui.home.activity.OnlineTrainSecondActivity;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainGroup;
import com.quasalor.ztb.utils.onlinetrain.train.OnlineTrainUtil;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.utils.JumpIntent;
import com.lorrovik.alib.views.GridViewInScrollView;

/**
 * 在线培训首页分组列表适配器
 */

public class OnlineTrainFirstGroupAdapter extends BaseAdaptor<OnlineTrainGroup> {

    public OnlineTrainFirstGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int p, View v, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and stores its holder as the tag; a recycled row takes the
        // holder back from the tag, so the view lookups run once per view.
        if (v == null) {
            v = View.inflate(mContext, R.layout.item_online_train_first_group, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final OnlineTrainGroup item = getItem(p);
        //课程类型名称
        holder.nameTv.setText(item.getType().getTypeName());
        //全部按钮
        holder.allTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type goes under the key "type", so the second-level screen gets the whole
                // type object of this group.
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", item.getType());
                JumpIntent.jump((Activity) mContext, OnlineTrainSecondActivity.class,
                        bundle);
            }
        });
        //列表
        OnlineTrainFirstChildAdapter adapter = new OnlineTrainFirstChildAdapter(mContext, item.getList());
        // A fresh child adapter on every bind keeps a recycled grid from showing the previous
        // group's courses.
        holder.trainGv.setAdapter(adapter);
        holder.trainGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid position indexes straight into the group list, because the child
                // adapter was built from that same list.
                OnlineTrainUtil.open((Activity) mContext, item.getList().get(position));
            }
        });
        return v;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.all_tv)
        TextView allTv;
        @BindView(R.id.train_gv)
        GridViewInScrollView trainGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
