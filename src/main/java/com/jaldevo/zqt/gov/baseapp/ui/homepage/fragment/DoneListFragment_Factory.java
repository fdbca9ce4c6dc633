/*
 * Builds DoneListFragment instances for Dagger by calling the constructor and then setting the
 * child-fragment injector and the presenter. get and provideInstance take a fresh value from each
 * provider on every call, so whether instances are shared is left to the providers.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoneListFragment_Factory implements Factory<DoneListFragment> {
  /**
   * Supplies the DispatchingAndroidInjector set on the Dagger fragment base class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DoneListPresenter> doneListPresenterProvider;

  public DoneListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> doneListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.doneListPresenterProvider = doneListPresenterProvider;
  }

  @Override
  public DoneListFragment get() {
    return provideInstance(childFragmentInjectorProvider, doneListPresenterProvider);
  }

  public static DoneListFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> doneListPresenterProvider) {
    // Members are set only after construction, so doneListPresenter is still null inside the
    // constructor.
    DoneListFragment instance = new DoneListFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Sets the package-private field through the members injector's static helper.
    DoneListFragment_MembersInjector.injectDoneListPresenter(
        instance, doneListPresenterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static DoneListFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> doneListPresenterProvider) {
    return new DoneListFragment_Factory(childFragmentInjectorProvider, doneListPresenterProvider);
  }

  /**
   * Returns a bare fragment with no members injected, so doneListPresenter stays null until
   * injected.
   */
  public static DoneListFragment newDoneListFragment() {
    return new DoneListFragment();
  }
}
