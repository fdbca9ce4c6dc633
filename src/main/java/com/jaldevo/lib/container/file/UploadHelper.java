/*
 * Uploads one local file to destUrl as a multipart form POST while a non-cancelable horizontal
 * progress dialog shows the share of bytes handled, then reports the outcome to the page as JSON
 * through a CompletionHandler. The request is enqueued on OkHttp, so both callbacks run on a
 * worker thread; each closes the dialog itself and reports only when mHandler, set from the same
 * handler at the start, is not null. A 2xx status counts as success and echoes destUrl back; any
 * other status or a transport error yields a FAIL result.
 */
package com.jaldevo.lib.container.file;

import android.app.ProgressDialog;

import com.jaldevo.lib.base.service.web.progress.DownloadProgressHandler;
import com.jaldevo.lib.base.service.web.progress.ProgressHelper;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.jsapi.JsonCode;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadHelper {

    /**
     * Set to the handler of the latest upload; the callbacks use it as the gate for reporting.
     */
    private static CompletionHandler mHandler;

    private static long SERVICE_CONNECT_TIMEOUT = 10;
    private static long SERVICE_READ_TIMEOUT = 20;

    /**
     * apiKey must not be null; an empty one sends no apikey header. Returns immediately, and the
     * result arrives later on completionHandler.
     */
    public static void upload(final ContainerH5V1Activity activity, final String destUrl, String apiKey, final File file, final CompletionHandler completionHandler){
        mHandler = completionHandler;
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("上传");
        dialog.setMessage("正在上传，请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // Zero length is skipped to avoid division by zero; 300 of 1200 bytes gives 30000
                // / 1200 = 25 percent.
                if (contentLength != 0){
                    int progress = (int) ((bytesRead * 100) / contentLength);
                    dialog.setProgress(progress);
                }
                if (done) {
                    dialog.dismiss();
                }
            }
        });
        final OkHttpClient client = ProgressHelper.addProgress(null).connectTimeout(10L,TimeUnit.SECONDS)
                .connectTimeout(SERVICE_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(SERVICE_READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();


        // Two form parts: a text field filename and the file itself sent as
        // application/octet-stream, both using the file's own name.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("filename", file.getName())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(destUrl);
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.post(requestBody);
        if (!apiKey.isEmpty()){
            requestBuilder.addHeader("apikey", apiKey);
        }
        Request clientRequest = requestBuilder.build();

        client.newCall(clientRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                //上传失败
                if (mHandler != null){
                    dialog.dismiss();
                    JsonObject resultJson = new JsonObject();
                    resultJson.addProperty("code", String.valueOf(JsonCode.FAIL.getCode()));
                    resultJson.addProperty("msg", "上传失败");
                    completionHandler.complete(resultJson);
                }
            }
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Closed at once because only the status code is used; the code stays readable on
                // the Response object after closing.
                response.close();

                if (mHandler != null){
                    dialog.dismiss();
                    // 200 through 299 succeed; any other code, such as 404 or 500, reports
                    // failure.
                    if (response.code() < 300 && response.code() >= 200) {
                        JsonObject resultJson = new JsonObject();
                        resultJson.addProperty("code", String.valueOf(JsonCode.SUCCESS.getCode()));
                        resultJson.addProperty("msg", JsonCode.SUCCESS.getName());
                        resultJson.addProperty("destUrl", destUrl);
                        completionHandler.complete(resultJson);
                    }else {
                        JsonObject resultJson = new JsonObject();
                        resultJson.addProperty("code", String.valueOf(JsonCode.FAIL.getCode()));
                        resultJson.addProperty("msg", "上传失败");
                        completionHandler.complete(resultJson);
                    }
                }


            }
        });




    }


}
