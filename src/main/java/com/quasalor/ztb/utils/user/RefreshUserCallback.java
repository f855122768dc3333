/*
 * Callback run after refreshUser succeeds, or at once when nobody is logged in.
 */
package com.quasalor.ztb.utils.user;

public interface RefreshUserCallback {

    void callback();
}
