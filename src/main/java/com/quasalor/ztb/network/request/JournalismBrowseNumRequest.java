/*
 * Builds a POST request to /journalismBrowseNumInterface. The jnid constructor runs the
 * no-argument one first, then adds jnid as its only parameter.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class JournalismBrowseNumRequest extends BaseRequest {

    public JournalismBrowseNumRequest() {
        super(MethodType.POST);
        setMethodName("/journalismBrowseNumInterface");
    }

    public JournalismBrowseNumRequest(String jnid) {
        this();
        addQuery("jnid", jnid);
    }
}
