/*
 * Builds a GET request with no parameters added; the path segment after /offLineTrainDataInterface
 * is fixed inside the method name.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class OffLineTrainDataRequest extends BaseRequest {

    public OffLineTrainDataRequest() {
        super(MethodType.GET);
        setMethodName("/offLineTrainDataInterface/50000000");
    }
}
