/*
 * Builds the POST request for the verification change-password path, adding phone and passWord as
 * query entries after the no-argument constructor sets method and path.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VerificationChangePasswordRequest extends BaseRequest {
    public VerificationChangePasswordRequest() {
        super(MethodType.POST);
        setMethodName("/verificationChangePasswordInterface");
    }

    public VerificationChangePasswordRequest(String phone, String passWord) {
        this();
        addQuery("phone", phone);
        addQuery("passWord", passWord);
    }

}
