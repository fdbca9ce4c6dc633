/*
 * Builds ScanQrDetailPresenter instances for Dagger from a Retrofit provider. get pulls a Retrofit
 * from the provider on every call and constructs a new presenter, so nothing is cached here.
 * create wraps a provider, and newScanQrDetailPresenter builds a presenter from a given Retrofit.
 */
package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScanQrDetailPresenter_Factory implements Factory<ScanQrDetailPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public ScanQrDetailPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScanQrDetailPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static ScanQrDetailPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new ScanQrDetailPresenter(retrofitProvider.get());
  }

  public static ScanQrDetailPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ScanQrDetailPresenter_Factory(retrofitProvider);
  }

  public static ScanQrDetailPresenter newScanQrDetailPresenter(Retrofit retrofit) {
    return new ScanQrDetailPresenter(retrofit);
  }
}
