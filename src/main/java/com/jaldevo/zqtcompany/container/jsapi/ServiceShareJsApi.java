/*
 * Bridges page script to two server and UI features: saving an item to the user's favourites and
 * opening a share board. star and favorite both run collection3. That method builds a JSON POST to
 * the mark3 endpoint with the current user's id and bearer token, sends it asynchronously with
 * OkHttp, and completes the handler from the network callback thread. Toasts are posted back to
 * the UI thread. share keeps its board and result listener in instance fields that each call
 * overwrites. Share results are only toasted, through a listener that holds the activity weakly.
 */
package com.jaldevo.zqtcompany.container.jsapi;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.zqtcompany.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.common.service.CommonConstants;
import com.jaldevo.zqtcompany.common.service.web.progress.ProgressHelper;
import com.jaldevo.zqtcompany.container.R;
import com.jaldevo.zqtcompany.container.activity.ContainerActivity;
import com.jaldevo.zqtcompany.container.activity.ContainerH5V1Activity;
import com.jaldevo.zqtcompany.container.webview.CompletionHandler;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceShareJsApi extends JsApi {

    public ServiceShareJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    /**
     * Same behaviour as favorite. An IOException is printed and leaves the handler uncompleted,
     * while a JSONException from parsing the arguments propagates to the bridge.
     */
    @JavascriptInterface
    public void star(Object object, final CompletionHandler completionHandler) throws JSONException {
        try {
            collection3(object, completionHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏接口
     * @param object
     * @param completionHandler
     * @throws JSONException
     */
    @JavascriptInterface
    public void favorite(Object object, final CompletionHandler completionHandler) throws JSONException {
        try {
            collection3(object, completionHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏
     * @param object
     * @param completionHandler
     * @throws JSONException
     * @throws IOException
     */
    private void collection3(Object object, final CompletionHandler completionHandler) throws JSONException, IOException {
        // articleId wins over contentId. {"articleId":"7","contentId":"9"} sends "7", and
        // {"contentId":"9"} sends "9".
        JSONObject jsonObj = (JSONObject) object;
        String articleId = "";
        if (jsonObj.has("articleId")) {
            articleId = jsonObj.getString("articleId");
        }
        else if (jsonObj.has("contentId")) {
            articleId = jsonObj.getString("contentId");
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少contentId, articleId参数"));
            return;
        }

        // All four keys are required. date, image and source default to empty strings.
        if (jsonObj.has("category") && jsonObj.has("title") && jsonObj.has("type") && jsonObj.has("detailUrl")) {
            final JsonObject ret = createJsonObject();
            String category = jsonObj.getString("category");
            String title = jsonObj.getString("title");
            String type = jsonObj.getString("type");
            String detailUrl = jsonObj.getString("detailUrl");
            String date = jsonObj.has("date") ? jsonObj.getString("date") : "";
            String image = jsonObj.has("image") ? jsonObj.getString("image") : "";
            String source = jsonObj.has("source") ? jsonObj.getString("source") : "";
            // Both the user id here and the token in the Authorization header come from the stored
            // current user.
            String currentUserId = CurrentUser.getCurrentUser().getUserDetails().getUserId();
            // userId and category go into the query string, not the body. With category "news" and
            // user "u1", the request goes to BASE_URL +
            // "v3/gov/user/mark3?userId=u1&category=news".
            String httpUrl = CommonConstants.BASE_URL + "v3/gov/user/mark3?userId=" + currentUserId + "&category=" + category;
            // category:内容归属模块
            // title：内容标题
            // date：内容日期
            // image：图片地址
            // source：来源
            // type：类型
            // detailUrl：详情连接
            // articleId:文章id
            OkHttpClient client = ProgressHelper.addProgress(null)
                    //初始化client对象
                    .connectTimeout(10, TimeUnit.SECONDS)
                    //设置连接超时时间
                    .connectTimeout(20, TimeUnit.SECONDS)
                    //设置超时时间
                    .readTimeout(20, TimeUnit.SECONDS)
                    //设置读取超时时间
                    .retryOnConnectionFailure(true)
                    //设置失败重试
                    .build();
            // The client above is rebuilt on every call. Because the second connectTimeout call
            // replaces the first, it ends up with a 20-second connect timeout and a 20-second read
            // timeout.
            JSONObject params = new JSONObject();
            params.put("title", title);
            params.put("date", date);
            params.put("image", image);
            params.put("source", source);
            params.put("type", type);
            params.put("detailUrl", detailUrl);
            // The body carries whichever id was picked above under the key articleId.
            params.put("articleId", articleId);
            String jsonParams = params.toString();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
            Request request = new Request.Builder()
                    .url(httpUrl)
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken())
                    .post(body)
                    .build();

             // enqueue returns at once. Both callbacks run on an OkHttp worker thread, so toasts
             // go through runOnUiThread, while the handler is completed directly from that thread.
             client.newCall(request).enqueue(new Callback() {
                 @Override
                 public void onFailure(Call call, IOException e) {
                     activity.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             //更新的ui代码
                             ToastUtils.showShort("收藏失败");
                         }
                     });
                     // Network errors and timeouts end the call with a generic failure result.
                     completionHandler.complete(createErrorJsonObject("收藏失败"));
                 }

                 @Override
                 public void onResponse(Call call, Response response) throws IOException {
                     // Any status outside 200 to 299 counts as failure. The response is closed
                     // here because its body is never read.
                     if (response.code() >= 300 || response.code() < 200) {
                         // 返回错误了
                         activity.runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 //更新的ui代码
                                 ToastUtils.showShort("收藏失败");
                             }
                         });
                         response.close();
                         completionHandler.complete(createErrorJsonObject("收藏失败"));
                         return;
                     }
                     // 请求成功
                     String responseData = response.body().string();
                     // 获取返回的json对象
                     try {
                         // Success is decided by the JSON "code" field, not by the HTTP status.
                         // {"code":200,"msg":"ok"} returns the plain success object, while
                         // {"code":500,"msg":"x"} returns an error carrying "x". A missing code
                         // reads as 0, which also gives an error.
                         final JSONObject jsonObject = new JSONObject(responseData);
                         activity.runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 //更新的ui代码
                                 try {
                                     // If the body has no "msg", getString throws, the exception
                                     // is printed, and no toast appears. The result below is still
                                     // sent.
                                     ToastUtils.showShort(jsonObject.getString("msg"));
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }
                         });
                         completionHandler.complete(jsonObject.optInt("code") == 200 ? ret : createErrorJsonObject(jsonObject.optString("msg")));
                     } catch (JSONException e) {
                         e.printStackTrace();
                         // A body that is not valid JSON gives a generic failure result.
                         completionHandler.complete(createErrorJsonObject("收藏失败"));
                     }
                 }
             });
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少category, title, type, detailUrl参数"));
            return;
        }
    }

    /**
     * Each share call replaces this board and the listener below.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    @JavascriptInterface
    public void share(Object object, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        // The listener is created before the url check, so it is replaced even when the call is
        // rejected.
        mShareListener = new CustomShareListener(activity);
        if (jsonObj.has("url")) {
            final String url = jsonObj.getString("url");
            // title and detail are required too. getString throws JSONException for a missing key,
            // which escapes to the bridge before the board opens.
            final String title = jsonObj.getString("title");
            jsonObj.getString("detail");
            // The board shows five fixed platforms. Tapping one builds a fresh ShareAction for
            // that platform, so this outer action only supplies the board.
            mShareAction = new ShareAction(activity).setDisplayList( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // The app launcher icon serves as the link thumbnail, and the
                                // description is null.
                                UMImage image = new UMImage(activity, R.mipmap.ic_launcher);
                                UMWeb web = new UMWeb(url, title, null, image);
                                new ShareAction(activity).withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(mShareListener)
                                        .share();
                        }
                    });
            mShareAction.open();

            // Success is reported as soon as the board opens, before the user picks a platform.
            // The outcome of the share itself only appears as a toast.
            completionHandler.complete(createJsonObject());
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少url参数"));
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending share result does not keep the
     * activity alive. mActivity.get() returns null once the activity has been collected.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ContainerH5V1Activity> mActivity;

        private CustomShareListener(ContainerH5V1Activity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // This platform is matched by its enum name string, not by a SHARE_MEDIA constant.
            if( platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(mActivity.get(), platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            }else{
                // For the eleven platforms listed here, no success toast is shown. Every other
                // platform gets one.
                if( platform!=SHARE_MEDIA.MORE && platform!=SHARE_MEDIA.SMS
                        && platform!=SHARE_MEDIA.EMAIL
                        && platform!=SHARE_MEDIA.FLICKR
                        && platform!=SHARE_MEDIA.FOURSQUARE
                        && platform!=SHARE_MEDIA.TUMBLR
                        && platform!=SHARE_MEDIA.POCKET
                        && platform!=SHARE_MEDIA.PINTEREST
                        && platform!=SHARE_MEDIA.INSTAGRAM
                        && platform!=SHARE_MEDIA.GOOGLEPLUS
                        && platform!=SHARE_MEDIA.YNOTE
                        && platform!=SHARE_MEDIA.EVERNOTE){
                    Toast.makeText(mActivity.get(), platform + " 分享成功", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same eleven platforms are excluded from the failure toast.
            if( platform!=SHARE_MEDIA.MORE && platform!=SHARE_MEDIA.SMS
                    && platform!=SHARE_MEDIA.EMAIL
                    && platform!=SHARE_MEDIA.FLICKR
                    && platform!=SHARE_MEDIA.FOURSQUARE
                    && platform!=SHARE_MEDIA.TUMBLR
                    && platform!=SHARE_MEDIA.POCKET
                    && platform!=SHARE_MEDIA.PINTEREST
                    && platform!=SHARE_MEDIA.INSTAGRAM
                    && platform!=SHARE_MEDIA.GOOGLEPLUS
                    && platform!=SHARE_MEDIA.YNOTE
                    && platform!=SHARE_MEDIA.EVERNOTE){
                Toast.makeText(mActivity.get(), platform + " 分享失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is toasted for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
