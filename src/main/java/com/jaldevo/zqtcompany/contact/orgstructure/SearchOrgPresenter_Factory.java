/*
 * Builds SearchOrgPresenter instances for injection. get and provideInstance ask the Retrofit
 * provider on each call and construct a new presenter, and create wraps a provider in a new
 * factory. newSearchOrgPresenter skips the provider and builds a presenter from a Retrofit the
 * caller already has.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchOrgPresenter_Factory implements Factory<SearchOrgPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchOrgPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchOrgPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static SearchOrgPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new SearchOrgPresenter(retrofitProvider.get());
  }

  public static SearchOrgPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new SearchOrgPresenter_Factory(retrofitProvider);
  }

  public static SearchOrgPresenter newSearchOrgPresenter(Retrofit retrofit) {
    return new SearchOrgPresenter(retrofit);
  }
}
