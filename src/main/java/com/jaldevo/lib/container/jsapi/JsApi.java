/*
 * Base class that holds the host activity and builds the two reply shapes every JS API sends: a
 * "code" string plus a "msg".
 */
package com.jaldevo.lib.container.jsapi;

import com.jaldevo.lib.container.activity.ContainerActivity;
import com.google.gson.JsonObject;

/**
 * 描述：Container的JsApi，所有JsApi继承于此
 */
public class JsApi {

    /**
     * Set by each subclass constructor. Subclasses read it without a null check.
     */
    protected ContainerActivity activity;

    /**
     * 描述：创建并返回带有请求码和信息的JSON对象
     * @return 带有请求码和信息的JSON对象
     */
    public JsonObject createJsonObject() {
        JsonObject ret = new JsonObject();
        // The code is stored as a string, not a number, and comes from JsonCode.SUCCESS together
        // with its name.
        ret.addProperty("code", String.valueOf(JsonCode.SUCCESS.getCode()));
        ret.addProperty("msg", JsonCode.SUCCESS.getName());
        return ret;
    }

    /**
     * 描述：创建并返回带有错误码和错误信息的JSON对象
     * @param msg 信息
     * @return 带有错误码和错误信息的JSON对象
     */
    public JsonObject createErrorJsonObject(String msg) {
        JsonObject ret = new JsonObject();
        ret.addProperty("code", String.valueOf(JsonCode.FAIL.getCode()));
        // Uses the caller's message as given, and an empty string is allowed.
        ret.addProperty("msg", msg);
        return ret;
    }

}
