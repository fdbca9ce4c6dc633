/*
 * Stand-in for Umeng share's ContextUtil: the Application context (from blankj Utils).
 */
package com.umeng.socialize.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class ContextUtil {

    private ContextUtil() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
