/*
 * Supplies SharedPreferences from AppModule to the injection graph. On every get(),
 * provideInstance reads a Context from the provider and passes it to
 * proxyProvideSharedPreferences, which calls the module method and checks the result.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gets SharedPreferences through AppModule.provideSharedPreferences. The Context comes from the
 * supplied provider; DaggerAppComponent hands it the provider of its Application, which
 * ApplicationModule binds as Context.
 */
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * The wildcard lets a Provider of any Context subtype be passed here, such as a provider of the
   * Application.
   */
  private final Provider<? extends Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(
      AppModule module, Provider<? extends Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(
      AppModule module, Provider<? extends Context> contextProvider) {
    // The Context is read from the provider on each call rather than at construction, so building
    // this factory needs only the provider.
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(
      AppModule module, Provider<? extends Context> contextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(
      AppModule instance, Context context) {
    // A null result from provideSharedPreferences becomes a NullPointerException with this message
    // instead of an injected null.
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
