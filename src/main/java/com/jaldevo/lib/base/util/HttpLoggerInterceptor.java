/*
 * Returns an OkHttp logging interceptor at BASIC level, which logs request and response lines, in
 * debug builds, and null in other builds, so callers have to check for null before adding it.
 */
package com.jaldevo.lib.base.util;

import com.jaldevo.zqt.gov.baseapp.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Request logging for debug builds; release builds log nothing (null).
 */
public class HttpLoggerInterceptor {

    public static HttpLoggingInterceptor getHttpLoggerInterceptor(OkHttpClient.Builder builder) {
        if (!BuildConfig.DEBUG) {
            return null;
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }
}
