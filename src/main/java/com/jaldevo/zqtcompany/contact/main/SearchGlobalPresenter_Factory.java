/*
 * Builds SearchGlobalPresenter instances from a Retrofit provider. get() asks the provider for a
 * Retrofit and constructs a new presenter each time. newSearchGlobalPresenter builds one straight
 * from a given Retrofit, without any provider.
 */
package com.jaldevo.zqtcompany.contact.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchGlobalPresenter_Factory implements Factory<SearchGlobalPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchGlobalPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchGlobalPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static SearchGlobalPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    // A new presenter on every call; sharing one instance would have to come from the scoping of
    // whatever wraps this factory.
    return new SearchGlobalPresenter(retrofitProvider.get());
  }

  public static SearchGlobalPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SearchGlobalPresenter_Factory(retrofitProvider);
  }

  public static SearchGlobalPresenter newSearchGlobalPresenter(Retrofit retrofit) {
    return new SearchGlobalPresenter(retrofit);
  }
}
