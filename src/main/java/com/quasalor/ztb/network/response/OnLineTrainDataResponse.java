/*
 * Types the response data as a list of OnlineTrain items, stored by setData and returned by the
 * overriding getData, which is null beforehand.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.OnlineTrain;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class OnLineTrainDataResponse extends BaseResponse {
    private ArrayList<OnlineTrain> data;

    @Override
    public ArrayList<OnlineTrain> getData() {
        return data;
    }

    public void setData(ArrayList<OnlineTrain> data) {
        this.data = data;
    }
}
