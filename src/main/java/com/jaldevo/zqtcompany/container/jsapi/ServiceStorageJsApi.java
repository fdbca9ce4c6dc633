/*
 * Gives page script a string key-value store backed by one private SharedPreferences file named by
 * SPName. put, get, remove and removeAll all open that same file, so every instance shares its
 * contents. Writes use commit, which saves synchronously before the handler is completed.
 */
package com.jaldevo.zqtcompany.container.jsapi;

import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.jaldevo.zqtcompany.container.activity.ContainerActivity;
import com.jaldevo.zqtcompany.container.webview.CompletionHandler;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStorageJsApi extends JsApi {

    /**
     * Changing this name points every method at a different, empty preferences file.
     */
    private static String SPName = "sp_zqtong";

    public ServiceStorageJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void put(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if (jsonObj.has("key") && jsonObj.has("value")) {
            String key = jsonObj.getString("key");
            // getString turns non-string JSON values into text, so {"key":"a","value":5} stores
            // "5" and a JSON null value stores "null".
            String value = jsonObj.getString("value");

            SharedPreferences preferences = activity.getSharedPreferences(SPName, activity.MODE_PRIVATE);
            //步骤一：获取编辑器
            SharedPreferences.Editor editor=preferences.edit();
            //步骤二：写入数据
            editor.putString(key, value);
            //步骤三：提交
            editor.commit();

            completionHandler.complete(createJsonObject());
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少key,value参数"));
        }
    }

    @JavascriptInterface
    public void get(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if (jsonObj.has("key")) {
            String key = jsonObj.getString("key");

            SharedPreferences preferences = activity.getSharedPreferences(SPName, activity.MODE_PRIVATE);

            JsonObject returnObj = createJsonObject();
            // A missing key and a stored empty string both come back as value "".
            returnObj.addProperty("value", preferences.getString(key, ""));
            completionHandler.complete(returnObj);
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少key参数"));
        }
    }

    @JavascriptInterface
    public void remove(Object object, CompletionHandler completionHandler) throws JSONException {
        JSONObject jsonObj = (JSONObject) object;
        if (jsonObj.has("key")) {
            String key = jsonObj.getString("key");

            SharedPreferences preferences = activity.getSharedPreferences(SPName, activity.MODE_PRIVATE);
            //步骤一：获取编辑器
            SharedPreferences.Editor editor=preferences.edit();
            //步骤二：删除数据
            editor.remove(key);
            //步骤三：提交
            editor.commit();

            completionHandler.complete(createJsonObject());
        }
        else {
            completionHandler.complete(createErrorJsonObject("缺少key参数"));
        }
    }

    @JavascriptInterface
    public void removeAll(Object object, CompletionHandler completionHandler) throws JSONException {
        // The argument is never consulted. Every key in the file is cleared, including keys
        // written by other callers.
        JSONObject jsonObj = (JSONObject) object;

        SharedPreferences preferences = activity.getSharedPreferences(SPName, activity.MODE_PRIVATE);
        //步骤一：获取编辑器
        SharedPreferences.Editor editor=preferences.edit();
        //步骤二：清空数据
        editor.clear();
        //步骤三：提交
        editor.commit();

        completionHandler.complete(createJsonObject());
    }
}
