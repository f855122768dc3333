/*
 * Carries a single User as typed data. The overriding getData returns null until setData stores
 * one.
 */
package com.quasalor.ztb.network.response;

import com.quasalor.ztb.network.mapper.User;
import com.lorrovik.alib.networks.commons.BaseResponse;

@SuppressWarnings("unused")
public class SendUserResponse extends BaseResponse {
    private User data;

    @Override
    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
