/*
 * Builds PerInfoPresenter instances from a Retrofit provider. get() and provideInstance ask the
 * provider for Retrofit and construct a new presenter on every call; newPerInfoPresenter does the
 * same with a Retrofit passed in directly.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PerInfoPresenter_Factory
    implements Factory<PerInfoPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public PerInfoPresenter_Factory(Provider<Retrofit> retrofitProvider) {

    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PerInfoPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static PerInfoPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new PerInfoPresenter(retrofitProvider.get());
  }

  public static PerInfoPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PerInfoPresenter_Factory(retrofitProvider);
  }

  public static PerInfoPresenter newPerInfoPresenter(Retrofit retrofit) {
    return new PerInfoPresenter(retrofit);
  }
}
