/*
 * Builds fully injected RecListFragment instances for Dagger. get delegates to provideInstance,
 * which constructs the fragment and then sets the child fragment injector through
 * DaggerFragment_MembersInjector and the presenter through RecListFragment_MembersInjector. Each
 * call reads fresh values from both providers, so whether fragments share a presenter depends on
 * how that provider is scoped.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecListFragment_Factory implements Factory<RecListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RecListPresenter> recListPresenterProvider;

  /**
   * Keeps both providers unresolved; nothing is fetched until get runs.
   */
  public RecListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecListPresenter> recListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recListPresenterProvider = recListPresenterProvider;
  }

  @Override
  public RecListFragment get() {
    return provideInstance(childFragmentInjectorProvider, recListPresenterProvider);
  }

  public static RecListFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecListPresenter> recListPresenterProvider) {
    // Members are set only after construction, so the constructor cannot rely on recListPresenter
    // or the child injector.
    RecListFragment instance = new RecListFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    RecListFragment_MembersInjector.injectRecListPresenter(
        instance, recListPresenterProvider.get());
    return instance;
  }

  public static RecListFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecListPresenter> recListPresenterProvider) {
    return new RecListFragment_Factory(childFragmentInjectorProvider, recListPresenterProvider);
  }

  /**
   * Returns a fragment with no members set; it needs injecting before its presenter is used.
   */
  public static RecListFragment newRecListFragment() {
    return new RecListFragment();
  }
}
