/*
 * Stand-in for blankj utilcode's AppUtils: the app's label and version name from the PackageManager.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /** The application label, or "" when it cannot be read. */
    public static String getAppName() {
        Application app = Utils.getApp();
        CharSequence label = app.getApplicationInfo().loadLabel(app.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /** versionName of this package, or "" when it cannot be read. */
    public static String getAppVersionName() {
        Application app = Utils.getApp();
        try {
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return pi == null || pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
