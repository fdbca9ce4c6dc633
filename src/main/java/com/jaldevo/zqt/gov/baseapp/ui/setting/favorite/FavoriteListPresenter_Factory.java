/*
 * Dagger factory for FavoriteListPresenter. Each get() builds a new presenter and reads the
 * Retrofit instance from the provider at that moment. The static helpers either wrap a provider in
 * a factory or build a presenter straight from a Retrofit instance.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoriteListPresenter_Factory implements Factory<FavoriteListPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public FavoriteListPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteListPresenter get() {
    return provideInstance(retrofitProvider);
  }

  /**
   * Calls retrofitProvider.get() on every call; whether that returns a shared Retrofit depends on
   * the provider's binding.
   */
  public static FavoriteListPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new FavoriteListPresenter(retrofitProvider.get());
  }

  public static FavoriteListPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FavoriteListPresenter_Factory(retrofitProvider);
  }

  public static FavoriteListPresenter newFavoriteListPresenter(Retrofit retrofit) {
    return new FavoriteListPresenter(retrofit);
  }
}
