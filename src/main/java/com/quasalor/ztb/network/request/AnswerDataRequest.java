/*
 * Builds a GET request to /answerDataInterface; the constructor sets only the method and path and
 * adds no parameters.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class AnswerDataRequest extends BaseRequest {

    public AnswerDataRequest() {
        super(MethodType.GET);
        setMethodName("/answerDataInterface");
    }
}
