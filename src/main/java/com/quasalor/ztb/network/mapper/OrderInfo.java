/*
 * Wraps an Order with its Invoice plus three values sent alongside it, gadget, serveName and
 * productCode, and pushes each into the order whenever the order's own field is empty. Each of the
 * three setters runs its own injection, and setOrder runs all three, so the values reach the order
 * whichever is set first. Instances sort by the order's numeric orderTime.
 */
package com.quasalor.ztb.network.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorrovik.alib.utils.StringFormatUtil;

import java.io.Serializable;

/**
 * 订单详情 实体
 */
public class OrderInfo implements Serializable, Comparable<OrderInfo> {


    /** 接口下发工具名 */
    private String gadget = "";
    /** 接口下发的套餐名称 */
    private String serveName = "";
    /** 订单 */
    private Order order = new Order();
    /** 发票 */
    private Invoice invoice = new Invoice();

    /** 订单工具名称为空时注入下发的工具名称 */
    private void injectionGadget() {
        // Never overwrites a name the order already has; for example, with gadget "X" and an order
        // whose gadgetName is "Y", the order keeps "Y".
        if (!TextUtils.isEmpty(gadget) && order != null && TextUtils.isEmpty(order.getGadgetName())) {
            order.setGadgetName(gadget);
        }
    }

    /** 订单套餐名称为空时注入下发的套餐名称 */
    private void injectionServeName() {
        if (!TextUtils.isEmpty(serveName) && order != null && TextUtils.isEmpty(order.getServeName())) {
            order.setServeName(serveName);
        }
    }

    /** 注入预约产品的产品ID */
    private void injectionProductCode() {
        // productCode starts as null rather than "", which TextUtils.isEmpty also treats as empty,
        // so nothing is injected until it is set.
        if (!TextUtils.isEmpty(productCode) && order != null && TextUtils.isEmpty(order.getProductCode())) {
            order.setProductCode(productCode);
        }
    }

    /**
     * 获取下发工具名称
     * @return
     */
    public String getGadget() {
        return gadget;
    }

    /**
     * 设置下发工具名称
     * @param gadget
     */
    public void setGadget(String gadget) {
        this.gadget = gadget;

        injectionGadget();
    }


    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;

        injectionServeName();
    }

    /**
     * 预约产品的产品ID
     */
    private String productCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;

        injectionProductCode();
    }



    public Order getOrder() {
        return order;
    }

    /**
     * A null order is stored as is; the injections then skip it because each checks order for
     * null.
     */
    public void setOrder(Order order) {
        this.order = order;

        injectionGadget();
        injectionServeName();
        injectionProductCode();
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }


    /**
     * 按照订单时间排序
     * @param other
     * @return
     */
    @Override
    public int compareTo(@NonNull OrderInfo other) {
        // If anything in the try throws, such as Long.parseLong on a numeric string too long for a
        // long, the exception is printed and -1 is returned.
        int ret = -1;
        try {

            // Times are compared as numbers, not strings. For example, "900" sorts before "1700"
            // even though it is larger as text. A missing or non-numeric time counts as 0.
            long t1 = StringFormatUtil.isNumeric(order.getOrderTime()) ? Long.parseLong(order.getOrderTime()) : 0;
            long t2 = StringFormatUtil.isNumeric(other.order.getOrderTime()) ? Long.parseLong(other.order.getOrderTime()) : 0;

            if ( t1 < t2 ) {
                ret = -1;
            } else if ( t1 == t2 ) {
                ret = 0;
            } else {
                ret = 1;
            }

        } catch (Throwable e) {

            e.printStackTrace();

        }

        return ret;
    }
}
