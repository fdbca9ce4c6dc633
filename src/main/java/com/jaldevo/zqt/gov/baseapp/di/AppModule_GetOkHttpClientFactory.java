/*
 * Supplies an OkHttpClient from AppModule to the injection graph. get() goes through
 * provideInstance to proxyGetOkHttpClient, which calls the module method and checks the result.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Each get() calls AppModule.getOkHttpClient again. This class caches no instance itself;
 * DaggerAppComponent wraps it in DoubleCheck.
 */
public final class AppModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_GetOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(AppModule module) {
    return proxyGetOkHttpClient(module);
  }

  public static AppModule_GetOkHttpClientFactory create(AppModule module) {
    return new AppModule_GetOkHttpClientFactory(module);
  }

  public static OkHttpClient proxyGetOkHttpClient(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message when getOkHttpClient returns
    // null, so a caller either gets a client or an exception.
    return Preconditions.checkNotNull(
        instance.getOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
