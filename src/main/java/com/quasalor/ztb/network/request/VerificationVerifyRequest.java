/*
 * Builds a POST request that sends a phone number and a verification value. The two-argument
 * constructor chains to the no-argument one, which fixes the method and path.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VerificationVerifyRequest extends BaseRequest {

    public VerificationVerifyRequest() {
        super(MethodType.POST);
        setMethodName("/verificationVerifyInterface");
    }

    public VerificationVerifyRequest(String phone, String verification) {
        this();
        addQuery("phone", phone);
        addQuery("verification", verification);
    }

}
