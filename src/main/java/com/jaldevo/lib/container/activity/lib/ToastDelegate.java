/*
 * Wraps Toast.makeText with LENGTH_SHORT so container code shows a brief message in one call.
 */
package com.jaldevo.lib.container.activity.lib;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述：容器内的提示，在 UI 线程调用
 */
public class ToastDelegate {

    public static void info(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
