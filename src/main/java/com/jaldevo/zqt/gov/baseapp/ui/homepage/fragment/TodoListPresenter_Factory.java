package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TodoListPresenter_Factory implements Factory<TodoListPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  public TodoListPresenter_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TodoListPresenter get() {
    return provideInstance(retrofitProvider);
  }

  public static TodoListPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
    return new TodoListPresenter(retrofitProvider.get());
  }

  public static TodoListPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
    return new TodoListPresenter_Factory(retrofitProvider);
  }

  /**
   * Direct construction for callers that already hold a Retrofit.
   */
  public static TodoListPresenter newTodoListPresenter(Retrofit retrofit) {
    return new TodoListPresenter(retrofit);
  }
}
