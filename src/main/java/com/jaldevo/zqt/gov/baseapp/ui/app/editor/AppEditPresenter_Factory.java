/*
 * Supplies AppEditPresenter instances for Dagger. get() and provideInstance build a new presenter
 * on every call from the Retrofit the provider returns at that moment, create wraps a provider in
 * a factory, and newAppEditPresenter builds one from a Retrofit given directly.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.editor;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppEditPresenter_Factory implements Factory<AppEditPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public AppEditPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppEditPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static AppEditPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new AppEditPresenter(retrofitProvider.get());
  }

  public static AppEditPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new AppEditPresenter_Factory(retrofitProvider);
  }

  public static AppEditPresenter newAppEditPresenter(Retrofit retrofit) {
    return new AppEditPresenter(retrofit);
  }
}
