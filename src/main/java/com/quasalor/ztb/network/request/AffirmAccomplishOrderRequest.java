/*
 * Builds a POST request to /affirmAccomplishOrderInterface; the aoid constructor runs the
 * no-argument one first, so the method and path are set before aoid is added.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class AffirmAccomplishOrderRequest extends BaseRequest {

    public AffirmAccomplishOrderRequest() {
        super(MethodType.POST);
        setMethodName("/affirmAccomplishOrderInterface");
    }

    public AffirmAccomplishOrderRequest(String aoid) {
        this();
        addQuery("aoid", aoid);
    }
}
