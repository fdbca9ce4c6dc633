/*
 * Builds PushDetailPresenter instances for Dagger from a Retrofit provider. get reads the provider
 * and constructs a new presenter on every call, so nothing is cached here; newPushDetailPresenter
 * does the same with a Retrofit already in hand.
 */
package com.jaldevo.zqtcompany.chat.push.datail;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushDetailPresenter_Factory implements Factory<PushDetailPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public PushDetailPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushDetailPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static PushDetailPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new PushDetailPresenter(retrofitProvider.get());
  }

  public static PushDetailPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PushDetailPresenter_Factory(retrofitProvider);
  }

  public static PushDetailPresenter newPushDetailPresenter(Retrofit retrofit) {
    return new PushDetailPresenter(retrofit);
  }
}
