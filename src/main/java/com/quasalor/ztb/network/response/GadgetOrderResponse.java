/*
 * Types the response data as one Order object, returned by the overriding getData and null until
 * setData stores it.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.Order;
import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings({"NullableProblems", "unused"})
public class GadgetOrderResponse extends BaseResponse {
    private Order data;

    @Override
    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }
}
