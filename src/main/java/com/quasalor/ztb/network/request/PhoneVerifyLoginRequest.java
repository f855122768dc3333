/*
 * Builds a POST request to /phoneVerifyLoginInterface. The phone constructor runs the no-argument
 * one first, then adds phone as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class PhoneVerifyLoginRequest extends BaseRequest {

    public PhoneVerifyLoginRequest() {
        super(MethodType.POST);
        setMethodName("/phoneVerifyLoginInterface");
    }

    public PhoneVerifyLoginRequest(String phone) {
        this();
        addQuery("phone", phone);
    }
}
