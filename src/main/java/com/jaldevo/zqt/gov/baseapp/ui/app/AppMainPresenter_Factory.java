/*
 * Dagger factory for AppMainPresenter. Each get, like provideInstance, constructs a new presenter
 * from the Retrofit its provider returns. newAppMainPresenter takes the Retrofit directly, and
 * create only wraps the provider.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppMainPresenter_Factory implements Factory<AppMainPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public AppMainPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppMainPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static AppMainPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new AppMainPresenter(retrofitProvider.get());
  }

  public static AppMainPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AppMainPresenter_Factory(retrofitProvider);
  }

  public static AppMainPresenter newAppMainPresenter(Retrofit retrofit) {
    return new AppMainPresenter(retrofit);
  }
}
