/*
 * Builds the POST registration request. The no-argument constructor sets the method type and path,
 * and the full constructor chains to it before adding all seven fields as query entries.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class UserRegisterRequest extends BaseRequest {
    public UserRegisterRequest() {
        super(MethodType.POST);
        setMethodName("/userRegisterInterface");
    }

    /**
     * No argument is checked here, so null or empty values go to addQuery exactly as given.
     */
    public UserRegisterRequest(String phone, String passWord, String realName, String companyName, String companyAddress, String companyPhone, String license) {
        this();
        addQuery("phone", phone);
        addQuery("passWord", passWord);
        addQuery("realName", realName);
        addQuery("companyName", companyName);
        addQuery("companyAddress", companyAddress);
        addQuery("companyPhone", companyPhone);
        addQuery("license", license);
    }

}
