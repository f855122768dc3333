/*
 * Builds a POST request to /gadgetOrderQueryInterface. The uid constructor runs the no-argument
 * one first, then adds uid as the only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class GadgetOrderQueryRequest  extends BaseRequest {

    public GadgetOrderQueryRequest() {
        super(MethodType.POST);
        setMethodName("/gadgetOrderQueryInterface");
    }

    public GadgetOrderQueryRequest(String uid) {
        this();
        addQuery("uid",uid);
    }
}
