/*
 * Supplies JavaScript bridge calls for app, device and signed-in user data. version and devicetype
 * answer synchronously with JSON strings, while user and baseId read the cached CurrentUser and
 * answer through a CompletionHandler. code and encode call an authorization service over OkHttp
 * with the user's bearer token: encode makes a single enc request and returns its data value,
 * while code chains the enc request into a dec request that turns the returned code into a userId.
 * Results are built from createJsonObject, errors from createErrorJsonObject, and server-sent
 * error messages are also shown as toasts on the UI thread.
 */
package com.jaldevo.lib.container.jsapi;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.progress.ProgressHelper;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.lib.ToastDelegate;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBaseJsApi extends JsApi {

    public DeviceBaseJsApi(ContainerActivity activity){
        this.activity = activity;
    }

    /**
     * Reports the app's own version name and display name, unlike the container values in
     * DeviceBaseConJsApi.
     */
    @JavascriptInterface
    public String version(Object params){
        JsonObject result = createJsonObject();
        result.addProperty("version", AppUtils.getAppVersionName());
        result.addProperty("name", AppUtils.getAppName());
        Log.i("device.base.version", result.toString());
        return result.toString();
    }
    /**
     * Answers type android; params are ignored.
     */
    @JavascriptInterface
    public String devicetype(Object params){
        JsonObject result = createJsonObject();
        result.addProperty("type", "android");
        return result.toString();
    }

    /**
     * Ends with an error result when there is no current user or it has no details; otherwise
     * nests userId and baseId under a user key.
     */
    @JavascriptInterface
    public void user(Object params, CompletionHandler completionHandler){
        JsonObject userResult = createJsonObject();
        CurrentUser currentUser = CurrentUser.getCurrentUser();
        // Both checks are needed: the current user may be absent, and a present user may have no
        // details.
        if(currentUser == null || currentUser.getUserDetails() == null){
            completionHandler.complete(createErrorJsonObject("获取用户失败"));
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("userId" ,currentUser.getUserDetails().getUserId());
        result.addProperty("baseId" ,currentUser.getUserDetails().getBaseId());
        userResult.add("user", result);
        completionHandler.complete(userResult);
    }

    /**
     * Two chained GET requests: enc with clientId returns a code in its data field, then dec with
     * the same clientId and that code returns the userId. Without clientId the handler gets an
     * error at once.
     */
    @JavascriptInterface
    public void code(Object params, CompletionHandler completionHandler) throws JSONException {
        // The bridge must pass a JSONObject; any other type fails this cast with
        // ClassCastException.
        JSONObject jsonObj = (JSONObject) params;
        if(jsonObj.has("clientId")){
            String clientId = jsonObj.getString("clientId");
            // Final copy of clientId so the nested callback can build the dec URL.
            final String clientIdFinal = clientId;
            // Connect and read timeouts are 20 seconds each, because the later connectTimeout call
            // replaces the 10 seconds; this client is reused for the dec request.
            final OkHttpClient client = ProgressHelper.addProgress(null).connectTimeout(10L,TimeUnit.SECONDS).
                    connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();

            Request.Builder requestBuilder = new Request.Builder();
            String url = "";
            // 根据包名选择认证服务地址
            if(activity.getPackageName().contains("gov")){
                // Package names containing gov take the base URL from CommonConstants; gov is
                // tested first, so a name containing both words uses it.
                url = CommonConstants.GOV_AUTHORIZE_URL + "v3/user/code/enc";
            }else if(activity.getPackageName().contains("company")){
                url = "https://authorize.example/v3/user/code/enc";
            }
            requestBuilder.url(url + "?clientId=" + clientId);
            requestBuilder.addHeader("Content-Type", "application/json");
            // Checked before the token is read for the Authorization header; without user details
            // the call ends with an error and no request is sent.
            if(CurrentUser.getCurrentUser().getUserDetails() == null){
                completionHandler.complete(createErrorJsonObject("获取用户失败"));
                return;
            }
            requestBuilder.addHeader("Authorization","Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken());
            requestBuilder.get();
            Request clientRequest = requestBuilder.build();
            client.newCall(clientRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Callbacks run on an OkHttp worker thread, so the toast is posted to the UI
                    // thread while the handler is completed from the worker.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastDelegate.info(activity,"请求code失败");
                        }
                    });
                    completionHandler.complete(createErrorJsonObject("请求code失败"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // Only 200 through 299 go on to the second request.
                    if (response.code() < 300 && response.code() >= 200) {
                        try {
                            // The body is read once; its data field holds the code, and a missing
                            // field or a non-JSON body throws JSONException, which reports the
                            // code-request error.
                            JSONObject responseJson = new JSONObject(response.body().string());
                            String code = responseJson.getString("data");
                            Request.Builder requestBuilder = new Request.Builder();
                            String url = "";
                            if(activity.getPackageName().contains("gov")){
                                url = CommonConstants.GOV_AUTHORIZE_URL + "v3/user/code/dec";
                            }else if(activity.getPackageName().contains("company")){
                                url = "https://authorize.example/v3/user/code/dec";
                            }
                            requestBuilder.url(url + "?clientId=" + clientIdFinal + "&code=" + code);
                            requestBuilder.addHeader("Content-Type", "application/json");
                            requestBuilder.addHeader("Authorization","Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken());
                            requestBuilder.get();
                            Request clientRequest = requestBuilder.build();
                            // Reuses the same client, so the dec request gets the same timeouts
                            // and retry setting.
                            client.newCall(clientRequest).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastDelegate.info(activity,"请求userId失败");
                                        }
                                    });
                                    completionHandler.complete(createErrorJsonObject("请求userId失败"));
                                }
                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    if (response.code() < 300 && response.code() >= 200) {
                                        try {
                                            JSONObject responseJson = new JSONObject(response.body().string());
                                            // The dec response's data field is the userId handed
                                            // back to the page.
                                            String userId = responseJson.getString("data");
                                            JsonObject userJson = createJsonObject();
                                            userJson.addProperty("userId", userId);
                                            completionHandler.complete(userJson);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // A dec body without a data string reports the userId
                                            // error instead of returning an empty userId.
                                            completionHandler.complete(createErrorJsonObject("请求userId失败"));
                                        }
                                    }else {
                                        // The body is read here on the worker thread and only the
                                        // string goes to the UI thread, where its msg field is
                                        // shown; if the body is not JSON or lacks msg, nothing is
                                        // shown and the error result has already been sent.
                                        String responseStr = response.body().string();
                                        completionHandler.complete(createErrorJsonObject("请求userId失败"));
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(responseStr);
                                                    String msg = jsonObject.getString("msg");
                                                    ToastDelegate.info(activity,msg);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            completionHandler.complete(createErrorJsonObject("请求code失败"));
                        }
                    }else {
                        // Same pattern for the first request: the error result goes out first,
                        // then the server's msg as a toast.
                        String responseStr = response.body().string();
                        completionHandler.complete(createErrorJsonObject("请求code失败"));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseStr);
                                    String msg = jsonObject.getString("msg");
                                    ToastDelegate.info(activity,msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });

        }else {
            completionHandler.complete(createErrorJsonObject("缺少clientId参数"));
        }
    }

    /**
     * Runs only the enc step of code and returns its data value under encode; the gov or company
     * URL choice, user check and error reporting follow code.
     */
    @JavascriptInterface
    public void encode(Object params, CompletionHandler completionHandler) throws JSONException {

        JSONObject jsonObj = (JSONObject) params;
        if(jsonObj.has("clientId")){
            String clientId = jsonObj.getString("clientId");
            // Connect and read timeouts are both 20 seconds; the second connectTimeout call
            // replaces the first.
            final OkHttpClient client = ProgressHelper.addProgress(null).connectTimeout(10L,TimeUnit.SECONDS).
                    connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();

            Request.Builder requestBuilder = new Request.Builder();
            String url = "";
            if(activity.getPackageName().contains("gov")){
                url = CommonConstants.GOV_AUTHORIZE_URL + "v3/user/code/enc";
            }else if(activity.getPackageName().contains("company")){
                url = "https://authorize.example/v3/user/code/enc";
            }
            requestBuilder.url(url + "?clientId=" + clientId);
            requestBuilder.addHeader("Content-Type", "application/json");
            // Without user details no request is sent and the page gets the user-lookup error.
            if(CurrentUser.getCurrentUser().getUserDetails() == null){
                completionHandler.complete(createErrorJsonObject("获取用户失败"));
                return;
            }
            requestBuilder.addHeader("Authorization","Bearer " + CurrentUser.getCurrentUser().getUserDetails().getToken());
            requestBuilder.get();
            Request clientRequest = requestBuilder.build();
            client.newCall(clientRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastDelegate.info(activity,"请求code失败");
                        }
                    });
                    completionHandler.complete(createErrorJsonObject("请求code失败"));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() < 300 && response.code() >= 200) {
                        try {
                            JSONObject responseJson = new JSONObject(response.body().string());
                            // data from the enc response is passed through unchanged as encode.
                            String encode = responseJson.getString("data");
                            JsonObject encodeJson = createJsonObject();
                            encodeJson.addProperty("encode", encode);
                            completionHandler.complete(encodeJson);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            completionHandler.complete(createErrorJsonObject("请求code失败"));
                        }
                    }else {
                        // Error body read on the worker thread; its msg is shown as a toast after
                        // the error result is sent.
                        String responseStr = response.body().string();
                        completionHandler.complete(createErrorJsonObject("请求code失败"));
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseStr);
                                    String msg = jsonObject.getString("msg");
                                    ToastDelegate.info(activity,msg);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }
            });
        }else {
            completionHandler.complete(createErrorJsonObject("缺少clientId参数"));
        }
    }
    /**
     * Like user, but returns only baseId at the top level of the result.
     */
    @JavascriptInterface
    public void baseId(Object params, CompletionHandler completionHandler){
        JsonObject userResult = createJsonObject();
        CurrentUser currentUser = CurrentUser.getCurrentUser();
        if(currentUser == null || currentUser.getUserDetails() == null){
            completionHandler.complete(createErrorJsonObject("获取用户失败"));
            return;
        }
        userResult.addProperty("baseId" ,currentUser.getUserDetails().getBaseId());
        completionHandler.complete(userResult);
    }


}
