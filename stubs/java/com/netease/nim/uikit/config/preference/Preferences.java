/*
 * Stand-in for NetEase NIM uikit's Preferences: the IM account and token of the signed-in user,
 * kept in SharedPreferences.
 */
package com.netease.nim.uikit.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class Preferences {

    private static final String FILE_NAME = "nim_kit_preferences";
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    private Preferences() {
    }

    public static void saveUserAccount(String account) {
        sp().edit().putString(KEY_USER_ACCOUNT, account).commit();
    }

    public static String getUserAccount() {
        return sp().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        sp().edit().putString(KEY_USER_TOKEN, token).commit();
    }

    public static String getUserToken() {
        return sp().getString(KEY_USER_TOKEN, null);
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
