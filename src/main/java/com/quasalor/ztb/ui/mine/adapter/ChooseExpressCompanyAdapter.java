/*
 * Adapts a list of courier company names to rows of item_choose_express_company, each showing one
 * name in name_tv.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.lorrovik.alib.base.BaseAdaptor;

import java.util.List;

/**
 * One row per courier company name.
 */
public class ChooseExpressCompanyAdapter extends BaseAdaptor<String> {

    public ChooseExpressCompanyAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated, and recycled rows are reused. With a null parent, the
            // root's layout parameters from the XML are not applied.
            convertView = View.inflate(mContext, R.layout.item_choose_express_company, null);
        }
        // The lookup runs on each bind because there is no view holder; the text is always
        // overwritten, so a recycled row never keeps an old name.
        TextView nameTv = convertView.findViewById(R.id.name_tv);
        nameTv.setText(getItem(position));
        return convertView;
    }
}
