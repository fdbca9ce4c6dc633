/*
 * Builds CallBackPresenter instances for injection. get() creates a new presenter on each call,
 * using the Retrofit taken from the provider at that moment, while newCallBackPresenter takes a
 * ready Retrofit directly with no provider.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login.callback;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CallBackPresenter_Factory implements Factory<CallBackPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public CallBackPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CallBackPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static CallBackPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new CallBackPresenter(retrofitProvider.get());
  }

  public static CallBackPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CallBackPresenter_Factory(retrofitProvider);
  }

  public static CallBackPresenter newCallBackPresenter(Retrofit retrofit) {
    return new CallBackPresenter(retrofit);
  }
}
