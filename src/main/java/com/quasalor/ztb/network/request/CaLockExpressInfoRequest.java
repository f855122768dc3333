/*
 * Builds a POST request to /caLockExpressInfoInterface. The three-argument constructor first runs
 * the no-argument one, then adds aoid, courierCompany and courierNumber, each under a key of the
 * same name.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class CaLockExpressInfoRequest extends BaseRequest {

    public CaLockExpressInfoRequest() {
        super(MethodType.POST);
        setMethodName("/caLockExpressInfoInterface");
    }

    public CaLockExpressInfoRequest(String aoid, String courierCompany, String courierNumber) {
        this();
        addQuery("aoid", aoid);
        addQuery("courierCompany", courierCompany);
        addQuery("courierNumber", courierNumber);
    }
}
