/*
 * Stand-in for Umeng push's UmengMessageHandler: handles a delivered push message. The default
 * handling posts an Android notification with the message's title and text; tapping it sends the
 * broadcast ACTION_OPEN (this stand-in's own action) to the app's package with the message's extras
 * (e.g. msgtype, outboxid): the receiver the app's manifest declares for it (PushReceiver) opens the message.
 */
package com.umeng.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.umeng.message.entity.UMessage;

import java.util.Map;

public class UmengMessageHandler {

    /** Broadcast sent when the user taps a posted message notification. */
    public static final String ACTION_OPEN = "com.umeng.message.NOTIFICATION_CLICK";
    private static final String CHANNEL_ID = "umeng_push";
    private static int sNextId = 1;

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        int id;
        synchronized (UmengMessageHandler.class) {
            id = sNextId++;
        }
        int icon = app.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setAutoCancel(true);
        Intent launch = new Intent(ACTION_OPEN).setPackage(app.getPackageName());
        if (launch != null) {
            if (msg.extra != null) {
                for (Map.Entry<String, String> e : msg.extra.entrySet()) {
                    launch.putExtra(e.getKey(), e.getValue());
                }
            }
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getBroadcast(app, id, launch, flags));
        }
        NotificationManagerCompat.from(app).notify(id, builder.build());
    }
}
