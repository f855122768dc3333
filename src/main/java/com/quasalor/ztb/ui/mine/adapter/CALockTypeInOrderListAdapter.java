/*
 * Shows up to four rows summarizing an order's lock types, with name and price columns of one
 * width on every row. The constructor's findMax measures the longest name and price once, and
 * getView applies those widths to each row so the columns line up. From four items on, the fourth
 * row is a "..." placeholder.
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

public class CALockTypeInOrderListAdapter extends BaseAdaptor<CALockType> {
    private CALockApplyType applyType;
    private final int maxCount = 4;
    /**
     * Pixel widths written only by findMax, which runs only from the constructor, so they reflect
     * the list as it was at that time.
     */
    private int maxNameWidth, maxPriceWidth;

    public CALockTypeInOrderListAdapter(Context context, List<CALockType> list, CALockApplyType applyType) {
        super(context, list);
        // applyType must be set before findMax runs, because findMax reads it to choose which
        // price to measure.
        this.applyType = applyType;
        findMax();
    }

    @Override
    public int getCount() {
        return mList.size() <= maxCount ? mList.size() : maxCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calock_type_in_order_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams nameLP = holder.nameTv.getLayoutParams();
        nameLP.width = maxNameWidth;
        holder.nameTv.setLayoutParams(nameLP);

        ViewGroup.LayoutParams priceLP = holder.priceTv.getLayoutParams();
        priceLP.width = maxPriceWidth;
        holder.priceTv.setLayoutParams(priceLP);

        // Same rule as findMax. With 5 items, position 3 shows "..." and items 3 and 4 are never
        // drawn. The price and count views are emptied on this row, so a recycled view does not
        // show old values.
        if (position == maxCount - 1 && mList.size() >= maxCount) {
            holder.nameTv.setText("...");
            holder.priceTv.setText("");
            holder.numTv.setText("");
        } else {
            CALockType lockType = getItem(position);
            holder.nameTv.setText(lockType.getLockName() + ":");
            switch (applyType) {
                case CONTINUE:
                    holder.priceTv.setText(lockType.getRenewalPrice() + "元/个");
                    break;
                default:
                    holder.priceTv.setText(lockType.getNewPrice() + "元/个");
                    break;
            }
            holder.numTv.setText("×" + lockType.getNum());
        }

        return convertView;
    }

    private void findMax() {
        String maxNameStr = "", maxPriceStr = "";
        int maxNameLength = 0, maxPriceLength = 0;
        for (int i = 0; i < mList.size(); i++) {
            CALockType lockType = mList.get(i);
            // For four or more items the loop stops at index 3, the "..." row, so only items drawn
            // as real rows count toward the widths.
            if (i == maxCount - 1 && mList.size() >= maxCount) {
                break;
            }
            // Longest is by character count, not by rendered width; on a tie the first item wins
            // because the test is strict.
            if (lockType.getLockName().length() > maxNameLength) {
                maxNameLength = lockType.getLockName().length();
                maxNameStr = lockType.getLockName();
            }

            String price;
            switch (applyType) {
                case CONTINUE:
                    price = lockType.getRenewalPrice();
                    break;
                case NEW:
                default:
                    price = lockType.getNewPrice();
            }
            if (price.length() > maxPriceLength) {
                maxPriceLength = price.length();
                maxPriceStr = price;
            }
        }

        // A throwaway row is filled with the longest strings, using the same ":" and "元/个"
        // suffixes as getView, so the measured widths match the real text.
        View view = View.inflate(mContext, R.layout.item_calock_type_in_order_list, null);
        ViewHolder holder = new ViewHolder(view);
        holder.nameTv.setText(maxNameStr + ":");
        holder.priceTv.setText(maxPriceStr + "元/个");

        // (1 << 30) - 1 is the largest size a MeasureSpec can carry, so AT_MOST with it lets each
        // view take the width its text needs.
        int wSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        int hSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        view.measure(wSpec, hSpec);
        // The text views are measured on their own so their widths come from their text alone;
        // with an empty list they measure just ":" and "元/个".
        holder.nameTv.measure(wSpec, hSpec);
        holder.priceTv.measure(wSpec, hSpec);
        maxNameWidth = holder.nameTv.getMeasuredWidth();
        maxPriceWidth = holder.priceTv.getMeasuredWidth();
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
