/*
 * Starts scanning from page script: a code scan through ScanActivity, and a card photo through the
 * PictureSelector camera. Both methods store the CompletionHandler in the activity's
 * commonCompletionHandler and launch with separate request codes, REQUEST_CODE_SCAN and
 * REQUEST_CODE_CARD. The activity's result handling is left to answer the page. Launches are
 * posted to the UI thread because JavascriptInterface methods are called on a WebView background
 * thread.
 */
package com.jaldevo.lib.container.jsapi;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jaldevo.lib.base.framework.ScanActivity;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.container.R;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 *
 * 扫一扫
 */
public class ServiceSaoysaoJsApi extends JsApi{

    public ServiceSaoysaoJsApi(ContainerActivity activity){
        this.activity = activity;
    }


    // 二维码
    @JavascriptInterface
    public void scanEWM(Object object, CompletionHandler completionHandler) {
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        // The handler has to be stored before the launch, so it is in place when the scan activity
        // returns its result.
        activity.commonCompletionHandler =completionHandler;
        // start the scan activity
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivityForResult(new Intent(activity, ScanActivity.class), ContainerH5V1Activity.REQUEST_CODE_SCAN);
            }
        });

    }

    // 证件
    @JavascriptInterface
    public void scanCard(Object object, final CompletionHandler completionHandler) {
        // 证件扫描调用摄像头,使用照相选项
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        // Uses the same shared handler slot as scanEWM and the media calls; the card photo is told
        // apart only by REQUEST_CODE_CARD.
        activity.commonCompletionHandler =completionHandler;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Storage permission is checked first, and camera permission only inside its grant
                // callback, so the camera opens only after both are granted.
                PermissionMgr.checkSDcardPermission(activity, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(final String permission) {
                        PermissionMgr.checkCameraPermission(activity, new PermissionMgr.PermissionGrantListener() {
                            @Override
                            public void permissionHasGranted(String permission) {
                                //根据框架提供的方法,打开照相
                                PictureSelector.create(activity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .theme(R.style.picture_default_style)
                                        .compress(false)// 是否压缩
                                        .enableCrop(false)// 是否裁剪
                                        .isCamera(true)// 是否显示拍照按钮
                                        .forResult(ContainerH5V1Activity.REQUEST_CODE_CARD);
                            }
                        });
                    }
                });

            }
        });

    }

}
