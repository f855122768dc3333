/*
 * Builds a POST request to /downloadPackageInterface carrying gid, uid and the contacts, phone,
 * email and company values. The six-argument constructor runs the no-argument one first, so the
 * method and path are set, then adds each value under a key of the same name.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class DownloadPackageRequest extends BaseRequest {

    public DownloadPackageRequest() {
        super(MethodType.POST);
        setMethodName("/downloadPackageInterface");
    }

    public DownloadPackageRequest(String gid, String uid,
                                  String contacts, String phone, String email, String company) {
        this();
        addQuery("gid", gid);
        addQuery("uid", uid);
        addQuery("contacts", contacts);
        addQuery("phone", phone);
        addQuery("email", email);
        addQuery("company", company);
    }
}
