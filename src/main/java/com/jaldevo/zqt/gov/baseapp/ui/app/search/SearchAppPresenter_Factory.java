/*
 * Dagger factory that builds a SearchAppPresenter from a Retrofit provider. get asks the provider
 * and creates a new presenter on every call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchAppPresenter_Factory implements Factory<SearchAppPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchAppPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchAppPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static SearchAppPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    // Calls the provider on every call, so the presenter gets whatever Retrofit the provider
    // returns at that moment.
    return new SearchAppPresenter(retrofitProvider.get());
  }

  public static SearchAppPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SearchAppPresenter_Factory(retrofitProvider);
  }

  /**
   * Builds a presenter directly from a Retrofit that is already available, with no provider
   * involved.
   */
  public static SearchAppPresenter newSearchAppPresenter(Retrofit retrofit) {
    return new SearchAppPresenter(retrofit);
  }
}
