/*
 * Builds a POST request to /userChangePasswordInterface. The three-argument constructor sets the
 * method and path through the no-argument one, then adds phone, passWord and newPassWord under
 * keys of the same names.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class UserChangePasswordRequest  extends BaseRequest {

    public UserChangePasswordRequest() {
        super(MethodType.POST);
        setMethodName("/userChangePasswordInterface");
    }

    public UserChangePasswordRequest(String phone, String passWord, String newPassWord) {
        this();
        addQuery("phone", phone);
        addQuery("passWord", passWord);
        addQuery("newPassWord", newPassWord);
    }
}
