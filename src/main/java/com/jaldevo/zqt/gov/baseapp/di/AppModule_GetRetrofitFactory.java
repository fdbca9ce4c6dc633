/*
 * Dagger-style factory that builds the Retrofit instance by pulling the converter factory and the
 * HTTP client from their providers, then calling the module's provider method. The fields hold the
 * module and the two providers; get() delegates to provideInstance, which resolves the
 * dependencies and hands them to the null-checked proxy.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_GetRetrofitFactory(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, gsonConverterFactoryProvider, clientProvider);
  }

  public static Retrofit provideInstance(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    // Each call fetches both dependencies afresh from the providers, the converter first and then
    // the client; whether they are shared depends on those providers.
    return proxyGetRetrofit(
        module, gsonConverterFactoryProvider.get(), clientProvider.get());
  }

  public static AppModule_GetRetrofitFactory create(
      AppModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_GetRetrofitFactory(
        module, gsonConverterFactoryProvider, clientProvider);
  }

  public static Retrofit proxyGetRetrofit(
      AppModule instance,
      GsonConverterFactory gsonConverterFactory,
      OkHttpClient client) {
    // A null Retrofit from the module throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.getRetrofit(gsonConverterFactory, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
