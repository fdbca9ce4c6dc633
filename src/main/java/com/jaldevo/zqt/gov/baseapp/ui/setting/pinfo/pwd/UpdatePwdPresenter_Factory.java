/*
 * Builds UpdatePwdPresenter instances for Dagger from a Retrofit provider. get delegates to
 * provideInstance, which asks the provider for Retrofit and constructs a new presenter on every
 * call. newUpdatePwdPresenter does the same from a Retrofit passed in directly.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdatePwdPresenter_Factory implements Factory<UpdatePwdPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public UpdatePwdPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdatePwdPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static UpdatePwdPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new UpdatePwdPresenter(retrofitProvider.get());
  }

  public static UpdatePwdPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UpdatePwdPresenter_Factory(retrofitProvider);
  }

  public static UpdatePwdPresenter newUpdatePwdPresenter(Retrofit retrofit) {
    return new UpdatePwdPresenter(retrofit);
  }
}
