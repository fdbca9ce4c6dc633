/*
 * Builds SearchInfoPresenter instances from a Retrofit provider. get and provideInstance call the
 * provider and construct a new presenter on each call, and newSearchInfoPresenter builds one from
 * a Retrofit passed in directly.
 */
package com.jaldevo.zqtcompany.chat.push.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchInfoPresenter_Factory implements Factory<SearchInfoPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchInfoPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchInfoPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static SearchInfoPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new SearchInfoPresenter(retrofitProvider.get());
  }

  public static SearchInfoPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SearchInfoPresenter_Factory(retrofitProvider);
  }

  public static SearchInfoPresenter newSearchInfoPresenter(Retrofit retrofit) {
    return new SearchInfoPresenter(retrofit);
  }
}
