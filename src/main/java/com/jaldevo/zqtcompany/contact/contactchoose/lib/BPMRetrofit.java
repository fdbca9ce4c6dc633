/*
 * Builds one Retrofit lazily on the first call to retrofit() and returns that same instance
 * afterwards; the method is synchronized so two threads making the first call cannot build two
 * clients. Responses are parsed with Gson.
 */
package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RspCheckInterceptor;
import com.jaldevo.lib.base.util.HttpLoggerInterceptor;
import com.jaldevo.zqt.common.db.authority.TokenIntercepter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the contact chooser: the app's server and OkHttp setup (token and response-check
 * interceptors), with the RxJava 1 call adapter so that WebApi returns rx.Observable. Built once.
 */
public class BPMRetrofit {

    private static Retrofit retrofit;

    private BPMRetrofit() {
    }

    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Connect gives up after 10 s, reads and writes after 20 s; the token interceptor is
            // added before the response check, so it sees the request first and the response last.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new TokenIntercepter())
                    .addInterceptor(new RspCheckInterceptor());
            // The helper may return null, in which case nothing is logged; when present it is
            // added last and so logs the request as the earlier interceptors pass it on.
            HttpLoggingInterceptor loggingInterceptor = HttpLoggerInterceptor.getHttpLoggerInterceptor(builder);
            if (loggingInterceptor != null) {
                builder.addInterceptor(loggingInterceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(CommonConstants.BASE_URL)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
