/*
 * Dagger-style factory that delivers the module's Gson converter factory and rejects a null return
 * with a NullPointerException carrying the given message.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_GetGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final AppModule module;

  public AppModule_GetGsonConverterFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module);
  }

  public static GsonConverterFactory provideInstance(AppModule module) {
    return proxyGetGsonConverterFactory(module);
  }

  /**
   * Holds the module, so each get() calls its provider method anew.
   */
  public static AppModule_GetGsonConverterFactoryFactory create(AppModule module) {
    return new AppModule_GetGsonConverterFactoryFactory(module);
  }

  /**
   * get() and provideInstance both end here, so the null check covers every path into the module
   * method.
   */
  public static GsonConverterFactory proxyGetGsonConverterFactory(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getGsonConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
