/*
 * Builds a parameterless GET request for the visiting-data path; only the method type and path are
 * set.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class VisitingDataRequest extends BaseRequest {

    public VisitingDataRequest() {
        super(MethodType.GET);
        setMethodName("/visitingDataInterface");
    }

}
