/*
 * Lets page script fetch a remote file into a folder named after the app on external storage and
 * open it in another app, or send a local file to a server. download reuses a local file whose
 * name matches the url's last path segment. Otherwise it asks for write permission and hands the
 * url, target path, api-key, autoOpen flag and handler to DownloadHelper. upload checks that the
 * source path exists, asks for read permission and hands the file to UploadHelper. On the
 * permission paths, both methods cast the host activity to ContainerH5V1Activity.
 */
package com.jaldevo.zqtcompany.container.jsapi;

import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.zqtcompany.common.service.CommonConstants;
import com.jaldevo.zqtcompany.common.util.MIMETypeUtil;
import com.jaldevo.zqtcompany.container.activity.ContainerActivity;
import com.jaldevo.zqtcompany.container.activity.ContainerH5V1Activity;
import com.jaldevo.zqtcompany.container.file.DownloadHelper;
import com.jaldevo.zqtcompany.container.file.UploadHelper;
import com.jaldevo.zqtcompany.container.webview.CompletionHandler;
import com.google.gson.JsonObject;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFileJsApi extends JsApi {

    public ServiceFileJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void download(Object object, final CompletionHandler completionHandler) throws JSONException {
        final JsonObject returnObj = createJsonObject();
        JSONObject jsonObj = (JSONObject) object;
        if (jsonObj.has("url")) {
            final String urlFinal = jsonObj.getString("url");
            // autoOpen defaults to true when absent. getBoolean also accepts the strings "true"
            // and "false", and throws JSONException for any other value.
            final Boolean autoOpenFinal = jsonObj.has("autoOpen") ? jsonObj.getBoolean("autoOpen") : true;
            final String efsApiKey = jsonObj.has("api-key") ? jsonObj.getString("api-key") : "";
            String[] urlParts = urlFinal.split("/");
            String fileName = "tmpFile";
            if (urlParts.length > 0) {
                // eg: redisdb/rabbitmq_2019050715371929056.doc
                String tmpStr = urlParts[urlParts.length -1];
                if (!tmpStr.isEmpty()) {
                    fileName = tmpStr;
                }
            }
            final String fileNameFinal = fileName;
            // Example: with the name "report.doc", the target is the external storage root, then
            // the app name, then "report.doc".
            final String localFilePathFinal = Environment.getExternalStorageDirectory() + "/" + AppUtils.getAppName() + "/" + fileName;
            // The lookup is by file name alone, so any url ending in the same segment reuses this
            // local file instead of downloading again.
            if (isFileExist(localFilePathFinal)) {
                // 文件本地存在，直接打开
                // 直接打开之前下载过的附件
                File file=new File(localFilePathFinal);
                returnObj.addProperty("filePath", localFilePathFinal);
                // The path is reported before any viewer is launched, so the script gets a success
                // result even if no app can open the file.
                completionHandler.complete(returnObj);
                // With autoOpen false, the cached branch only returns the path.
                if (!autoOpenFinal) {
                    return;
                }
                // 这里开始执行一个启动Activity的Intent，传递action和data
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // The authority must match the provider declared for this application id,
                        // or getUriForFile throws IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(activity, CommonConstants.APPLICATION_ID + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);  //设置Action
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // Without this grant, the receiving app could not read the content Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //授予临时的读文件的权限
                        //注意，如果是这种authority模式，intent一定要设置以下type
                        intent.setDataAndType(uri, MIMETypeUtil.getMIMEType(file));  //建议使用此方法，而不是setData
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Thrown when no installed app handles the file's MIME type. It only
                        // produces a toast, because the handler was already completed.
                        ToastUtils.showLong("没找到合适的软件打开文档");
                        e.getMessage();
                    }
                }
                else {
                    // Before N, a plain file Uri is passed and no Uri permission grant is needed.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);  //设置Action
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //第一个参数填uri，可以file，可以content不一样
                        //第二个参数用来为第一个参数标注，它的文件类型，方便不同的app知道打开什么应用
                        // 注意：指定的path目录需要存在，并且可访问，且这个是全路径，就算你指定到folder，没有文件名也不行，
                        //部分应用没法正常打开
                        intent.setDataAndType(Uri.fromFile(file), MIMETypeUtil.getMIMEType(file));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showLong("没找到合适的软件打开文档");
                        e.getMessage();
                    }
                }
            }
            else {
                // 文件不存在
                ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;

                // RxPermissions needs the concrete activity, so this path works only when the host
                // is a ContainerH5V1Activity.
                new RxPermissions(activity)
                        .request(permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The handler goes to DownloadHelper with autoOpen, so on the
                                    // granted path this method itself reports nothing.
                                    DownloadHelper.download(activity, urlFinal, fileNameFinal, localFilePathFinal, efsApiKey, autoOpenFinal, completionHandler);
                                } else {
                                    // Oups permission denied
                                    ToastUtils.showLong("没有获得存储权限！");
                                    // A refused permission ends the call with an error result and
                                    // no download.
                                    completionHandler.complete(createErrorJsonObject("没有获得存储权限！"));
                                }
                            }
                        });
            }
        }
        else {
            // Without a url, nothing is downloaded and the script gets an error result.
            completionHandler.complete(createErrorJsonObject("缺少url参数"));
        }
    }

    /**
     * 上传文件
     * fileUrl 源文件路径url
     * destUrl 上传地址
     * mineType 文件类型
     * api-key 上传时一并传过去的ApiKey
     * @param object
     * @param completionHandler
     */
    @JavascriptInterface
    public void upload(Object object, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if (jsonObj.has("fileUrl") && jsonObj.has("destUrl") && jsonObj.has("mineType")) {
            final String urlFinal = jsonObj.getString("fileUrl");
            final String destUrlFinal = jsonObj.getString("destUrl");
            final String mineTypeFinal = jsonObj.getString("mineType");
            final String efsApiKey = jsonObj.has("api-key") ? jsonObj.getString("api-key") : "";
            String[] urlParts = urlFinal.split("/");
            String fileName = "";
            if (urlParts.length > 0) {
                // eg: imei_20190521201313.mp3
                String tmpStr = urlParts[urlParts.length -1];
                if (!tmpStr.isEmpty()) {
                    fileName = tmpStr;
                }
            }
            final String fileNameFinal = fileName;
            // fileUrl is treated as a local filesystem path, not fetched as a url.
            final File fileFinal = new File(urlFinal);
            if (fileFinal.exists()) {
                ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
                new RxPermissions(activity)
                        .request(permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // As with download, the handler is passed on, so the upload
                                    // result comes from UploadHelper.
                                    UploadHelper.upload(activity, destUrlFinal, efsApiKey, fileFinal, completionHandler);
                                } else {
                                    // Oups permission denied
                                    ToastUtils.showLong("没有获得读取权限！");
                                    completionHandler.complete(createErrorJsonObject("没有获得读取权限！"));
                                }
                            }
                        });
            }
            else {
                // A missing source file is reported before any permission prompt.
                completionHandler.complete(createErrorJsonObject("源文件不存在"));
            }
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少fileUrl,destUrl,mineType参数"));
        }
    }

    /**
     * Returns true only when something exists at the path, whether it is a file or a directory.
     */
    private Boolean isFileExist(String filePath) {
        File tmpFile = new File(filePath);
        if (tmpFile.exists()) {
            return true;
        }
        return false;
    }


}
