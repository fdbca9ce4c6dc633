/*
 * Exposes file operations to page script through the WebView bridge: showing an image full screen,
 * downloading a file into an app-named folder on external storage, and uploading a local file.
 * Each bridge method reads its arguments from a JSONObject and answers through the
 * CompletionHandler it receives. Missing arguments and an already cached file are answered at
 * once. Real transfers run later, through DownloadHelper or UploadHelper, once the storage
 * permission check calls back. The download and upload paths cast the held activity to
 * ContainerH5V1Activity, so they depend on being hosted by that activity type.
 */
package com.jaldevo.lib.container.jsapi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.framework.BigPhotoActivity;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.util.MIMETypeUtil;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.activity.ContainerH5V1Activity;
import com.jaldevo.lib.container.file.DownloadHelper;
import com.jaldevo.lib.container.file.UploadHelper;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 对文件操作
 */
public class ServiceFileJsApi extends JsApi{

    /**
     * Keeps the hosting activity in the inherited field; the bridge methods use it to start
     * activities and to check permissions.
     */
    public ServiceFileJsApi(ContainerActivity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public void bigPhoto(Object object, CompletionHandler completionHandler) throws JSONException {
        // The bridge hands over the script's argument object, and the cast requires it to be a
        // JSONObject.
        JSONObject jsonObj = (JSONObject) object;
        // 1 查看大图
        if(jsonObj.has("fileUrl")){
            // When fileUrl is absent, nothing is started and the completion handler is not called.
            activity.startActivity(new Intent(activity, BigPhotoActivity.class)
                    .putExtra("url",jsonObj.getString("fileUrl")));
        }
    }

    // 2 所需即时文件下载
    @JavascriptInterface
    public void download(final Object object, final CompletionHandler completionHandler) throws JSONException {
        // Reply used only when the file is already cached; the download path passes the handler to
        // DownloadHelper instead of this object.
        final JsonObject jsonObject = createJsonObject();
        JSONObject jsonObj = (JSONObject) object;
        // 不传打开参数时默认为true
        // 下载文件的存储路径为 外部存储/应用名/文件名
        final String fileUrl ;
        // autoOpen defaults to true and apiKey to an empty string when the page leaves them out.
        Boolean autoOpen = true;
        String apiKey ="";
        if(jsonObj.has("url")){
            fileUrl = jsonObj.getString("url");
            if(jsonObj.has("autoOpen")){
                autoOpen = jsonObj.getBoolean("autoOpen");
            }
            if(jsonObj.has("api-key")){
                apiKey = jsonObj.getString("api-key");
            }
            // Final copies let the permission callback below capture these values, because the
            // originals are reassigned above.
            final Boolean finalAutoOpen = autoOpen;
            final String finalApiKey = apiKey;
            // 取url最后一段作为文件名
            String fileName = "";
            String[] fileItems = fileUrl.split("/");
            if(fileItems.length>0){
                fileName = fileItems[fileItems.length - 1];
            }
            if(fileName.isEmpty()){
                // 文件名为空时使用临时文件名
                fileName = "tmpFile";
            }
            // 获取文件存储路径
            final String finalFileName = fileName;
            // Example: a name a.pdf gives <external root>/<app name>/a.pdf. Two URLs whose last
            // segment matches map to the same local path.
            final String filePath = Environment.getExternalStorageDirectory() + "/" + AppUtils.getAppName() + "/" + finalFileName;
            // A file already at that path counts as downloaded: its path is returned straight away
            // and no request is made.
            if(isFileExist(filePath)){
                File file = new File(filePath);
                jsonObject.addProperty("filePath",filePath);
                // The handler is completed before any attempt to open the file, so the page gets
                // the path even if no viewer app is found.
                completionHandler.complete(jsonObject);
                if (!finalAutoOpen) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        // params:(context,包名+.provider,file)
                        Uri contentUri = FileProvider.getUriForFile(activity,
                                CommonConstants.APPLICATION_ID + ".provider",
                                file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // Grants the chosen viewer temporary read access to the content URI.
                        // Without it, the viewer could not read the file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type from MIMETypeUtil decides which installed apps are offered
                        // to open the file.
                        intent.setDataAndType(contentUri, MIMETypeUtil.getMIMEType(file));
                        // uri打开
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showLong("没找到合适的软件打开文档");
                        e.getMessage();
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromFile(file);
                        intent.setDataAndType(uri, MIMETypeUtil.getMIMEType(file));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showLong("没找到合适的软件打开文档");
                        e.getMessage();
                    }
                }
                // Stops here so that a cached file is never downloaded again.
                return;
            }

            // Shadows the field with a ContainerH5V1Activity cast, because the permission check
            // and DownloadHelper are given that type.
            final ContainerH5V1Activity activity = (ContainerH5V1Activity)this.activity;

            // DownloadHelper runs only from the grant callback, so writing to external storage
            // starts only after storage permission is available.
            PermissionMgr.checkSDcardPermission(activity, new PermissionMgr.PermissionGrantListener() {
                @Override
                public void permissionHasGranted(String permission) {
                    // DownloadHelper receives both the handler and autoOpen, so completing the
                    // call after the transfer and opening the file are left to it.
                    DownloadHelper.download(activity,fileUrl,finalFileName,filePath, finalApiKey, finalAutoOpen,completionHandler);
                }
            });
        }else {
            completionHandler.complete(createErrorJsonObject("缺少url参数"));
        }
    }


    // 上传文件
    @JavascriptInterface
    public void upload(Object object, final CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        // 3。上传单文件
        // params:
        //  than:{
        //   fileUrl:上传文件路径
        //   destUrl:上传服务路径
        //   mineType:文件类型
        //   api-key:接口秘钥
        // }
        String fileUrl = "";
        String destUrl = "";
        String mineType = "";
        String apiKey ="";
        // fileUrl, destUrl and mineType are all required; api-key is optional and defaults to an
        // empty string.
        if(jsonObj.has("fileUrl") && jsonObj.has("destUrl") && jsonObj.has("mineType")){
            fileUrl = jsonObj.getString("fileUrl");
            // 去掉地址中的双引号
            fileUrl = fileUrl.replace("\"","");
            destUrl = jsonObj.getString("destUrl");
            mineType = jsonObj.getString("mineType");
            if(jsonObj.has("api-key")){
                apiKey = jsonObj.getString("api-key");
            }
            // 默认获取文件名字
            String fileName = "";
            String[] fileItems = fileUrl.split("/");
            if(fileItems.length>0){
                fileName = fileItems[fileItems.length - 1];
            }
            if(TextUtils.isEmpty(fileName)){
                // 文件名为空时使用临时文件名
                fileName = "tmpFile";
            }
            // The source file is checked before any permission request; a missing file is reported
            // at once as an error.
            final File uploadFile = new File(fileUrl);
            if(!uploadFile.exists()){
                completionHandler.complete(createErrorJsonObject("源文件不存在"));
                return;
            }
            final String finalApiKey = apiKey;
            final ContainerH5V1Activity activity = (ContainerH5V1Activity) this.activity;
            final String destUrlFinal = destUrl;
            // The upload starts only from the storage permission grant callback, and UploadHelper
            // completes the handler.
            PermissionMgr.checkSDcardPermission(activity, new PermissionMgr.PermissionGrantListener() {
                @Override
                public void permissionHasGranted(String permission) {
                    UploadHelper.upload(activity,destUrlFinal,finalApiKey,uploadFile,completionHandler);
                }
            });
        }else {
            completionHandler.complete(createErrorJsonObject("缺少fileUrl,destUrl,mineType参数"));
        }
    }

    /** * 判断文件是否存在 */
    private Boolean isFileExist(String filePath){
        File dest = new File(filePath);
        return dest.exists();
    }


}
