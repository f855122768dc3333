/*
 * Narrows the response data to a list of CALockType entries. The overriding getData returns the
 * list setData last stored, or null.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.CALockType;
import com.lorrovik.alib.networks.commons.BaseResponse;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class CaLockTypeResponse extends BaseResponse {
    private ArrayList<CALockType> data;

    @Override
    public ArrayList<CALockType> getData() {
        return data;
    }

    public void setData(ArrayList<CALockType> data) {
        this.data = data;
    }
}
