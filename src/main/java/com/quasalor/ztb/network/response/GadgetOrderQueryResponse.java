/*
 * Response body whose data is a list of Order records. getData overrides the base response's
 * accessor to return the list, which is null until it is set.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.Order;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class GadgetOrderQueryResponse extends BaseResponse {
    private ArrayList<Order> data;

    @Override
    public ArrayList<Order> getData() {
        return data;
    }

    public void setData(ArrayList<Order> data) {
        this.data = data;
    }
}
