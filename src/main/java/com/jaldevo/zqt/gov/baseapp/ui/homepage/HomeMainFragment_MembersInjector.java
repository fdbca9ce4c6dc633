/*
 * Dagger MembersInjector that fills the fields of an already constructed HomeMainFragment.
 * injectMembers sets the child fragment injector through DaggerFragment_MembersInjector, then the
 * presenter, drawing one value from each Provider per call. HomeMainFragment_Factory also calls
 * the static injectHomeMainPresenter.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeMainFragment_MembersInjector implements MembersInjector<HomeMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HomeMainPresenter> homeMainPresenterProvider;

  public HomeMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeMainPresenter> homeMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.homeMainPresenterProvider = homeMainPresenterProvider;
  }

  public static MembersInjector<HomeMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeMainPresenter> homeMainPresenterProvider) {
    return new HomeMainFragment_MembersInjector(childFragmentInjectorProvider, homeMainPresenterProvider);
  }

  @Override
	public void injectMembers(HomeMainFragment instance) {
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
		injectHomeMainPresenter(instance, homeMainPresenterProvider.get());
	}

  /**
   * Writes the field directly, which requires homeMainPresenter to be non-private and this class
   * to be in the same package; calling it again replaces the presenter.
   */
  public static void injectHomeMainPresenter(HomeMainFragment instance,
      HomeMainPresenter homeMainPresenter) {
    instance.homeMainPresenter = homeMainPresenter;
  }
}
