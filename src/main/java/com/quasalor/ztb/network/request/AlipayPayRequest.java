/*
 * Builds a POST request to /alipayPayInterface carrying orderNumber, orderPrice and subject. The
 * three-argument constructor runs the no-argument one first, so the method and path are set before
 * any parameter is added.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class AlipayPayRequest extends BaseRequest {

    public AlipayPayRequest() {
        super(MethodType.POST);
        setMethodName("/alipayPayInterface");
    }

    public AlipayPayRequest(String orderNumber, String orderPrice, String subject) {
        this();
        addQuery("orderNumber", orderNumber);
        addQuery("orderPrice", orderPrice);
        addQuery("subject", subject);
    }
}
