/*
 * Builds a POST request to /userLoginInterface. The two-argument constructor runs the no-argument
 * one first, then adds phone and passWord under keys of the same names.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class UserLoginRequest extends BaseRequest {

    public UserLoginRequest() {
        super(MethodType.POST);
        setMethodName("/userLoginInterface");
    }

    public UserLoginRequest(String phone, String passWord) {
        this();
        addQuery("phone", phone);
        addQuery("passWord", passWord);
    }
}
