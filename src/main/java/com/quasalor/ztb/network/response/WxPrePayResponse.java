/*
 * Keeps the response data as a fastjson JSONObject, so callers read its keys directly instead of
 * through a typed mapper.
 */
package com.quasalor.ztb.network.response;

import com.alibaba.fastjson.JSONObject;
import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class WxPrePayResponse extends BaseResponse {
    private JSONObject data;

    @Override
    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
