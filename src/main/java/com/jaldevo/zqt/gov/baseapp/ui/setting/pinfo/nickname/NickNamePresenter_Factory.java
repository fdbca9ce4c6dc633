/*
 * Dagger factory that makes NickNamePresenter instances from a Retrofit provider. get goes through
 * provideInstance, which fetches a Retrofit and builds a separate presenter on every call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NickNamePresenter_Factory implements Factory<NickNamePresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public NickNamePresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NickNamePresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static NickNamePresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new NickNamePresenter(retrofitProvider.get());
  }

  public static NickNamePresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new NickNamePresenter_Factory(retrofitProvider);
  }

  /**
   * Skips the provider when the caller already has a Retrofit instance.
   */
  public static NickNamePresenter newNickNamePresenter(Retrofit retrofit) {
    return new NickNamePresenter(retrofit);
  }
}
