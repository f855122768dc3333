package com.lorrovik.alib.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over its own copy of the items.
 */
public abstract class BaseAdaptor<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;

    public BaseAdaptor(Context context) {
        this(context, null);
    }

    public BaseAdaptor(Context context, List<T> list) {
        mContext = context;
        mList = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows a copy of the list (null shows nothing), so the caller's list is never changed.
     */
    public void refresh(List<T> list) {
        mList = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }
}
