/*
 * Builds a POST request to /feedbackInfoInterface. The three-argument constructor sets the method
 * and path through the no-argument one, then adds uid, feedbackType and feedbackContent under keys
 * of the same names.
 */
package com.quasalor.ztb.network.request;

import com.lorrovik.alib.networks.commons.BaseRequest;
import com.lorrovik.alib.networks.commons.MethodType;

public class FeedbackInfoRequest extends BaseRequest {

    public FeedbackInfoRequest() {
        super(MethodType.POST);
        setMethodName("/feedbackInfoInterface");
    }

    public FeedbackInfoRequest(String uid, String feedbackType, String feedbackContent) {
        this();
        addQuery("uid", uid);
        addQuery("feedbackType", feedbackType);
        addQuery("feedbackContent", feedbackContent);
    }
}
