/*
 * Unwraps a nested payload: data is a UserOrderData, and getList returns its orderInfo list
 * directly.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.OrderInfo;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class UserOrderResponse extends BaseResponse {
    private UserOrderData data;

    @Override
    public UserOrderData getData() {
        return data;
    }

    public void setData(UserOrderData data) {
        this.data = data;
    }

    /**
     * Precondition: data must be set, or this throws NullPointerException. With data set, it can
     * still return null if orderInfo was never filled.
     */
    public ArrayList<OrderInfo> getList() {
        return data.getOrderInfo();
    }

    /**
     * Inner non-static class mirroring the data object, whose only field is the orderInfo list.
     */
    class UserOrderData {
        ArrayList<OrderInfo> orderInfo;

        public ArrayList<OrderInfo> getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(ArrayList<OrderInfo> orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
