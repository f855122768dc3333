/*
 * Shows online Q&A entries as a single text row. A flag fixed at construction picks the category
 * name or the question title.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OnlineAnswer;
import com.lorrovik.alib.base.BaseAdaptor;

/**
 * 在线答疑列表适配器：分类列表显示分类名，问题列表显示问题标题
 */
public class OnlineAnswerAdapter extends BaseAdaptor<OnlineAnswer> {

    private boolean isTypeList;

    public OnlineAnswerAdapter(Context context) {
        // The one-argument form builds a question-title list.
        this(context, false);
    }

    public OnlineAnswerAdapter(Context context, boolean isTypeList) {
        super(context);
        this.isTypeList = isTypeList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_online_answer, null);
        }
        // There is no holder here, so the text view is looked up again on every call.
        TextView nameTv = convertView.findViewById(R.id.name_tv);
        OnlineAnswer item = getItem(position);
        nameTv.setText(isTypeList ? item.getIssueType() : item.getIssueTitle());
        return convertView;
    }
}
