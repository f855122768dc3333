/*
 * Builds a POST request carrying only the phone number, added as a query entry after the chained
 * constructor sets the method and path.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VerifyPhoneRequest extends BaseRequest {

    public VerifyPhoneRequest() {
        super(MethodType.POST);
        setMethodName("/verifyPhoneInterface");
    }

    public VerifyPhoneRequest(String phone) {
        this();
        addQuery("phone", phone);
    }

}
