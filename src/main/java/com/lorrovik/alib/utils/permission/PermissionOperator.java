/*
 * Collects permission names into a list through chained calls, then leaves request() and xml() to
 * the Activity or Fragment subclass. The call order is: pick permissions, set the listener, then
 * request; the subclass either reports at once or waits for PermissionUtil.handleResult, which
 * calls callback and then destroy.
 */
package com.lorrovik.alib.utils.permission;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

public abstract class PermissionOperator {

    /**
     * Request code sent with every prompt; handleResult ignores results carrying any other code.
     */
    static final int permission_request = 38689;

    protected PermissionListener permissionListener = null;
    protected ArrayList<String> permissionList = new ArrayList<>();

    protected PermissionOperator() {

    }

    abstract public void request();

    abstract public PermissionOperator xml();

    abstract void destroy();

    void callback(String[] denied_permissions) {
        if (permissionListener != null) {
            permissionListener.callback(denied_permissions);
        }
    }

    public PermissionOperator listener(PermissionListener listener) {
        this.permissionListener = listener;
        return this;
    }

    /**
     * With filter true only names found in PermissionGroup.ALL survive; with false every name is
     * added. The list is never deduplicated, so calling camera() twice lists its permissions
     * twice.
     */
    public PermissionOperator appoint(boolean filter, @NonNull String... permissions) {
        permissions = filter ? PermissionUtil.filterNormalPermissions(permissions) : permissions;
        Collections.addAll(permissionList, permissions);
        return this;
    }

    /**
     * The group helpers skip filtering and add each group's names unchanged.
     */
    public PermissionOperator all() {
        return appoint(false, PermissionGroup.ALL);
    }

    public PermissionOperator calendar() {
        return appoint(false, PermissionGroup.CALENDAR);
    }

    public PermissionOperator camera() {
        return appoint(false, PermissionGroup.CAMERA);
    }

    public PermissionOperator contacts() {
        return appoint(false, PermissionGroup.CONTACTS);
    }

    public PermissionOperator location() {
        return appoint(false, PermissionGroup.LOCATION);
    }

    public PermissionOperator microphone() {
        return appoint(false, PermissionGroup.MICROPHONE);
    }

    public PermissionOperator phone() {
        return appoint(false, PermissionGroup.PHONE);
    }

    public PermissionOperator sensors() {
        return appoint(false, PermissionGroup.SENSORS);
    }

    public PermissionOperator sms() {
        return appoint(false, PermissionGroup.SMS);
    }

    public PermissionOperator storage() {
        return appoint(false, PermissionGroup.STORAGE);
    }
}
