/*
 * Builds a GET request to /gadgetInfoInterface; the constructor only sets the method and path,
 * with no parameters.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class GadgetInfoRequest extends BaseRequest {

    public GadgetInfoRequest() {
        super(MethodType.GET);
        setMethodName("/gadgetInfoInterface");
    }
}
