/*
 * Entry point for runtime permission requests, plus helpers that check granted state. Each with()
 * call destroys the previous builder and stores a new one in a single static slot, so only one
 * request is tracked at a time. handleResult later turns the grant array into denied names, calls
 * that builder's listener, and clears the slot. The check helpers ask PackageManager about this
 * package, and the dangerous-permission test is membership in PermissionGroup.ALL.
 */
package com.lorrovik.alib.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description :
 *
 *  1、 Request permissions operator.
 *  2、 Judged one or more permissions.
 *
 */
public class PermissionUtil {

    /**
     * Current builder; a result arriving after a newer with() call goes to the newer builder's
     * listener.
     */
    private static PermissionOperator operator = null;

    private PermissionUtil() {

    }

    /**
     * Destroying the old builder drops its list and listener before the new one replaces it.
     */
    public static PermissionOperator with(@NonNull Activity context) {
        if (operator != null) {
            operator.destroy();
        }
        operator = new PermissionOnActivityRequest(context);
        return operator;
    }

    public static PermissionOperator with(@NonNull Fragment fragmentV4) {
        if (operator != null) {
            operator.destroy();
        }
        operator = new PermissionOnFragmentV4Request(fragmentV4);
        return operator;
    }

    public static PermissionOperator with(@NonNull android.app.Fragment fragment) {
        if (operator != null) {
            operator.destroy();
        }
        operator = new PermissionOnFragmentRequest(fragment);
        return operator;
    }

    /**
     * Arguments match those of Android's onRequestPermissionsResult callback.
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a result with this utility's code ends the pending request; an unrelated result
        // leaves it waiting.
        if (requestCode == PermissionOperator.permission_request && checkSDKVersion()) {
            // Example: permissions {CAMERA, READ_SMS} with grants {GRANTED, DENIED} give denied
            // {READ_SMS}; if all are granted the listener gets an empty array, not null.
            List<String> denied_list = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied_list.add(permissions[i]);
                }
            }
            String[] denied_array = denied_list.toArray(new String[denied_list.size()]);
            if (operator != null) {
                operator.callback(denied_array);
            }
        }
        // The builder is destroyed even below M, where no callback was made.
        if (operator != null && requestCode == PermissionOperator.permission_request) {
            operator.destroy();
            operator = null;
        }
    }

    /**
     * Checks by package name through PackageManager, so any Context of the app gives the same
     * answer.
     */
    public static boolean isHavePermission(@NonNull Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isHavePermissions(@NonNull Context context, @NonNull List<String> permissions) {
        return isHavePermissions(context, permissions.toArray(new String[permissions.size()]));
    }

    /**
     * Loops over every entry with no early exit; an empty array yields true.
     */
    public static boolean isHavePermissions(@NonNull Context context, @NonNull String[] permissions) {
        PackageManager pm = context.getPackageManager();
        boolean have_all = true;
        for (String item : permissions) {
            if (pm.checkPermission(item, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                have_all = false;
            }
        }
        return have_all;
    }

    public static boolean notHavePermission(@NonNull Context context, String permission) {
        return !isHavePermission(context, permission);
    }

    public static boolean notHavePermissions(@NonNull Context context, @NonNull List<String> permissions) {
        return !isHavePermissions(context, permissions);
    }

    public static boolean notHavePermissions(@NonNull Context context, @NonNull String[] permissions) {
        return !isHavePermissions(context, permissions);
    }

    /**
     * Returns the dangerous permissions the manifest requests, deduplicated by a HashSet so their
     * order is not kept; if the package lookup fails, the initial empty array is returned.
     */
    public static String[] getXmlPermissions(@NonNull Context mContext) {
        String[] permissions = new String[]{};
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = pi.requestedPermissions;
            Set<String> result = new HashSet<>();
            // requestedPermissions is null when the manifest declares none
            if (permissions != null)
                for (String permission : permissions)
                    if (checkIsDangerPermission(permission))
                        result.add(permission);
            permissions = result.toArray(new String[result.size()]);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return permissions;
    }

    public static boolean checkSDKVersion() {
        // M is the first level with runtime permissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * True for null as well as for zero length.
     */
    public static boolean arrayIsEmpty(String[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Survivors keep their input order; if no name is in PermissionGroup.ALL the result is empty.
     */
    public static String[] filterNormalPermissions(String[] permissions) {
        ArrayList<String> list = new ArrayList<>();
        for (String item : permissions) {
            if (checkIsDangerPermission(item)) {
                list.add(item);
            }
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Exact, case-sensitive match against each name in PermissionGroup.ALL; a null argument gives
     * false.
     */
    public static boolean checkIsDangerPermission(String permission) {
        boolean result = false;
        for (String item : PermissionGroup.ALL) {
                if (item.equals(permission)) {
                    result = true;
                    break;
                }
        }
        return result;
    }
}
