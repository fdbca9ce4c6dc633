/*
 * Builds SearchOuterPresenter instances for Dagger from a Retrofit provider. get() defers to
 * provideInstance, which reads the provider once for each presenter, so each call yields a new
 * presenter. create wraps the provider, and newSearchOuterPresenter builds one directly from a
 * ready Retrofit.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchOuterPresenter_Factory implements Factory<SearchOuterPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchOuterPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchOuterPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static SearchOuterPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new SearchOuterPresenter(retrofitProvider.get());
  }

  public static SearchOuterPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SearchOuterPresenter_Factory(retrofitProvider);
  }

  public static SearchOuterPresenter newSearchOuterPresenter(Retrofit retrofit) {
    return new SearchOuterPresenter(retrofit);
  }
}
