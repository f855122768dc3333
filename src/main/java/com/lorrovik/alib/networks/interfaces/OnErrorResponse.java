/*
 * Callback that receives a BaseResponse when a network request fails.
 */
package com.lorrovik.alib.networks.interfaces;

import com.lorrovik.alib.networks.commons.BaseResponse;

public interface OnErrorResponse {
    public void onError(BaseResponse result);
}
