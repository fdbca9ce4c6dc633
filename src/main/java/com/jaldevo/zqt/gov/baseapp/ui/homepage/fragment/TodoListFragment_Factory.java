package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoListFragment_Factory implements Factory<TodoListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TodoListPresenter> todoListPresenterProvider;

  /**
   * Keeps both providers unresolved; nothing is fetched until get runs.
   */
  public TodoListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TodoListPresenter> todoListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.todoListPresenterProvider = todoListPresenterProvider;
  }

  @Override
  public TodoListFragment get() {
    return provideInstance(childFragmentInjectorProvider, todoListPresenterProvider);
  }

  public static TodoListFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TodoListPresenter> todoListPresenterProvider) {
    TodoListFragment instance = new TodoListFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    TodoListFragment_MembersInjector.injectTodoListPresenter(
        instance, todoListPresenterProvider.get());
    return instance;
  }

  public static TodoListFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TodoListPresenter> todoListPresenterProvider) {
    return new TodoListFragment_Factory(childFragmentInjectorProvider, todoListPresenterProvider);
  }

  /**
   * Returns a fragment with no members set; it needs injecting before its presenter is used.
   */
  public static TodoListFragment newTodoListFragment() {
    return new TodoListFragment();
  }
}
