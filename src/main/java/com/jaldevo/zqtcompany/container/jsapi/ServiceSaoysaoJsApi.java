/*
 * Opens the camera for a single photo once storage and camera permissions are granted. The result
 * is requested from PictureSelector with request code 1. The caller's handler is stored on the
 * activity's commonCompletionHandler field and is never completed here. On both the granted and
 * the refused path, any reply to the script has to come from the activity's own result handling.
 */
package com.jaldevo.zqtcompany.container.jsapi;

import android.Manifest.permission;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.zqtcompany.container.R;
import com.jaldevo.zqtcompany.container.activity.ContainerActivity;
import com.jaldevo.zqtcompany.container.activity.ContainerH5V1Activity;
import com.jaldevo.zqtcompany.container.webview.CompletionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 扫一扫组件
 */

public class ServiceSaoysaoJsApi extends JsApi {

    public ServiceSaoysaoJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void scanCard(Object object, final CompletionHandler commonCompletionHandler) {
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        activity.commonCompletionHandler = commonCompletionHandler;
        //要求在主线程中进行相关操作
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A request for several permissions emits one Boolean, which is true only when all
                // three are granted.
                new RxPermissions(activity)
                        .request(permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA, permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // Capture is image-only, with compression and cropping off.
                                    PictureSelector.create(activity)
                                            .openCamera(PictureMimeType.ofImage())// 单独拍照，拍视频 .ofVideo() 也可录音PictureMimeType.ofAudio()
                                            .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                                            .compress(false)// 是否压缩 true or false
                                            .enableCrop(false)// 是否裁剪 true or false
                                            .isCamera(true)// 是否显示拍照按钮 true or false
                                            .forResult(1);// 拍照或用相册选择后，返回原常用字段 int
                                } else {
                                    // Oups permission denied
                                    ToastUtils.showLong("没有获得存储权限！");
                                }
                            }
                        });
            }
        });
    }
}
