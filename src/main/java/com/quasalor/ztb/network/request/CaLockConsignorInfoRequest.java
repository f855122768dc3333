/*
 * Builds a GET request to /caLockConsignorInfoInterface; no parameters are added, so the path
 * alone selects what is fetched.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class CaLockConsignorInfoRequest extends BaseRequest {

    public CaLockConsignorInfoRequest() {
        super(MethodType.GET);
        setMethodName("/caLockConsignorInfoInterface");
    }
}
