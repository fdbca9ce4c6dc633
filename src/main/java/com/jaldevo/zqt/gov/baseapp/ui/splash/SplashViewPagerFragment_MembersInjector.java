/*
 * Injects the child fragment injector into an existing SplashViewPagerFragment. The fragment has
 * no injected fields of its own, so this inherited field is the only one this class sets.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SplashViewPagerFragment_MembersInjector
    implements MembersInjector<SplashViewPagerFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public SplashViewPagerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<SplashViewPagerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new SplashViewPagerFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SplashViewPagerFragment instance) {
    // A new value is pulled from the provider on each call, so injecting the same fragment again
    // can replace its earlier injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
