/*
 * Builds each row of the order list by reusing or inflating a row and resolving the order's type
 * and state from their raw codes. It then fills the icon, name, state, content and price, and
 * hands each of eight action buttons to OrderOperate with the activity, the item, the type and the
 * state. Icon and content switch on the type. Tool orders, and any type without its own case, load
 * an image from the server's upload path, while the other types use fixed images. Lock orders
 * parse a JSON list into a nested list, falling back to the raw text when that fails.
 */
package com.quasalor.ztb.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.quasalor.ztb.R;
import com.lorrovik.alib.networks.commons.NetWork;
import com.quasalor.ztb.network.mapper.CALockType;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.ui.home.model.CALockApplyType;
import com.quasalor.ztb.ui.mine.activity.OrderActivity;
import com.quasalor.ztb.utils.order.OrderOperate;
import com.quasalor.ztb.utils.order.OrderState;
import com.quasalor.ztb.utils.order.OrderType;
import com.quasalor.ztb.utils.order.operate.OrderBespeak;
import com.quasalor.ztb.utils.order.operate.OrderCaAgent;
import com.quasalor.ztb.utils.order.operate.OrderCancel;
import com.quasalor.ztb.utils.order.operate.OrderComplete;
import com.quasalor.ztb.utils.order.operate.OrderDelete;
import com.quasalor.ztb.utils.order.operate.OrderPay;
import com.quasalor.ztb.utils.order.operate.OrderResult;
import com.quasalor.ztb.utils.order.operate.OrderToolCode;
import com.lorrovik.alib.base.BaseAdaptor;
import com.lorrovik.alib.views.ListViewInScrollView;
import com.lorrovik.alib.views.TextImage;

import java.util.List;

/**
 * 订单适配器
 */
public class OrderAdapter extends BaseAdaptor<OrderInfo> {

    /**
     * Kept as the concrete activity type because that is what every OrderOperate.with call
     * receives; inflating and Glide use the base class's mContext instead.
     */
    private OrderActivity mActivity;

    public OrderAdapter(OrderActivity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1、优化方式--复用缓存的view
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row is inflated only when the list has none to recycle; the holder is created
            // and bound once per row view.
            convertView = View.inflate(mContext, R.layout.item_order, null);
            // 2、优化方式--给convertView设置tag
            holder = new ViewHolder(convertView);
            // The tag carries the holder so a recycled row skips all fourteen view lookups on
            // later binds.
            convertView.setTag(holder);
        } else {
            // 3、优化方式--通过tag快速拿出之前的内部控件
            holder = (ViewHolder) convertView.getTag();
        }
        // 获取项目
        OrderInfo item = getItem(position);

        // Raw order type and state codes are turned into enums here; their getName values become
        // the title and state text below.
        OrderType item_type = OrderType.getFromType(item.getOrder().getOrderType());
        OrderState item_state = OrderState.getFromState(item.getOrder().getOrderState());
        // 设置图标和名字
        loadIcon(item, item_type, holder);
        holder.orderNameTv.setText(item_type.getName());
        // 设置状态
        holder.stateTv.setText(item_state.getName());
        setContent(item, item_type, holder);
        // Whatever getOrderPrice returns is appended to a yuan sign without formatting, e.g. a
        // value printing as 120 shows as ¥120.
        holder.priceTv.setText("¥" + item.getOrder().getOrderPrice());

        // Each call pairs one operation class with its own button in the row, plus the activity
        // and the resolved type and state; all eight run on every bind, whether the row is new or
        // recycled.
        OrderOperate.with(OrderCancel.class, holder.cancelTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderBespeak.class, holder.bespeakTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderCaAgent.class, holder.caAgentTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderComplete.class, holder.completeTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderDelete.class, holder.deleteTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderPay.class, holder.payTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderResult.class, holder.resultTi, mActivity, item, item_type, item_state);
        OrderOperate.with(OrderToolCode.class, holder.toolCodeTi, mActivity, item, item_type, item_state);

        return convertView;
    }

    /**
     * Picks the row image from the order type; TOOLS shares the default branch, so any unlisted
     * type is also treated as a server-hosted image.
     */
    private void loadIcon(OrderInfo item, OrderType item_type, ViewHolder holder) {
        switch (item_type) {
            case TOOLS:
            default:
                // Image path is server root + "/www/upload/" + the order's image name, e.g. image
                // "a.png" loads from <root>/www/upload/a.png.
                Glide.with(mContext).load(NetWork.getServerRoot() + "/www/upload/" + item.getOrder().getOrderImage()).into(holder.iconIv);
                break;
            case DOOR_TO_DOOR:
                Glide.with(mContext).load(R.mipmap.fuwu_bg).into(holder.iconIv);
                break;
            case CA_LOCK:
                Glide.with(mContext).load(R.mipmap.bansuo_bg).into(holder.iconIv);
                break;
        }
    }

    /**
     * Fills the content area. Each listed case sets the visibility of both the text view and the
     * nested list, because a recycled row may still show the other one from its previous order.
     */
    private void setContent(OrderInfo item, OrderType item_type, ViewHolder holder) {
        switch (item_type) {
            case DOOR_TO_DOOR:
                holder.contentTv.setText(item.getOrder().getServeName());
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.caContentLv.setVisibility(View.GONE);
                break;
            case TOOLS:
                holder.contentTv.setText(item.getOrder().getGadgetName());
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.caContentLv.setVisibility(View.GONE);
                break;
            case CA_LOCK:
                // Parsing and adapter construction sit in one try. Malformed JSON, or any
                // throwable from building the nested list, ends in the catch, which shows the raw
                // lock info string as plain text instead.
                try {
                    List<CALockType> lock_list = JSON.parseArray(item.getOrder().getBuyLockInfo(), CALockType.class);
                    // A fresh nested adapter is built on every bind, using the parsed lock types
                    // and the apply type resolved from the order's raw code.
                    CALockTypeInOrderListAdapter adapter = new CALockTypeInOrderListAdapter(mContext, lock_list, CALockApplyType.getFromType(item.getOrder().getApplyType()));
                    holder.caContentLv.setAdapter(adapter);
                    holder.contentTv.setVisibility(View.GONE);
                    holder.caContentLv.setVisibility(View.VISIBLE);
                } catch (Throwable e) {
                    e.printStackTrace();
                    holder.contentTv.setText(item.getOrder().getBuyLockInfo());
                    holder.contentTv.setVisibility(View.VISIBLE);
                    holder.caContentLv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Holds the row's views so getView can fill them without looking them up again; the fields are
     * filled by the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.order_name_tv)
        TextView orderNameTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.ca_content_lv)
        ListViewInScrollView caContentLv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.ca_agent_ti)
        TextImage caAgentTi;
        @BindView(R.id.tool_code_ti)
        TextImage toolCodeTi;
        @BindView(R.id.complete_ti)
        TextImage completeTi;
        @BindView(R.id.pay_ti)
        TextImage payTi;
        @BindView(R.id.result_ti)
        TextImage resultTi;
        @BindView(R.id.bespeak_ti)
        TextImage bespeakTi;
        @BindView(R.id.cancel_ti)
        TextImage cancelTi;
        @BindView(R.id.delete_ti)
        TextImage deleteTi;

        ViewHolder(View view) {
            // Butter Knife locates the generated binding for this holder and assigns every
            // annotated field from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
