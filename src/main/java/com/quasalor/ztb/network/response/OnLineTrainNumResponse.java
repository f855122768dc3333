/*
 * Response body carrying one string as its data, returned by the overridden getData and stored by
 * setData.
 */
package com.quasalor.ztb.network.response;

import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class OnLineTrainNumResponse extends BaseResponse {

    private String data;

    @Override
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
