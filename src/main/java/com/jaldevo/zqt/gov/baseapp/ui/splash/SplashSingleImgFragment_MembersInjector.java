/*
 * Injects the child fragment injector into an already constructed SplashSingleImgFragment. The
 * fragment declares no injected fields of its own, so this inherited field is the only one set.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SplashSingleImgFragment_MembersInjector
    implements MembersInjector<SplashSingleImgFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public SplashSingleImgFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<SplashSingleImgFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new SplashSingleImgFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SplashSingleImgFragment instance) {
    // Each call pulls a new value from the provider, so injecting the same fragment twice may
    // replace the first injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
