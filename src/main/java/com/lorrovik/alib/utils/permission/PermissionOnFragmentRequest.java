/*
 * Ties the shared permission builder to a platform Fragment, reading permission state from its
 * Context and manifest permissions through its Activity; results arrive via
 * PermissionUtil.handleResult.
 */
package com.lorrovik.alib.utils.permission;

import android.app.Fragment;
import android.support.annotation.NonNull;

public class PermissionOnFragmentRequest extends PermissionOperator {

    private Fragment fragment = null;

    PermissionOnFragmentRequest(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void request() {
        final String[] permissions = permissionList.toArray(new String[permissionList.size()]);
        // Already granted or pre-M requests skip the prompt and call back with null, not an empty
        // array.
        if (PermissionUtil.checkSDKVersion() && PermissionUtil.notHavePermissions(fragment.getContext(), permissions)) {
            fragment.requestPermissions(permissions, permission_request);
        } else {
            callback(null);
        }
    }

    @Override
    public PermissionOperator xml() {
        return appoint(true, PermissionUtil.getXmlPermissions(fragment.getActivity()));
    }

    @Override
    void destroy() {
        fragment = null;
        // The null check lets a second destroy() pass without throwing.
        if (permissionList != null) {
            permissionList.clear();
            permissionList = null;
        }
        permissionListener = null;
    }
}
