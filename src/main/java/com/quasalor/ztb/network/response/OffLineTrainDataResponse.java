/*
 * Types the response data as a list of OfflineTrain items. The overriding getData returns the list
 * setData stored, or null.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class OffLineTrainDataResponse extends BaseResponse {
    private ArrayList<OfflineTrain> data;

    @Override
    public ArrayList<OfflineTrain> getData() {
        return data;
    }

    public void setData(ArrayList<OfflineTrain> data) {
        this.data = data;
    }
}
