/*
 * Provides app-wide singletons: a private SharedPreferences file and the HTTP stack, where
 * Retrofit is built from the OkHttpClient and Gson converter that this module also provides, so
 * every service shares one client, base URL and interceptor chain.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RspCheckInterceptor;
import com.jaldevo.lib.base.util.HttpLoggerInterceptor;
import com.jaldevo.zqt.common.db.authority.TokenIntercepter;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    public static final String SP_FILE_NAME = "ZqtCompanySp";

    @Singleton
    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        // The Context comes from the Application binding, and MODE_PRIVATE keeps the file readable
        // only by this app.
        return context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    OkHttpClient getOkHttpClient() {
        // Interceptors run in the order they are added: TokenIntercepter first, then
        // RspCheckInterceptor, then logging if present. Connecting times out after 10 s, and
        // writing and reading after 20 * 1000 ms, which is 20 s.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new TokenIntercepter())
                .addInterceptor(new RspCheckInterceptor());

        // A null result means no logging interceptor is attached.
        HttpLoggingInterceptor httpLoggingInterceptor =
                HttpLoggerInterceptor.getHttpLoggerInterceptor(builder);
        if (httpLoggingInterceptor != null) {
            builder.addInterceptor(httpLoggingInterceptor);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    GsonConverterFactory getGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    @Singleton
    @Provides
    Retrofit getRetrofit(GsonConverterFactory gsonConverterFactory, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(CommonConstants.BASE_URL)
                .addConverterFactory(gsonConverterFactory)
                .client(client)
                .build();
    }

}
