/*
 * Builds a POST request to /gadgetRegistrationInterface. The three-argument constructor runs the
 * no-argument one first, then adds aoid, gid and machine under keys of the same names.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class GadgetRegistrationRequest  extends BaseRequest {

    public GadgetRegistrationRequest() {
        super(MethodType.POST);
        setMethodName("/gadgetRegistrationInterface");
    }

    public GadgetRegistrationRequest(String aoid, String gid, String machine) {
        this();
        addQuery("aoid", aoid);
        addQuery("gid", gid);
        addQuery("machine", machine);
    }
}
