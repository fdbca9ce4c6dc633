/*
 * Stand-in for Umeng push's PushAgent: keeps the app's message handler and a device token. No push
 * server exists here: a message arrives only when someone calls deliverMessage(UMessage), which runs
 * the registered UmengMessageHandler (or the default one) on the main thread.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static final String SP_NAME = "umeng_push_stub";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static PushAgent sInstance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile UmengMessageHandler messageHandler;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    /** Replaces the process-wide handler of incoming messages. */
    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    /** Gives the device token (made once, then kept in SharedPreferences) to the callback on the main thread. */
    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        if (callback == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    /** The device token of this install. */
    public synchronized String getRegistrationId() {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String token = sp.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_TOKEN, token).commit();
        }
        return token;
    }

    /** Delivers a push message to the registered handler (or the default one), on the main thread. */
    public void deliverMessage(final UMessage message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                UmengMessageHandler handler = messageHandler;
                if (handler == null) {
                    handler = new UmengMessageHandler();
                }
                handler.dealWithNotificationMessage(context, message);
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
