/*
 * Dagger factory for FavouriteTabPresenter. Each get() builds a new presenter with a Retrofit
 * instance read from the provider at that moment. The static helpers either create the factory
 * itself or build a presenter directly from a given Retrofit instance.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavouriteTabPresenter_Factory implements Factory<FavouriteTabPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public FavouriteTabPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavouriteTabPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static FavouriteTabPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new FavouriteTabPresenter(retrofitProvider.get());
  }

  public static FavouriteTabPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new FavouriteTabPresenter_Factory(retrofitProvider);
  }

  public static FavouriteTabPresenter newFavouriteTabPresenter(Retrofit retrofit) {
    return new FavouriteTabPresenter(retrofit);
  }
}
