/*
 * Stand-in for NetEase NIM uikit's SessionHelper: opening a P2P session records the contact in the
 * in-memory recent contacts (NIMClient.getService(MsgService.class)) and, from an Activity, shows a
 * plain chat dialog with the session's messages and a field to send a text message.
 */
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public final class SessionHelper {

    private SessionHelper() {
    }

    public static void startP2PSession(Context context, final String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        final MsgService service = NIMClient.getService(MsgService.class);
        service.openP2PSession(account);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final Activity activity = (Activity) context;
        final EditText input = new EditText(activity);
        input.setHint("输入消息");
        // Shows a plain AlertDialog, and only from an Activity that is not finishing, whereas the
        // real uikit's startP2PSession opens its chat Activity.
        new AlertDialog.Builder(activity)
                .setTitle(account)
                .setMessage(history(service.queryMessageList(account)))
                .setView(input)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString();
                        if (!TextUtils.isEmpty(text.trim())) {
                            service.sendTextMessage(account, text);
                        }
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    private static String history(List<IMMessage> messages) {
        if (messages.isEmpty()) {
            return "暂无消息";
        }
        StringBuilder sb = new StringBuilder();
        for (IMMessage message : messages) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(message.getFromAccount()).append(": ").append(message.getContent());
        }
        return sb.toString();
    }
}
