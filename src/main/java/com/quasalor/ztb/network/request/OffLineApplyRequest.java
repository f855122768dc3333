/*
 * Builds a POST request to /offLineApplyInterface. The six-argument constructor runs the
 * no-argument one to set the method and path, then adds uid, otid, applyPhone, applyName,
 * companyName and applyState, each under a key of the same name.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class OffLineApplyRequest extends BaseRequest {

    public OffLineApplyRequest() {
        super(MethodType.POST);
        setMethodName("/offLineApplyInterface");
    }
    public OffLineApplyRequest(String uid, String otid, String applyPhone, String applyName, String companyName, String applyState) {
        this();
        addQuery("uid", uid);
        addQuery("otid", otid);
        addQuery("applyPhone", applyPhone);
        addQuery("applyName", applyName);
        addQuery("companyName", companyName);
        addQuery("applyState", applyState);
    }
}
