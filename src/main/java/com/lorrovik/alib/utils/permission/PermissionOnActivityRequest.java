/*
 * Ties the shared permission builder to an Activity, which shows the system prompt; the answer
 * comes back through PermissionUtil.handleResult.
 */
package com.lorrovik.alib.utils.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

public class PermissionOnActivityRequest extends PermissionOperator {

    private Activity activity = null;

    PermissionOnActivityRequest(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void request() {
        final String[] permissions = permissionList.toArray(new String[permissionList.size()]);
        // Below Android M, or when all listed permissions are already held (an empty list counts),
        // no prompt is shown and the listener gets null at once.
        if (PermissionUtil.checkSDKVersion() && PermissionUtil.notHavePermissions(activity, permissions)) {
            activity.requestPermissions(permissions, permission_request);
        } else {
            callback(null);
        }
    }

    @Override
    public PermissionOperator xml() {
        return appoint(true, PermissionUtil.getXmlPermissions(activity));
    }

    @Override
    void destroy() {
        activity = null;
        permissionList.clear();
        permissionList = null;
        permissionListener = null;
    }
}
