package com.lorrovik.alib.utils.permission;

/**
 * @Description : Permission result callback listener.
 */
public interface PermissionListener {
    /**
     * Receives null when no system request was made; otherwise the permissions not granted,
     * possibly an empty array.
     */
    void callback(String[] denied_permissions);
}
