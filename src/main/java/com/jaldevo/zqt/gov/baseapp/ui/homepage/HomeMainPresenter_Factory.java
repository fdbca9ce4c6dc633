/*
 * Builds HomeMainPresenter instances for injection: get and provideInstance fetch a Retrofit from
 * the provider on every call and return a new presenter, create wraps a provider in a factory, and
 * newHomeMainPresenter takes a Retrofit directly.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeMainPresenter_Factory implements Factory<HomeMainPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeMainPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeMainPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static HomeMainPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new HomeMainPresenter(retrofitProvider.get());
  }

  public static HomeMainPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new HomeMainPresenter_Factory(retrofitProvider);
  }

  public static HomeMainPresenter newHomeMainPresenter(Retrofit retrofit) {
    return new HomeMainPresenter(retrofit);
  }
}
