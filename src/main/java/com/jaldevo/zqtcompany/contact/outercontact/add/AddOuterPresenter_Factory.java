/*
 * Builds AddOuterPresenter instances for Dagger from a Retrofit provider. get() goes through
 * provideInstance, which reads the provider once for each new presenter. create wraps a provider
 * in a factory, and newAddOuterPresenter builds one directly from a Retrofit already at hand.
 */
package com.jaldevo.zqtcompany.contact.outercontact.add;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddOuterPresenter_Factory implements Factory<AddOuterPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public AddOuterPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddOuterPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static AddOuterPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new AddOuterPresenter(retrofitProvider.get());
  }

  public static AddOuterPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AddOuterPresenter_Factory(retrofitProvider);
  }

  public static AddOuterPresenter newAddOuterPresenter(Retrofit retrofit) {
    return new AddOuterPresenter(retrofit);
  }
}
