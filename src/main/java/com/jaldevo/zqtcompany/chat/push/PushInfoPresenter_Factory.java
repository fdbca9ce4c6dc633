/*
 * Creates PushInfoPresenter objects for Dagger. Each get() reads a Retrofit from the stored
 * provider and builds a new presenter. The static helpers build the factory or a presenter
 * directly, for callers that hold no factory instance.
 */
package com.jaldevo.zqtcompany.chat.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushInfoPresenter_Factory implements Factory<PushInfoPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public PushInfoPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushInfoPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static PushInfoPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new PushInfoPresenter(retrofitProvider.get());
  }

  public static PushInfoPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PushInfoPresenter_Factory(retrofitProvider);
  }

  public static PushInfoPresenter newPushInfoPresenter(Retrofit retrofit) {
    return new PushInfoPresenter(retrofit);
  }
}
