/*
 * Types the response data as one Version object, exposed through the overriding getData and null
 * before setData.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.Version;
import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class UpdateVersionResponse extends BaseResponse {

    private Version data;

    @Override
    public Version getData() {
        return data;
    }

    public void setData(Version data) {
        this.data = data;
    }
}
