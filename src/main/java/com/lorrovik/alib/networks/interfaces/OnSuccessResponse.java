/*
 * Callback that receives a BaseResponse when a network request succeeds.
 */
package com.lorrovik.alib.networks.interfaces;

import com.lorrovik.alib.networks.commons.BaseResponse;

public interface OnSuccessResponse {
    public void onSuccess(BaseResponse result);
}
