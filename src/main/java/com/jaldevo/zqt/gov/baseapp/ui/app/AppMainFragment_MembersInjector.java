/*
 * Injects dependencies into an AppMainFragment that already exists. injectMembers sets the child
 * fragment injector through the base class's injector and then sets the presenter, taking one
 * value from each provider per call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AppMainFragment_MembersInjector implements MembersInjector<AppMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<AppMainPresenter> appMainPresenterProvider;

  public AppMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppMainPresenter> appMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appMainPresenterProvider = appMainPresenterProvider;
  }

  public static MembersInjector<AppMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppMainPresenter> appMainPresenterProvider) {
    return new AppMainFragment_MembersInjector(childFragmentInjectorProvider, appMainPresenterProvider);
  }

  @Override
  public void injectMembers(AppMainFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectAppMainPresenter(instance, appMainPresenterProvider.get());
  }

  public static void injectAppMainPresenter(AppMainFragment instance,
      AppMainPresenter appMainPresenter) {
    // Writes the package-private field directly, which is why the fragment's presenter field is
    // not private. The factory reuses this method.
    instance.appMainPresenter = appMainPresenter;
  }
}
