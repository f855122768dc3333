/*
 * Builds the POST pre-pay request, adding the order number and order price as query entries after
 * the chained constructor sets the method and path.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

@SuppressWarnings("unused")
public class WxPrePayRequest extends BaseRequest {

    public WxPrePayRequest() {
        super(MethodType.POST);
        setMethodName("/wxPrePayInterface");
    }

    public WxPrePayRequest(String orderNumber, String orderPrice) {
        this();
        addQuery("orderNumber", orderNumber);
        addQuery("orderPrice", orderPrice);
    }


}
