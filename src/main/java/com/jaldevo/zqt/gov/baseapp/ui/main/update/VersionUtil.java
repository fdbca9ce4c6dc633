package com.jaldevo.zqt.gov.baseapp.ui.main.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AndroidException;

/**
 * Reads the installed app's version from the package manager.
 */
public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * The versionName of this app, e.g. "1.0.0". Throws PackageManager.NameNotFoundException (an
     * AndroidException) if the package is not installed.
     */
    public static String getVersionName(Context context) throws AndroidException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionName;
    }
}
