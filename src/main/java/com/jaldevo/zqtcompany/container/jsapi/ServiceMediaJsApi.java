package com.jaldevo.zqtcompany.container.jsapi;

import android.Manifest.permission;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.zqtcompany.container.R;
import com.jaldevo.zqtcompany.container.activity.ContainerActivity;
import com.jaldevo.zqtcompany.container.activity.ContainerH5V1Activity;
import com.jaldevo.zqtcompany.container.webview.CompletionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多媒体组件
 */

public class ServiceMediaJsApi extends JsApi {

    public ServiceMediaJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openLib(Object object, final CompletionHandler commonCompletionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        activity.commonCompletionHandler = commonCompletionHandler;
        if (jsonObj.has("type")) {
            final int typeFinal = jsonObj.getInt("type") + 1;  // 0全部，1图片，2视频，3音频
            final int maxNumFinal = jsonObj.has("maxNum") ? jsonObj.getInt("maxNum") > 5 ? 5 : jsonObj.getInt("maxNum") : 5;   // maxNum默认传5
            new RxPermissions(activity)
                    .request(permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                pictureSelector(typeFinal, maxNumFinal);
                            } else {
                                // Oups permission denied
                                ToastUtils.showLong("没有获得权限！");
                            }
                        }
                    });
        }
        else {
            commonCompletionHandler.complete(createErrorJsonObject("缺少type参数"));
        }
    }

    private void pictureSelector(int typeFinal, int maxNumFinal) {
        PictureSelector.create(activity)
                .openGallery(typeFinal)// 全部 .PictureMimeType.ofAll()、图片 .ofImage()、视频 .ofVideo()、音频 .ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(maxNumFinal)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 float
                .compress(false)// 是否压缩 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .glideOverride(160, 160)// glide加载宽高 int x y
                .withAspectRatio(0, 0)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 int x y
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);// 拍照或用相册选择后，返回原常用字段 int
    }

    @JavascriptInterface
    public void openCamera(Object obj, CompletionHandler completionHandler) {
        ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        activity.commonCompletionHandler = completionHandler;
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 单独拍照，拍视频 .ofVideo() 也可录音PictureMimeType.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(false)// 是否压缩 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);// 拍照或用相册选择后，返回原常用字段 int
    }


}
