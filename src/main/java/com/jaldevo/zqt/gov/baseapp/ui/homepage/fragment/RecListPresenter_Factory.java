/*
 * Supplies RecListPresenter instances to Dagger. Each get call resolves a Retrofit from the
 * provider and passes it to the presenter's constructor. create wraps a provider in a new factory,
 * and newRecListPresenter builds a presenter from a Retrofit the caller already holds.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecListPresenter_Factory implements Factory<RecListPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public RecListPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecListPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static RecListPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new RecListPresenter(retrofitProvider.get());
  }

  public static RecListPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RecListPresenter_Factory(retrofitProvider);
  }

  public static RecListPresenter newRecListPresenter(Retrofit retrofit) {
    return new RecListPresenter(retrofit);
  }
}
