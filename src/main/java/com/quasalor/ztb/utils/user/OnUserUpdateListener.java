/*
 * Callback that UserUtil fires on registration and after each user-state change.
 */
package com.quasalor.ztb.utils.user;

public interface OnUserUpdateListener {
    void onUserUpdate();
}
