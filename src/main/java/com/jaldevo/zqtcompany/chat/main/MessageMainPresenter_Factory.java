/*
 * Creates MessageMainPresenter objects for Dagger. Each get() call reads a Retrofit from the
 * stored provider and passes it to a new presenter. The static helpers let callers build the
 * factory or a presenter directly, without holding a factory instance.
 */
package com.jaldevo.zqtcompany.chat.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageMainPresenter_Factory implements Factory<MessageMainPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public MessageMainPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageMainPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static MessageMainPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new MessageMainPresenter(retrofitProvider.get());
  }

  public static MessageMainPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MessageMainPresenter_Factory(retrofitProvider);
  }

  public static MessageMainPresenter newMessageMainPresenter(Retrofit retrofit) {
    return new MessageMainPresenter(retrofit);
  }
}
