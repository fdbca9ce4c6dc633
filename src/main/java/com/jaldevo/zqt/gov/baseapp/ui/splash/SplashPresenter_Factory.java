/*
 * Builds SplashPresenter instances for Dagger: get and provideInstance take a Retrofit from the
 * provider, while newSplashPresenter accepts one directly.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public SplashPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(retrofitProvider);
  }

  /**
   * Calls retrofitProvider.get() on every build, so presenters share one Retrofit only if the
   * provider returns the same instance.
   */
  public static SplashPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new SplashPresenter(retrofitProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SplashPresenter_Factory(retrofitProvider);
  }

  public static SplashPresenter newSplashPresenter(Retrofit retrofit) {
    return new SplashPresenter(retrofit);
  }
}
