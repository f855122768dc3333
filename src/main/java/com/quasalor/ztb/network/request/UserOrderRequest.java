/*
 * Builds a POST request to /userOrderInterface. The uid constructor runs the no-argument one
 * first, then adds uid as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class UserOrderRequest extends BaseRequest {

    public UserOrderRequest() {
        super(MethodType.POST);
        setMethodName("/userOrderInterface");
    }

    public UserOrderRequest(String uid) {
        this();
        addQuery("uid", uid);
    }
}
