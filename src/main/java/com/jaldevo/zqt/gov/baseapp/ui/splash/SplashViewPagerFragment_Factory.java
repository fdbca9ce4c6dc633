/*
 * Creates SplashViewPagerFragment instances for Dagger and sets the child fragment injector from
 * the DaggerFragment base class. provideInstance builds and injects in one step.
 * newSplashViewPagerFragment only calls the constructor, so that injector is still unset on the
 * result.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewPagerFragment_Factory implements Factory<SplashViewPagerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public SplashViewPagerFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public SplashViewPagerFragment get() {
    return provideInstance(childFragmentInjectorProvider);
  }

  /**
   * The injector is taken from the provider for every new fragment and set before the instance is
   * returned, so a fragment from this method is already injected.
   */
  public static SplashViewPagerFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    SplashViewPagerFragment instance = new SplashViewPagerFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    return instance;
  }

  public static SplashViewPagerFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new SplashViewPagerFragment_Factory(childFragmentInjectorProvider);
  }

  public static SplashViewPagerFragment newSplashViewPagerFragment() {
    return new SplashViewPagerFragment();
  }
}
