/*
 * Lets page script pick media from the gallery or take a photo through the PictureSelector
 * library. Neither bridge method returns the chosen media itself. Each stores its
 * CompletionHandler in the activity's commonCompletionHandler and launches the picker with
 * REQUEST_CODE_MEDIA, so the activity's result handling has to complete the call. A later call
 * overwrites the stored handler, so an earlier pending request can no longer be answered through
 * it.
 */
package com.jaldevo.lib.container.jsapi;

import android.webkit.JavascriptInterface;

import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.container.R;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * webview相关操作
 */
public class ServiceMediaJsApi extends JsApi{

    public ServiceMediaJsApi(ContainerActivity activity){
        this.activity = activity;
    }


    // 从相册选择媒体文件(类型,最大数量)
    @JavascriptInterface
    public void openLib(Object object, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        // The cast requires the host to be ContainerH5V1Activity, which owns the shared handler
        // field.
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        // The handler is stored before the arguments are validated, so even a call without type
        // replaces the handler held by the activity.
        activity.commonCompletionHandler =completionHandler;

        if(jsonObj.has("type")){
            // The page's type is shifted up by one before it reaches openGallery; for example,
            // page type 0 is passed as 1.
            final int typeFinal = jsonObj.getInt("type") + 1;
            int maxNum = 5;
            if(jsonObj.has("maxNum")){
                int tmpMaxNum = jsonObj.getInt("maxNum");
                // maxNum is capped at 5: a request for 9 gives 5, while 3 stays 3. Zero or
                // negative values are passed through unchanged.
                maxNum = tmpMaxNum > 5?5:tmpMaxNum;
            }
            final int maxNumFinal = maxNum ;
            // 检查存储权限
            PermissionMgr.checkSDcardPermission(activity, new PermissionMgr.PermissionGrantListener() {
                @Override
                public void permissionHasGranted(String permission) {
                    //根据框架提供的方法,打开图片选择器
                    pictureSelector(typeFinal,maxNumFinal);
                }
            });
        }else {
            // Without type, the picker is not opened and the error goes straight back to the page.
            completionHandler.complete(createErrorJsonObject("缺少type参数"));
        }
    }

    /**
     * Opens a multi-select gallery that requires between 1 and maxNum items, with the camera
     * button shown and no compression or cropping. The picked items come back to the activity
     * under REQUEST_CODE_MEDIA.
     */
    private void pictureSelector(int typeFinal, int maxNum) {
        PictureSelector.create(activity)
                .openGallery(typeFinal)
                // 媒体类型
                .theme(R.style.picture_default_style)
                //主题样式设置
                .maxSelectNum(maxNum)
                // 最大图片选择数量
                .minSelectNum(1)
                // 最小选择数量
                .imageSpanCount(4)
                // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                // 多选
                .previewImage(true)
                // 是否可预览图片
                .previewVideo(true)
                // 是否可预览视频
                .enablePreviewAudio(true)
                // 是否可播放音频
                .isCamera(true)
                // 是否显示拍照按钮
                .isZoomAnim(true)
                // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)
                // glide 加载图片大小 0~1之间
                .compress(false)
                // 是否压缩
                .enableCrop(false)
                // 是否裁剪
                .circleDimmedLayer(false)
                // 是否圆形裁剪
                .showCropFrame(false)
                // 是否显示裁剪矩形边框
                .showCropGrid(false)
                // 是否显示裁剪矩形网格
                .glideOverride(160,160)
                // glide 加载宽高
                .withAspectRatio(0,0)
                // 裁剪比例
                .hideBottomControls(false)
                // 是否隐藏uCrop工具栏
                .freeStyleCropEnabled(false)
                // 裁剪框是否可拖拽
                .isGif(false)
                // 是否显示gif图片
                .openClickSound(false)
                // 是否开启点击声音
                .selectionMedia(null)
                // 是否传入已选图片
                .previewEggs(true)
                // 预览图片时 是否增强左右滑动图片体验
                .forResult(ContainerH5V1Activity.REQUEST_CODE_MEDIA);
        //结果回调onActivityResult code
    }

    // 使用相机拍照
    @JavascriptInterface
    public void openCamera(Object object, final CompletionHandler completionHandler) {

        // Takes no arguments and launches the camera straight away. The photo arrives under the
        // same REQUEST_CODE_MEDIA as gallery picks, so the activity cannot tell the two apart by
        // request code.
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        activity.commonCompletionHandler =completionHandler;
            //根据框架提供的方法,打开照相
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .compress(false)// 是否压缩
                    .enableCrop(false)// 是否裁剪
                    .isCamera(true)// 是否显示拍照按钮
                    .forResult(ContainerH5V1Activity.REQUEST_CODE_MEDIA);
    }


}
