/*
 * Supplies OuterPresenter to Dagger's injection graph. get() takes a Retrofit from the provider
 * and builds a new presenter on each call. create wraps a provider, and newOuterPresenter builds a
 * presenter directly from a given Retrofit.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OuterPresenter_Factory implements Factory<OuterPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public OuterPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OuterPresenter get() {
    return provideInstance(retrofitProvider);
  }

  /**
   * Asks the provider for a Retrofit each time, so it returns whatever that provider currently
   * supplies.
   */
  public static OuterPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new OuterPresenter(retrofitProvider.get());
  }

  public static OuterPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new OuterPresenter_Factory(retrofitProvider);
  }

  public static OuterPresenter newOuterPresenter(Retrofit retrofit) {
    return new OuterPresenter(retrofit);
  }
}
