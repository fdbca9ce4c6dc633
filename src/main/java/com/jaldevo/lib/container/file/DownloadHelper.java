/*
 * Downloads one file for a page in ContainerH5V1Activity, saves it under a folder named after the
 * app on external storage and reports the result to the page as JSON through a CompletionHandler.
 * A non-cancelable horizontal progress dialog follows the transfer through a handler registered
 * with ProgressHelper and closes when the transfer reports done. The request is enqueued on
 * OkHttp, so the response is handled on a worker thread; a non-2xx status, a rejected file name or
 * a write error all end in fail. On success the file may also be opened in another app.
 */
package com.jaldevo.lib.container.file;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.progress.DownloadProgressHandler;
import com.jaldevo.lib.base.service.web.progress.ProgressHelper;
import com.jaldevo.lib.base.util.MIMETypeUtil;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.jsapi.JsonCode;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadHelper {

    /**
     * Handler of the latest download call; the success path reports only when it is set, and each
     * new call replaces it.
     */
    private static CompletionHandler mHandler;

    // 文件夹名称
    private static String apkDirName = AppUtils.getAppName();

    /**
     * Connect and read timeouts for the client, in seconds.
     */
    private static long SERVICE_CONNECT_TIMEOUT = 10;
    private static long SERVICE_READ_TIMEOUT = 20;

    /**
     * Returns at once, and the result arrives later. apiKey must not be null; an empty one sends
     * no apikey header. Success results carry code, msg and filePath.
     */
    public static void download(final ContainerH5V1Activity activity, final String url, final String fileName, final String localFilePath, String apiKey, final boolean autoOpen, final CompletionHandler completionHandler) {
        mHandler = completionHandler;
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle("下载");
        dialog.setMessage("正在下载，请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.show();
        ProgressHelper.setProgressHandler(new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                // Zero length is skipped to avoid dividing by zero; 512 of 2048 bytes gives 51200
                // / 2048 = 25, and multiplying first keeps whole percents.
                if (contentLength != 0){
                    int progress = (int) ((bytesRead * 100) / contentLength);
                    dialog.setProgress(progress);
                }
                if (done) {
                    dialog.dismiss();
                }
            }
        });
        // The second connectTimeout call replaces the first, so connecting waits
        // SERVICE_CONNECT_TIMEOUT seconds.
        final OkHttpClient client = ProgressHelper.addProgress(null).connectTimeout(10L,TimeUnit.SECONDS).
                connectTimeout(SERVICE_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(SERVICE_READ_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.get();
        if (!apiKey.isEmpty()){
            requestBuilder.addHeader("apikey", apiKey);
        }
        Request clientRequest = requestBuilder.build();


        client.newCall(clientRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                //下载失败
                fail(dialog, completionHandler);
            }
            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                try {
                    // A non-2xx status becomes an IOException so it reaches the catch below and
                    // ends in fail; the response is closed first because its body is never read.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    InputStream is = body.byteStream();
                    // External storage root plus apkDirName; mkdirs creates the folder and any
                    // missing parents on first use.
                    File file = new File(Environment.getExternalStorageDirectory()+"/"+ apkDirName);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File saveFile = new File(file, fileName);
                    // Canonical paths resolve .. segments, so with folder /storage/App the name
                    // ../Other/x.pdf becomes /storage/Other/x.pdf and is rejected; the trailing
                    // separator keeps a sibling such as /storage/AppX from matching the prefix.
                    String dirPath = file.getCanonicalPath() + File.separator;
                    if (!saveFile.getCanonicalPath().startsWith(dirPath)) {
                        is.close();
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    FileOutputStream fos = new FileOutputStream(saveFile);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();

                    if (mHandler != null){
                        JsonObject resultJson = new JsonObject();
                        resultJson.addProperty("code", String.valueOf(JsonCode.SUCCESS.getCode()));
                        resultJson.addProperty("msg", JsonCode.SUCCESS.getName());
                        resultJson.addProperty("filePath", saveFile.getPath());
                        completionHandler.complete(resultJson);
                    }

                    if (autoOpen) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //适配安卓7.0
                            try {
                                Uri uri = FileProvider.getUriForFile(activity, CommonConstants.APPLICATION_ID + ".provider", saveFile);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(uri, MIMETypeUtil.getMIMEType(saveFile));
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                // When no app can open this type, a toast tells the user; the
                                // success result has already been sent and stays as it is.
                                ToastUtils.showLong("没找到合适的软件打开文档");
                                ex.getMessage();
                            }
                        } else {
                            // Older versions accept a plain file URI; the type from MIMETypeUtil
                            // decides which apps qualify.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromFile(saveFile);
                                intent.setDataAndType(uri, MIMETypeUtil.getMIMEType(saveFile));
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                ToastUtils.showLong("没找到合适的软件打开文档");
                                ex.getMessage();
                            }
                        }
                    }

                } catch (IOException e) {
                    // Status, file-name and stream errors all end here and report FAIL.
                    e.printStackTrace();
                    fail(dialog, completionHandler);
                }
            }
        });
    }

    // 下载失败：关闭进度框并告知页面
    private static void fail(ProgressDialog dialog, CompletionHandler completionHandler) {
        // Answers through the given handler with a fixed failure message.
        dialog.dismiss();
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("code", String.valueOf(JsonCode.FAIL.getCode()));
        resultJson.addProperty("msg", "下载失败");
        completionHandler.complete(resultJson);
    }


}
