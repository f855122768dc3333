/*
 * Builds a GET request with no parameters added; the path segment after /journalismDataInterface
 * is fixed inside the method name itself.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class JournalismDataRequest extends BaseRequest {

    public JournalismDataRequest() {
        super(MethodType.GET);

        setMethodName("/journalismDataInterface/50000000");
    }
}
