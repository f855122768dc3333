/*
 * List adapter for the CA lock types already chosen. Each row shows the lock name, a price and a
 * "×n" count. The apply type decides which price appears, so callers pass it together with the
 * list through refresh. Rows are recycled through a holder stored in the view tag.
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
import com.lorrovik.alib.base.BaseAdaptor;

import java.util.List;

/**
 * 获取CA锁页面之已选类型
 */
public class CALockTypeBespeakAdapter extends BaseAdaptor<CALockType> {

    /**
     * Defaults to NEW, so rows show the new price until refresh supplies another type.
     */
    private CALockApplyType applyType = CALockApplyType.NEW;

    public CALockTypeBespeakAdapter(Context context) {
        super(context);
    }

    /**
     * 刷新数据
     */
    public void refresh(CALockApplyType applyType, List<CALockType> list) {
        // Stored before the list reaches the base class, so rows drawn from then on use the
        // matching price.
        this.applyType = applyType;
        super.refresh(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calock_type_in_bespeak, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in its tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        final CALockType item = getItem(position);
        holder.nameTv.setText(item.getLockName());
        // CONTINUE shows the renewal price; NEW and any other value show the new price.
        switch (applyType) {
            case CONTINUE:
                holder.priceTv.setText(item.getRenewalPrice());
                break;
            case NEW:
            default:
                holder.priceTv.setText(item.getNewPrice());
                break;
        }
        // A count of 2 is shown as "×2".
        holder.numTv.setText("×" + item.getNum());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.num_tv)
        TextView numTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
