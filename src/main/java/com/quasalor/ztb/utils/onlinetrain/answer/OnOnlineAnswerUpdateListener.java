/*
 * Callback that AnswerUtil fires after each successful load and on registration.
 */
package com.quasalor.ztb.utils.onlinetrain.answer;

public interface OnOnlineAnswerUpdateListener {
    void onOnlineAnswerUpdate();
}
