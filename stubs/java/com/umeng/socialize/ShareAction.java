/*
 * Stand-in for Umeng share's ShareAction. open() shows a share board (a list dialog of the display
 * platforms) and reports the tapped one to the ShareBoardlistener. share() hands the web page
 * (title and URL) to Android's ACTION_SEND chooser; the listener gets onStart, then onResult once the
 * chooser is started or onError when nothing can take it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list == null ? new SHARE_MEDIA[0] : list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the share board on the UI thread. */
    public void open() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                String[] labels = new String[displayList.length];
                for (int i = 0; i < displayList.length; i++) {
                    labels[i] = displayList[i].getLabel();
                }
                new AlertDialog.Builder(activity)
                        .setTitle("分享到")
                        .setItems(labels, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SHARE_MEDIA media = displayList[which];
                                if (boardListener != null) {
                                    boardListener.onclick(new SnsPlatform(media), media);
                                } else {
                                    setPlatform(media).share();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    /** Opens the ACTION_SEND chooser with the page's title and URL, on the UI thread. */
    public void share() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doShare();
            }
        });
    }

    private void doShare() {
        if (callback != null) {
            callback.onStart(platform);
        }
        if (web == null || TextUtils.isEmpty(web.toUrl())) {
            if (callback != null) {
                callback.onError(platform, new IllegalStateException("没有分享内容"));
            }
            return;
        }
        // Only the title, description and URL go into the plain-text intent, and the UMWeb
        // thumbnail is dropped; Umeng's real ShareAction passes that thumbnail to the platform as
        // the link's image.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(web.getTitle())) {
            text.append(web.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(web.getDescription())) {
            text.append(web.getDescription()).append('\n');
        }
        text.append(web.toUrl());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(send, "分享到"));
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // onResult fires as soon as the chooser opens, whether or not anything is sent, and this
        // stub never calls onCancel; in Umeng's real ShareAction, onResult follows the platform's
        // success and onCancel fires when the user backs out.
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
