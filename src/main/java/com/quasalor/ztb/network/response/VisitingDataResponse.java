/*
 * Types the response data as one DoorToDoor object, returned by the overriding getData and null
 * until setData stores it.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.DoorToDoor;
import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class VisitingDataResponse extends BaseResponse {
    private DoorToDoor data;

    @Override
    public DoorToDoor getData() {
        return data;
    }

    public void setData(DoorToDoor data) {
        this.data = data;
    }
}
