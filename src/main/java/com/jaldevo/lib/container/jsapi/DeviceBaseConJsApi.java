/*
 * Exposes a JavaScript bridge call that returns the hosting ContainerActivity's version together
 * with the codes of its type, level and environment as a JSON string, also writing it to the log.
 */
package com.jaldevo.lib.container.jsapi;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jaldevo.lib.container.activity.ContainerActivity;
import com.google.gson.JsonObject;

public class DeviceBaseConJsApi extends JsApi {

    public DeviceBaseConJsApi(ContainerActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String version(Object params){
        JsonObject result = createJsonObject();
        result.addProperty("version", activity.version());
        result.addProperty("type", activity.type().getCode());
        result.addProperty("level", activity.level().getCode());
        result.addProperty("env", activity.env().getCode());
        Log.i("device.base.con.version", result.toString());
        return result.toString();
    }

}
