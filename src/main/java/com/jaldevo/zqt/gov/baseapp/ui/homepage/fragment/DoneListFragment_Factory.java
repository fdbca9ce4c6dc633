package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a DoneListFragment and fills its injected members.
 */
public final class DoneListFragment_Factory implements Factory<DoneListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DoneListPresenter> recListPresenterProvider;

  public DoneListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> recListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recListPresenterProvider = recListPresenterProvider;
  }

  @Override
  public DoneListFragment get() {
    return provideInstance(childFragmentInjectorProvider, recListPresenterProvider);
  }

  public static DoneListFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> recListPresenterProvider) {
    // The fragment is built with the no-arg constructor, and then the child fragment injector and
    // the presenter are set. Each get() takes fresh values from the providers, so sharing depends
    // on how those providers are scoped.
    DoneListFragment instance = new DoneListFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    DoneListFragment_MembersInjector.injectRecListPresenter(
        instance, recListPresenterProvider.get());
    return instance;
  }

  public static DoneListFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> recListPresenterProvider) {
    return new DoneListFragment_Factory(childFragmentInjectorProvider, recListPresenterProvider);
  }

  /**
   * Returns a bare fragment with no members injected, so recListPresenter stays null until
   * injected.
   */
  public static DoneListFragment newDoneListFragment() {
    return new DoneListFragment();
  }
}
