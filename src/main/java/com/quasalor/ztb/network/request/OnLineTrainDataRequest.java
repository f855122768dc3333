/*
 * Builds a GET request with no parameters added; the path segment after /onLineTrainDataInterface
 * is fixed inside the method name.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class OnLineTrainDataRequest extends BaseRequest {

    public OnLineTrainDataRequest() {
        super(MethodType.GET);
        setMethodName("/onLineTrainDataInterface/50000000");
    }
}
