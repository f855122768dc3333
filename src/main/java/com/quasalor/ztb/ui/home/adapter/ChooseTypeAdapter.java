/*
 * Fills each row of the type-choice list with one string from the list.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseAdaptor;

import java.util.List;

/**
 * 类型选择弹窗的列表适配器
 */
public class ChooseTypeAdapter extends BaseAdaptor<String> {

    public ChooseTypeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row view is reused, and only its text is reset.
            convertView = View.inflate(mContext, R.layout.item_choose_type, null);
        }
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(getItem(position));
        return convertView;
    }
}
