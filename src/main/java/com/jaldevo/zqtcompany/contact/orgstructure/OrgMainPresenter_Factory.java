/*
 * Builds OrgMainPresenter instances from a Retrofit provider. get and provideInstance create a new
 * presenter on every call, fetching Retrofit from the provider each time. newOrgMainPresenter does
 * the same with a Retrofit already in hand.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrgMainPresenter_Factory implements Factory<OrgMainPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public OrgMainPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrgMainPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static OrgMainPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new OrgMainPresenter(retrofitProvider.get());
  }

  public static OrgMainPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new OrgMainPresenter_Factory(retrofitProvider);
  }

  public static OrgMainPresenter newOrgMainPresenter(Retrofit retrofit) {
    return new OrgMainPresenter(retrofit);
  }
}
