/*
 * Builds a POST request to /phoneVerificationInterface. The phone constructor runs the no-argument
 * one first, so the method and path are set before phone is added.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class PhoneVerificationRequest extends BaseRequest {

    public PhoneVerificationRequest() {
        super(MethodType.POST);
        setMethodName("/phoneVerificationInterface");
    }

    public PhoneVerificationRequest(String phone) {
        this();
        addQuery("phone", phone);
    }
}
