/*
 * Stand-in for NetEase NIM uikit's StringUtil: null-safe emptiness check.
 */
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {

    private StringUtil() {
    }

    /** True for null or a zero-length string. */
    public static boolean isEmpty(String input) {
        return input == null || input.length() == 0;
    }
}
