/*
 * Lists the orders that carry a registration code, in reverse of the order they are given, one row
 * per order with logo, name, machine, code and two dates. refresh rebuilds the adapter's list;
 * getView fills each row and turns the whole row gray once its validity date has passed. The
 * machine and registration texts share one long-press listener that copies their text to the
 * clipboard.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.Order;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.utils.StringFormatUtil;
import com.lorrovik.alib.utils.ToastUtils;

import java.util.List;

public class MyToolsAdapter extends BaseAdaptor<Order> {
    /**
     * One listener instance serves every row; it reads the text from whichever view was pressed,
     * so it needs no per-row state.
     */
    private CopyTextListener copyTextListener = new CopyTextListener();

    public MyToolsAdapter(Context context) {
        super(context);
    }

    @Override
    public void refresh(List<Order> list) {
        mList.clear();
        notifyDataSetChanged();
        //倒序加入，跳过没有注册码的单子
        if (list != null) {
            // Example: [A with a code, B with an empty code, C with a code] becomes [C, A]; a null
            // list leaves the adapter empty.
            for (int i = list.size() - 1; i >= 0; i--) {
                Order order = list.get(i);
                // TextUtils.isEmpty treats both null and "" as empty, so orders with either value
                // are skipped.
                if (!TextUtils.isEmpty(order.getRegistration())) {
                    mList.add(order);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_tools, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Order order = getItem(position);
        Glide.with(mContext)
                .load(NetWork.getServerRoot() + "/www/upload/" + order.getOrderImage())
                .placeholder(R.mipmap.home_bg1)
                .dontAnimate()
                .into(holder.logoIv);
        holder.nameTv.setText(order.getGadgetName());
        holder.machineTv.setText(order.getMachine());
        holder.registrationTv.setText(order.getRegistration());
        // A parse result of 0 is taken as "no date", and the text is cleared, so a recycled row
        // does not keep the previous item's date.
        long generateTime = StringFormatUtil.formatToLong(order.getGenerateTime(), "yyyyMMdd");
        if (generateTime != 0) {
            holder.generateTimeTv.setText(StringFormatUtil.dateFormat(generateTime, "yyyy-MM-dd"));
        } else {
            holder.generateTimeTv.setText("");
        }
        long validityTime = StringFormatUtil.formatToLong(order.getValidityTime(), "yyyyMMdd");
        if (validityTime != 0) {
            holder.validityTimeTv.setText(StringFormatUtil.dateFormat(validityTime, "yyyy-MM-dd"));
        } else {
            holder.validityTimeTv.setText("");
        }

        // A row turns gray only once a full day (24*60*60*1000 = 86,400,000 ms) has passed after
        // the parsed validity time. When validityTime is 0, the sum is far below the current time,
        // so an order with no parseable validity date also shows gray.
        if (validityTime + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            // Every text view's color is set in both branches, because a recycled row would
            // otherwise keep the previous order's gray or black.
            int color = ContextCompat.getColor(mContext, R.color.text_gray);
            holder.nameTv.setTextColor(color);
            holder.machineMarkTv.setTextColor(color);
            holder.machineTv.setTextColor(color);
            holder.registerMarkTv.setTextColor(color);
            holder.registrationTv.setTextColor(color);
            holder.generateTimeMarkTv.setTextColor(color);
            holder.generateTimeTv.setTextColor(color);
            holder.validityTimeMarkTv.setTextColor(color);
            holder.validityTimeTv.setTextColor(color);
        } else {
            int color = ContextCompat.getColor(mContext, R.color.text_black);
            holder.nameTv.setTextColor(color);
            holder.machineMarkTv.setTextColor(color);
            holder.machineTv.setTextColor(color);
            holder.registerMarkTv.setTextColor(color);
            holder.registrationTv.setTextColor(color);
            holder.generateTimeMarkTv.setTextColor(color);
            holder.generateTimeTv.setTextColor(color);
            holder.validityTimeMarkTv.setTextColor(color);
            holder.validityTimeTv.setTextColor(color);
        }

        holder.machineTv.setOnLongClickListener(copyTextListener);
        holder.registrationTv.setOnLongClickListener(copyTextListener);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.logo_iv)
        RoundedImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.machine_mark_tv)
        TextView machineMarkTv;
        @BindView(R.id.machine_tv)
        TextView machineTv;
        @BindView(R.id.register_mark_tv)
        TextView registerMarkTv;
        @BindView(R.id.registration_tv)
        TextView registrationTv;
        @BindView(R.id.generate_time_mark_tv)
        TextView generateTimeMarkTv;
        @BindView(R.id.generate_time_tv)
        TextView generateTimeTv;
        @BindView(R.id.validity_time_mark_tv)
        TextView validityTimeMarkTv;
        @BindView(R.id.validity_time_tv)
        TextView validityTimeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner rather than static, so it can use the adapter's mContext to reach the clipboard
     * service.
     */
    class CopyTextListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            boolean hadCopied;
            try {
                // The cast assumes the pressed view is a TextView; any failure, such as a failed
                // cast or a missing clipboard service, is caught below and reported as not
                // handled.
                String copyStr = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(copyStr)) {
                    hadCopied = true;
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text serves as both the clip's label and its content.
                    ClipData clip = ClipData.newPlainText(copyStr, copyStr);
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show("已复制到剪贴板");
                } else {
                    hadCopied = false;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                hadCopied = false;
            }

            // Returning true consumes the long press only when something was copied; false, for
            // empty text or an error, leaves the press unhandled.
            return hadCopied;
        }
    }
}
