/*
 * Builds a POST request to /offLineTrainListInterface. The uid constructor runs the no-argument
 * one first, then adds uid as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class OffLineTrainListRequest extends BaseRequest {

    public OffLineTrainListRequest() {
        super(MethodType.POST);
        setMethodName("/offLineTrainListInterface");
    }
    public OffLineTrainListRequest(String uid) {
        this();
        addQuery("uid",uid);
    }
}
