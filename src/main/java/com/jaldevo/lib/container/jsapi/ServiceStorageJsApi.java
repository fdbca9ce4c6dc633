/*
 * Gives page script a small key-value store backed by SharedPreferences. Each bridge method
 * resolves the preference file name from the URL the container was opened with, so pages with a
 * different scheme and host get separate files. commit writes synchronously before the handler is
 * completed. Values are stored and returned as strings.
 */
package com.jaldevo.lib.container.jsapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.jaldevo.lib.container.Container;
import com.jaldevo.lib.container.activity.ContainerActivity;
import com.jaldevo.lib.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 内置轻量型文件
 */
public class ServiceStorageJsApi extends JsApi{


    public ServiceStorageJsApi(ContainerActivity activity){
        this.activity = activity;
    }

    /**
     * Base file name; spName appends the page's scheme and authority to it.
     */
    private static String SPName = "sp_zqtong";

    // 每个H5应用（按打开地址的协议与主机区分）用自己的文件，互相读不到、删不掉
    private String spName() {
        Uri uri = Uri.parse(activity.getIntent().getStringExtra(Container.H5_URL));
        return SPName + "_" + uri.getScheme() + "_" + uri.getAuthority();
    }


    // 5 Store 小型数据
    @JavascriptInterface
    public void put(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if(jsonObj.has("key") && jsonObj.has("value")){
            String key = jsonObj.getString("key");
            // getString turns a non-string value into text, so a number 5 is stored as "5".
            String value = jsonObj.getString("value");
            SharedPreferences.Editor editor = activity.getSharedPreferences(spName(), Context.MODE_PRIVATE).edit();
            editor.putString(key,value);
            // commit writes synchronously, so the page is told of success only after the value is
            // saved.
            editor.commit();
            completionHandler.complete(createJsonObject());
        }else {
            completionHandler.complete(createErrorJsonObject("缺少key,value参数"));
        }
    }
    @JavascriptInterface
    public void get(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if(jsonObj.has("key")){
            String key = jsonObj.getString("key");
            SharedPreferences prefs = activity.getSharedPreferences(spName(), Context.MODE_PRIVATE);
            JsonObject jsonObject = createJsonObject();
            // A missing key returns an empty string, so the page cannot tell an absent key from
            // one stored as empty.
            jsonObject.addProperty("value",prefs.getString(key,""));
            completionHandler.complete(jsonObject);
        }else {
            completionHandler.complete(createErrorJsonObject("缺少key参数"));
        }

    }
    @JavascriptInterface
    public void remove(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if(jsonObj.has("key")){
            String key = jsonObj.getString("key");
            SharedPreferences.Editor editor = activity.getSharedPreferences(spName(), Context.MODE_PRIVATE).edit();
            // Removing a key that is not present still reports success.
            editor.remove(key);
            editor.commit();
            completionHandler.complete(createJsonObject());
        }else {
            completionHandler.complete(createErrorJsonObject("缺少key参数"));
        }
    }
    @JavascriptInterface
    public void removeAll(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        // Clears only the file for this page's scheme and host; the argument object is not read.
        SharedPreferences.Editor editor = activity.getSharedPreferences(spName(), Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        completionHandler.complete(createJsonObject());
    }

}
