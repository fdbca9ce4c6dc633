/*
 * Fills a FocusListFragment's injected members when Dagger injects it. create builds the injector
 * from two providers. injectMembers takes one value from each and writes them in order: first the
 * child fragment injector held by the base class, then the presenter. The providers are asked
 * again on every injectMembers call, so how they are bound decides whether a fragment gets a
 * shared presenter or a fresh one.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Sets the child fragment injector the fragment inherits from DaggerFragment, and its presenter
 * field.
 */
public final class FocusListFragment_MembersInjector
    implements MembersInjector<FocusListFragment> {
  /**
   * Supplies the injector that the fragment's base class uses to inject its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Yields the FocusListPresenter, whose constructor needs a Retrofit from the graph.
   */
  private final Provider<FocusListPresenter> focusListPresenterProvider;

  public FocusListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FocusListPresenter> focusListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.focusListPresenterProvider = focusListPresenterProvider;
  }

  public static MembersInjector<FocusListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FocusListPresenter> focusListPresenterProvider) {
    return new FocusListFragment_MembersInjector(
        childFragmentInjectorProvider, focusListPresenterProvider);
  }

  @Override
  public void injectMembers(FocusListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectFocusListPresenter(instance, focusListPresenterProvider.get());
  }

  /**
   * Writes the field directly, so focusListPresenter must stay non-private and in this package.
   */
  public static void injectFocusListPresenter(
      FocusListFragment instance, FocusListPresenter focusListPresenter) {
    instance.focusListPresenter = focusListPresenter;
  }
}
