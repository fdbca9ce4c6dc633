/*
 * Dagger factory that builds an EmailPresenter from a Retrofit provider. get goes through
 * provideInstance, which fetches a Retrofit and constructs a new presenter on every call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EmailPresenter_Factory implements Factory<EmailPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public EmailPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmailPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static EmailPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new EmailPresenter(retrofitProvider.get());
  }

  public static EmailPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new EmailPresenter_Factory(retrofitProvider);
  }

  /**
   * Skips the provider for callers that already hold a Retrofit.
   */
  public static EmailPresenter newEmailPresenter(Retrofit retrofit) {
    return new EmailPresenter(retrofit);
  }
}
