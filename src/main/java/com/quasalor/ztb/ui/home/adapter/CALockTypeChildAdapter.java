/*
 * Child list adapter for one group of CA lock types, where each row lets the user raise or lower a
 * type's count with plus and minus controls. The counts change directly on the CALockType objects
 * of the list passed in, so any holder of those objects sees the new counts without a callback.
 * The apply type must be set before rows are drawn, because it picks the price each row shows.
 */
package com.quasalor.ztb.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.CALockType;
import com.quasalor.ztb.ui.home.model.CALockApplyType;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.views.TextImage;

import java.util.List;

/**
 * 获取CA锁之类型子项
 */
public class CALockTypeChildAdapter extends BaseAdaptor<CALockType> {

    /**
     * Has no default, so setApplyType has to be called before the first getView, where this value
     * is switched on.
     */
    private CALockApplyType applyType;

    public CALockTypeChildAdapter(Context context, List<CALockType> list) {
        super(context, list);
    }

    public void setApplyType(CALockApplyType applyType){
        this.applyType = applyType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calock_type_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CALockType item = getItem(position);
        holder.nameTv.setText(item.getLockName());
        // As in the chosen-types list, CONTINUE uses the renewal price and every other type uses
        // the new price.
        switch (applyType) {
            case CONTINUE:
                holder.priceTv.setText(item.getRenewalPrice());
                break;
            case NEW:
            default:
                holder.priceTv.setText(item.getNewPrice());
                break;
        }
        holder.numTi.setText(""+item.getNum());

        // A final copy lets the anonymous click listeners below reach this row's holder.
        final ViewHolder holder1 = holder;

        // The listeners are set again on every getView because a recycled row may now show a
        // different item; each listener captures the item for this position.
        holder.addTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.addNum();
                // After a plus tap on a type whose onlyOne is true, the plus control turns grey
                // and stops taking clicks.
                if(item.onlyOne()){
                    holder1.addTi.setClickable(false);
                    holder1.addTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                }
                holder1.numTi.setText(""+item.getNum());
            }
        });

        holder.subTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.subNum();
                // A minus tap on such a type makes the plus control black and clickable again.
                if(item.onlyOne()){
                    holder1.addTi.setClickable(true);
                    holder1.addTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
                }
                holder1.numTi.setText(""+item.getNum());
            }
        });

        //若只能添加一个，而且已经选择了一个，则置灰让他不可点击
        if(item.onlyOne() && item.getNum() == 1){
            holder.addTi.setClickable(false);
            holder.addTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        }else{
            holder.addTi.setClickable(true);
            holder.addTi.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.num_ti)
        TextImage numTi;
        @BindView(R.id.add_ti)
        TextImage addTi;
        @BindView(R.id.sub_ti)
        TextImage subTi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
