package com.jaldevo.lib.base.service.web;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an envelope that reports an expired session (code 401) into an HTTP 401 answer, so every
 * caller sees the expiry the same way, whatever type it parses the body into.
 */
public class RspCheckInterceptor implements Interceptor {

    private static final long PEEK_LIMIT = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null || body.contentType() == null
                || !"json".equals(body.contentType().subtype())) {
            return response;
        }
        String text = response.peekBody(PEEK_LIMIT).string();
        try {
            JsonElement json = new JsonParser().parse(text);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("code") && object.get("code").isJsonPrimitive()
                        && object.get("code").getAsInt() == RspModel.CODE_SESSION_EXPIRED) {
                    return response.newBuilder().code(RspModel.CODE_SESSION_EXPIRED).message("Unauthorized").build();
                }
            }
        } catch (RuntimeException notJson) {
            // not an envelope: left as it came
        }
        return response;
    }
}
