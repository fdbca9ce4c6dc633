/*
 * Builds DoneListPresenter for Dagger by passing a Retrofit from its provider to the constructor;
 * get returns a new presenter on every call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DoneListPresenter_Factory implements Factory<DoneListPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public DoneListPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DoneListPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static DoneListPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new DoneListPresenter(retrofitProvider.get());
  }

  public static DoneListPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new DoneListPresenter_Factory(retrofitProvider);
  }

  /**
   * Uses the given Retrofit directly, with no provider.
   */
  public static DoneListPresenter newDoneListPresenter(Retrofit retrofit) {
    return new DoneListPresenter(retrofit);
  }
}
