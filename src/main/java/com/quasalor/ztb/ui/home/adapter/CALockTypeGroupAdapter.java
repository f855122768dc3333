/*
 * Outer adapter for the CA lock type page. Each row shows a group's type title and a nested list
 * driven by a new CALockTypeChildAdapter over that group's items. The child rows change counts on
 * these same CALockType objects, so getCheckedList can collect the choices later by scanning every
 * group. The apply type set here is passed to each child adapter as it is built.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.CALockType;
import com.quasalor.ztb.ui.home.model.CALockApplyType;
import com.quasalor.ztb.ui.home.model.CALockTypeGroup;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.views.ListViewInScrollView;

import java.util.ArrayList;

/**
 * 获取CA锁页面之类型项
 */
public class CALockTypeGroupAdapter extends BaseAdaptor<CALockTypeGroup> {

    private CALockApplyType applyType;

    public CALockTypeGroupAdapter(Context context) {
        super(context);
    }

    public void setApplyType(CALockApplyType applyType) {
        this.applyType = applyType;
    }

    /**
     * Walks the groups in list order and each group's items in order, keeping the items whose
     * count is above zero. For example, groups [A(0), B(2)] and [C(1)] give [B, C]. The result is
     * an empty list when nothing is chosen.
     */
    public ArrayList<CALockType> getCheckedList() {
        ArrayList<CALockType> list = new ArrayList<>();
        for (CALockTypeGroup item_i : mList) {
            for (CALockType item_j : item_i.getList()) {
                if (item_j.getNum() > 0)
                    list.add(item_j);
            }
        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calock_type_group, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CALockTypeGroup item = getItem(position);
        holder.groupNameTv.setText(item.getType());
        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // group's items; the counts survive because they live in the items themselves.
        CALockTypeChildAdapter caLockTypeChildAdapter = new CALockTypeChildAdapter(mContext, item.getList());
        caLockTypeChildAdapter.setApplyType(applyType);
        holder.caLockTypeLv.setAdapter(caLockTypeChildAdapter);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;
        @BindView(R.id.ca_lock_type_lv)
        ListViewInScrollView caLockTypeLv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
