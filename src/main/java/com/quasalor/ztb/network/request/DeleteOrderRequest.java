/*
 * Builds a POST request to /deleteOrderInterface. The aoid constructor runs the no-argument one
 * first, then adds aoid as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class DeleteOrderRequest extends BaseRequest {

    public DeleteOrderRequest() {
        super(MethodType.POST);
        setMethodName("/deleteOrderInterface");
    }

    public DeleteOrderRequest(String aoid) {
        this();
        addQuery("aoid", aoid);
    }
}
