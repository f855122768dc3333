/*
 * Builds a POST request to /sendUserInterface. The uid constructor runs the no-argument one first,
 * then adds uid as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class SendUserRequest extends BaseRequest {

    public SendUserRequest() {
        super(MethodType.POST);
        setMethodName("/sendUserInterface");
    }

    public SendUserRequest(String uid) {
        this();
        addQuery("uid", uid);
    }
}
