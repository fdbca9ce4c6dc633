/*
 * Stand-in for blankj utilcode's ActivityUtils: starts an intent from the top activity, or from the
 * Application context with FLAG_ACTIVITY_NEW_TASK when there is none.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Intent intent) {
        Activity top = Utils.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }
}
