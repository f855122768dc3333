/*
 * Fills the rows of a list of lock types shown in an order's detail, each row holding the name,
 * one price and the quantity. getView inflates a row only when none is recycled, stores its
 * ViewHolder as the view's tag and reuses both afterwards. Which price column appears depends on
 * the apply type fixed at construction.
 */
package com.quasalor.ztb.ui.mine.adapter;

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

public class CALockTypeInOrderDetailAdapter extends BaseAdaptor<CALockType> {
    private CALockApplyType applyType;

    public CALockTypeInOrderDetailAdapter(Context context, List<CALockType> list, CALockApplyType applyType) {
        super(context, list);
        this.applyType = applyType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is attached as the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calock_type_in_order_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CALockType lockType = getItem(position);
        holder.nameTv.setText(lockType.getLockName());
        String price;
        // CONTINUE shows the renewal price; NEW and any other value show the new price.
        switch (applyType) {
            case CONTINUE:
                price = lockType.getRenewalPrice();
                break;
            case NEW:
            default:
                price = lockType.getNewPrice();
        }
        holder.priceTv.setText(price);
        // The quantity gets a "×" prefix, so 3 shows as "×3".
        holder.numTv.setText("×" + lockType.getNum());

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
