/*
 * Narrows the response data to a list of BannerMapper entries, exposed through the overriding
 * getData and null before setData is called.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.BannerMapper;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CirculationResponse extends BaseResponse {
    private ArrayList<BannerMapper> data;

    @Override
    public ArrayList<BannerMapper> getData() {
        return data;
    }

    public void setData(ArrayList<BannerMapper> data) {
        this.data = data;
    }
}
