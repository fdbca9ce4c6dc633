/*
 * Maps four helper methods to one runtime permission each and sends them all into check, which
 * either calls the listener at once or opens the system request dialog. Every request uses the
 * same request code, so the activity's onRequestPermissionsResult has to read the permissions
 * array to tell them apart.
 */
package com.jaldevo.lib.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runs an action once its runtime permission is held; otherwise asks the user for it, and the
 * action can be tried again after granting.
 */
public class PermissionMgr {

    public interface PermissionGrantListener {
        void permissionHasGranted(String permission);
    }

    private static final int REQUEST_PERMISSION = 0x51;

    public static void checkSDcardPermission(Activity activity, PermissionGrantListener listener) {
        check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, listener);
    }

    public static void checkCameraPermission(Activity activity, PermissionGrantListener listener) {
        check(activity, Manifest.permission.CAMERA, listener);
    }

    public static void checkSMSPermission(Activity activity, PermissionGrantListener listener) {
        check(activity, Manifest.permission.SEND_SMS, listener);
    }

    public static void checkCallPhonePermission(Activity activity, PermissionGrantListener listener) {
        check(activity, Manifest.permission.CALL_PHONE, listener);
    }

    private static void check(Activity activity, String permission, PermissionGrantListener listener) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // The listener is called only on this path; a grant given later in the dialog does not
            // call it.
            listener.permissionHasGranted(permission);
        } else {
            // The user's answer arrives in the activity's onRequestPermissionsResult with
            // REQUEST_PERMISSION as its request code.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_PERMISSION);
        }
    }
}
