/*
 * Builds a POST request to /updateVersionInterface whose only constructor always adds type
 * "android", so callers supply no parameters.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class UpdateVersionRequest extends BaseRequest {

    public UpdateVersionRequest() {
        super(MethodType.POST);
        setMethodName("/updateVersionInterface");
        addQuery("type","android");
    }
}
