/*
 * Reuses HomeOnlineAdapter's rows and assigns the given list to the inherited mList directly,
 * after the base constructor has run.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;

import com.quasalor.ztb.network.mapper.OnlineTrain;

import java.util.List;

/**
 * 在线培训首页分组内的课程网格适配器，课程格子与首页在线培训相同
 */
public class OnlineTrainFirstChildAdapter extends HomeOnlineAdapter {

    public OnlineTrainFirstChildAdapter(Context context, List<OnlineTrain> list) {
        super(context);
        mList = list;
    }
}
