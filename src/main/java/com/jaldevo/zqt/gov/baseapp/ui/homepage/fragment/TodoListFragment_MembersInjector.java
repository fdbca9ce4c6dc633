package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TodoListFragment_MembersInjector implements MembersInjector<TodoListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TodoListPresenter> todoListPresenterProvider;

  public TodoListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TodoListPresenter> todoListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.todoListPresenterProvider = todoListPresenterProvider;
  }

  /**
   * Wraps the two providers in a new injector; they are read only when injectMembers runs.
   */
  public static MembersInjector<TodoListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TodoListPresenter> todoListPresenterProvider) {
    return new TodoListFragment_MembersInjector(
        childFragmentInjectorProvider, todoListPresenterProvider);
  }

  @Override
  public void injectMembers(TodoListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // A direct field write works because the fragment's field is package-visible and this class
    // shares its package.
    instance.todoListPresenter = todoListPresenterProvider.get();
  }

  public static void injectTodoListPresenter(
      TodoListFragment instance, TodoListPresenter todoListPresenter) {
    instance.todoListPresenter = todoListPresenter;
  }
}
