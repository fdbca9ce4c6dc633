/*
 * Bridges two page actions to native code: saving an article to the user's favorites on the
 * server, and opening a share board through the Umeng social SDK. star and favorite both delegate
 * to collection3. collection3 validates the arguments, POSTs a JSON body carrying the current
 * user's token, and completes the handler from OkHttp's callback thread, while toasts are posted
 * to the UI thread. share completes its handler as soon as the board opens, so the page learns
 * nothing about the outcome. CustomShareListener reports the outcome only through toasts.
 */
package com.jaldevo.lib.container.jsapi;

import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.progress.ProgressHelper;
import com.jaldevo.lib.container.R;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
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
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview相关操作
 */
public class ServiceShareJsApi extends JsApi {

    public ServiceShareJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    /**
     * 收藏
     */
    @JavascriptInterface
    public void star(Object object, CompletionHandler completionHandler) throws JSONException {
        // An IOException from collection3 is only logged and never reported to the page; a
        // JSONException is passed on to the bridge.
        try {
            collection3(object, completionHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏
     */
    @JavascriptInterface
    public void favorite(Object object, CompletionHandler completionHandler) throws JSONException {
        // Behaves exactly like star; both names reach collection3.
        try {
            collection3(object, completionHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * articleId takes precedence over contentId; if both are absent, the call fails before any
     * other field is checked. category, title, type and detailUrl are required, and date, image
     * and source default to empty strings. category and userId travel in the query string; the
     * other fields travel in the JSON body.
     */
    private void collection3(Object object, CompletionHandler completionHandler) throws JSONException, IOException {
        JSONObject jsonObj = (JSONObject) object;
        String articleId = "";
        if (jsonObj.has("articleId")) {
            articleId = jsonObj.getString("articleId");
        } else if (jsonObj.has("contentId")) {
            articleId = jsonObj.getString("contentId");
        } else {
            completionHandler.complete(createErrorJsonObject("缺少contentId, articleId参数"));
            return;
        }
        if (jsonObj.has("category") && jsonObj.has("title") && jsonObj.has("type") && jsonObj.has("detailUrl")) {
            // The success reply is prepared in advance and is returned only when the server's code
            // field equals 200.
            final JsonObject ret = createJsonObject();
            String category = jsonObj.getString("category");
            String title = jsonObj.getString("title");
            String type = jsonObj.getString("type");
            String detailUrl = jsonObj.getString("detailUrl");

            String date = "";
            if (jsonObj.has("date")) {
                date = jsonObj.getString("date");
            }
            String image = "";
            if (jsonObj.has("image")) {
                image = jsonObj.getString("image");
            }
            String source = "";
            if (jsonObj.has("source")) {
                source = jsonObj.getString("source");
            }

            // Reads the signed-in user: the id goes into the query string here, and the token goes
            // into the Authorization header below.
            String userId = CurrentUser.getCurrentUser().getUserDetails().getUserId();
            // Example: userId 42 and category news give BASE_URL +
            // "v3/gov/user/mark3?userId=42&category=news".
            String url = CommonConstants.BASE_URL + "v3/gov/user/mark3?userId=" + userId + "&category=" + category;

            // ProgressHelper.addProgress(null) supplies the client builder. The later
            // connectTimeout call replaces the earlier one, so both connect and read time out
            // after 20 seconds.
            OkHttpClient httpClient = ProgressHelper.addProgress(null)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
            // 构造请求体,值经过JSON转义
            JSONObject bodyJson = new JSONObject();
            // Because JSONObject escapes the values, a title such as He said "hi" is sent as "He
            // said \"hi\"" and does not break the body.
            bodyJson.put("title", title);
            bodyJson.put("date", date);
            bodyJson.put("image", image);
            bodyJson.put("source", source);
            bodyJson.put("type", type);
            bodyJson.put("detailUrl", detailUrl);
            bodyJson.put("articleId", articleId);
            String json = bodyJson.toString();
            // The static create is inherited from RequestBody, so the JSON text is sent as-is with
            // the JSON media type, not form-encoded.
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.addHeader("Accept", "application/json");
            requestBuilder.addHeader("Authorization", "Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken());
            requestBuilder.post(requestBody);

            // enqueue runs the callback on an OkHttp worker thread. Toasts are therefore posted
            // through runOnUiThread, while the handler is completed directly.
            httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("收藏失败");
                        }
                    });
                    completionHandler.complete(createErrorJsonObject("收藏失败"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only 2xx statuses are parsed: 201 is parsed, while 302 or 401 go to the
                    // failure branch.
                    if (response.code() < 300 && response.code() >= 200) {
                        String responseStr = response.body().string();
                        try {
                            final JSONObject result = new JSONObject(responseStr);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The server's msg is shown whether or not the save
                                        // succeeded; a missing msg is only logged.
                                        ToastUtils.showShort(result.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // A 2xx status is not enough: the JSON code must equal 200, otherwise
                            // the server's msg becomes the error text. optInt gives 0 when code is
                            // missing, which counts as a failure.
                            completionHandler.complete(result.optInt("code") == 200 ? ret : createErrorJsonObject(result.optString("msg")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            completionHandler.complete(createErrorJsonObject("收藏失败"));
                        }
                    } else {
                        // Closes the unread body so that the connection is released back to the
                        // client.
                        response.close();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("收藏失败");
                            }
                        });
                        completionHandler.complete(createErrorJsonObject("收藏失败"));
                    }
                }
            });

        } else {
            completionHandler.complete(createErrorJsonObject("缺少category, title, type, detailUrl参数"));
        }
    }


    /**
     * Both are kept as fields so that they outlive the share call while the board is open; each
     * call to share replaces them.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    // 分享到微信,微信朋友圈,新浪,qq,qq空间(参数:标题,url,详情)
    @JavascriptInterface
    public void share(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
        // The listener is created before the arguments are checked, so it is replaced even when
        // url is missing.
        mShareListener = new CustomShareListener(activity);
        if (jsonObj.has("url")) {
            final String url = jsonObj.getString("url");
            // title and detail are read with getString, so a call that has url but lacks either of
            // them throws JSONException instead of returning an error reply.
            final String title = jsonObj.getString("title");
            final String detail = jsonObj.getString("detail");

            // The board offers five platforms. Picking one triggers onclick, which builds a
            // separate ShareAction that sends the link to that platform only.
            mShareAction = new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.SINA,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    // The thumbnail is always the app's launcher icon, and UMWeb is given null as
                    // its description.
                    UMImage image = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
                    UMWeb web = new UMWeb(url, title, null, image);//缩略图
                    new ShareAction(activity).withMedia(web)//分享内容
                            .setPlatform(share_media)//分享面板上的图标对应的平台
                            .setCallback(mShareListener) //分享监听回调
                            .share();//分享
                }
            });
            mShareAction.open();
            // Completes right after the board opens, before the user picks a platform or the share
            // finishes.
            completionHandler.complete(createJsonObject());
        }else {
            completionHandler.complete(createErrorJsonObject("缺少url参数"));
        }
    }

    /**
     * Static and holding only a WeakReference, so a pending share callback does not keep the
     * activity alive.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<ContainerH5V1Activity> mActivity;

        private CustomShareListener(ContainerH5V1Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favorite result gets its own message; every other result is shown only for
            // platforms outside the exclusion list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult: the listed platforms get no failure toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is shown for every platform, including those excluded in onResult and
            // onError.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

}
