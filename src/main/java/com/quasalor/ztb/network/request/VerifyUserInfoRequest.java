/*
 * Builds the POST request that updates user details, always sending uid and adding each other
 * field only when it holds text.
 */
package com.quasalor.ztb.network.request;

import android.text.TextUtils;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VerifyUserInfoRequest extends BaseRequest {
    public VerifyUserInfoRequest() {
        super(MethodType.POST);
        setMethodName("/verifyUserInfoInterface");
    }

    public VerifyUserInfoRequest(String uid, String userHead, String realName, String companyName, String companyPhone, String companyAddress, String license) {
        this();
        addQuery("uid", uid);
        // TextUtils.isEmpty is true for both null and "", so such a value drops its key entirely:
        // realName "" sends no realName key, while an empty uid is still sent.
        if (!TextUtils.isEmpty(userHead))
            addQuery("userHead", userHead);
        if (!TextUtils.isEmpty(realName))
            addQuery("realName", realName);
        if (!TextUtils.isEmpty(companyName))
            addQuery("companyName", companyName);
        if (!TextUtils.isEmpty(companyPhone))
            addQuery("companyPhone", companyPhone);
        if (!TextUtils.isEmpty(companyAddress))
            addQuery("companyAddress", companyAddress);
        if (!TextUtils.isEmpty(license))
            addQuery("license", license);
    }

}
