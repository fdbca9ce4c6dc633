/*
 * Supplies CompanySearchPresenter instances to Dagger. get pulls a Retrofit from the provider on
 * each call and passes it to the constructor, so each call yields a new presenter. The static
 * helpers build either this factory from a provider or a presenter from a Retrofit that is already
 * resolved.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CompanySearchPresenter_Factory implements Factory<CompanySearchPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public CompanySearchPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompanySearchPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static CompanySearchPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new CompanySearchPresenter(retrofitProvider.get());
  }

  public static CompanySearchPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CompanySearchPresenter_Factory(retrofitProvider);
  }

  public static CompanySearchPresenter newCompanySearchPresenter(Retrofit retrofit) {
    return new CompanySearchPresenter(retrofit);
  }
}
