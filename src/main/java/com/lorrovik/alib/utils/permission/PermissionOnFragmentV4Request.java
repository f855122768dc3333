/*
 * Same flow as the Activity variant for a support-library Fragment: the fragment issues the prompt
 * with the shared request code, and the result must be handed to PermissionUtil.handleResult.
 */
package com.lorrovik.alib.utils.permission;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class PermissionOnFragmentV4Request extends PermissionOperator {

    private Fragment fragment = null;

    PermissionOnFragmentV4Request(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void request() {
        final String[] permissions = permissionList.toArray(new String[permissionList.size()]);
        // The listener must be set before request(), because the skip branch calls it before
        // request() returns.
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
        permissionList.clear();
        permissionList = null;
        permissionListener = null;
    }
}
