/*
 * Builds GovernContactPresenter for injection from a Retrofit provider. get() makes a new
 * presenter on every call and pulls Retrofit from the provider each time. create() wraps a
 * provider, while newGovernContactPresenter builds directly from a Retrofit instance.
 */
package com.jaldevo.zqtcompany.contact.company;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GovernContactPresenter_Factory implements Factory<GovernContactPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public GovernContactPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GovernContactPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static GovernContactPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new GovernContactPresenter(retrofitProvider.get());
  }

  public static GovernContactPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new GovernContactPresenter_Factory(retrofitProvider);
  }

  /** Proxies {@link GovernContactPresenter#GovernContactPresenter(Retrofit)}. */
  public static GovernContactPresenter newGovernContactPresenter(Retrofit retrofit) {
    return new GovernContactPresenter(retrofit);
  }
}
