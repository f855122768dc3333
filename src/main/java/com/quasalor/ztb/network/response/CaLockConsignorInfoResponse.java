/*
 * Types the response data as a single CAAgent object, returned by the overriding getData and null
 * until setData stores one.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.CAAgent;
import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class CaLockConsignorInfoResponse extends BaseResponse {
    private CAAgent data;

    @Override
    public CAAgent getData() {
        return data;
    }

    public void setData(CAAgent data) {
        this.data = data;
    }
}
