/*
 * Dagger Factory that builds and injects a HomeMainFragment. get creates the fragment with its
 * no-argument constructor, then sets the child fragment injector and the presenter, asking each
 * Provider for one value per fragment. create wraps the two providers, and newHomeMainFragment
 * returns a fragment with no injection.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMainFragment_Factory implements Factory<HomeMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HomeMainPresenter> homeMainPresenterProvider;

  public HomeMainFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeMainPresenter> homeMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.homeMainPresenterProvider = homeMainPresenterProvider;
  }

  @Override
  public HomeMainFragment get() {
    return provideInstance(childFragmentInjectorProvider, homeMainPresenterProvider);
  }

  /**
   * Provider.get() is called on each build, so the providers' scopes decide whether fragments
   * share a presenter.
   */
  public static HomeMainFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeMainPresenter> homeMainPresenterProvider) {
    HomeMainFragment instance = new HomeMainFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    HomeMainFragment_MembersInjector.injectHomeMainPresenter(instance, homeMainPresenterProvider.get());
    return instance;
  }

  public static HomeMainFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeMainPresenter> homeMainPresenterProvider) {
    return new HomeMainFragment_Factory(childFragmentInjectorProvider, homeMainPresenterProvider);
  }

  /**
   * Returns a fragment without injection; its homeMainPresenter stays null until injectMembers is
   * called on it.
   */
  public static HomeMainFragment newHomeMainFragment() {
    return new HomeMainFragment();
  }
}
