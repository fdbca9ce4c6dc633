/*
 * Dagger factory that builds fully injected AppMainFragment instances. get delegates to
 * provideInstance, which constructs a new fragment and then sets the child fragment injector and
 * the presenter from their providers. Every call therefore yields a distinct fragment and takes
 * one value from each provider.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppMainFragment_Factory implements Factory<AppMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<AppMainPresenter> appMainPresenterProvider;

  public AppMainFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppMainPresenter> appMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.appMainPresenterProvider = appMainPresenterProvider;
  }

  @Override
  public AppMainFragment get() {
    return provideInstance(childFragmentInjectorProvider, appMainPresenterProvider);
  }

  public static AppMainFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppMainPresenter> appMainPresenterProvider) {
    AppMainFragment instance = new AppMainFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    AppMainFragment_MembersInjector.injectAppMainPresenter(instance, appMainPresenterProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is taken from them until get is called.
   */
  public static AppMainFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppMainPresenter> appMainPresenterProvider) {
    return new AppMainFragment_Factory(childFragmentInjectorProvider, appMainPresenterProvider);
  }

  /**
   * Returns a bare fragment with nothing injected; its members must be injected before it uses its
   * presenter.
   */
  public static AppMainFragment newAppMainFragment() {
    return new AppMainFragment();
  }
}
