/*
 * Builds a GET request to /circulationInterface; the constructor only sets the method and path,
 * with no parameters.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class CirculationRequest extends BaseRequest {

    public CirculationRequest() {
        super(MethodType.GET);
        setMethodName("/circulationInterface");
    }
}
