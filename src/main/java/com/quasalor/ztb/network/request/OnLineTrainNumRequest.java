/*
 * Builds a POST request to /onLineTrainNumInterface. The ltid constructor runs the no-argument one
 * first, then adds ltid as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class OnLineTrainNumRequest extends BaseRequest {

    public OnLineTrainNumRequest() {
        super(MethodType.POST);
        setMethodName("/onLineTrainNumInterface");
    }

    public OnLineTrainNumRequest(String ltid) {
        this();
        addQuery("ltid", ltid);
    }
}
