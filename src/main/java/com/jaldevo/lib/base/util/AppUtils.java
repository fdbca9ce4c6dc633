package com.jaldevo.lib.base.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * App-level helpers for screens.
 */
public class AppUtils {

    /**
     * A screen rebuilt from saved state after the process was killed has lost the login session, so
     * the app is started again from its launcher screen.
     */
    public static void gotoSplashActivity(Bundle savedInstanceState, Activity activity) {
        if (savedInstanceState == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
