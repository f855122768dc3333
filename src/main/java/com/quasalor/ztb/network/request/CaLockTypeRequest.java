/*
 * Builds a GET request to /caLockTypeInterface; the constructor only sets the method and path,
 * with no parameters.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class CaLockTypeRequest extends BaseRequest {
    public CaLockTypeRequest() {
        super(MethodType.GET);
        setMethodName("/caLockTypeInterface");
    }
}
