/*
 * Dagger factory that builds OrgChildPresenter instances from a Retrofit provider. get and
 * provideInstance ask the provider for a Retrofit on each call and construct a new presenter every
 * time. newOrgChildPresenter builds one from a Retrofit already in hand.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrgChildPresenter_Factory implements Factory<OrgChildPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public OrgChildPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrgChildPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static OrgChildPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new OrgChildPresenter(retrofitProvider.get());
  }

  public static OrgChildPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new OrgChildPresenter_Factory(retrofitProvider);
  }

  public static OrgChildPresenter newOrgChildPresenter(Retrofit retrofit) {
    return new OrgChildPresenter(retrofit);
  }
}
