/*
 * Lists the people signed up for an offline training, showing name, masked phone number and
 * sign-up time, with rows recycled through a tag-stored ViewHolder.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.User;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.utils.StringFormatUtil;

/**
 * 线下培训报名人员列表适配器
 */
public class OfflineTrainApplyAdapter extends BaseAdaptor<User> {

    public OfflineTrainApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_offline_train_apply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        User item = getItem(position);
        holder.nameTv.setText(item.getApplyName());
        //手机号中间四位隐藏
        String phone = item.getApplyPhone();
        // Only an 11-character value is masked. For example, 12345678901 becomes 123****8901,
        // keeping characters 0–2 and 7–10. A null or any other length is shown unchanged.
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        holder.phoneTv.setText(phone);
        holder.timeTv.setText(StringFormatUtil.dateFormat(item.getApplyTime(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }

    static class ViewHolder {
        TextView nameTv;
        TextView phoneTv;
        TextView timeTv;

        ViewHolder(View view) {
            nameTv = view.findViewById(R.id.name_tv);
            phoneTv = view.findViewById(R.id.phone_tv);
            timeTv = view.findViewById(R.id.time_tv);
        }
    }
}
