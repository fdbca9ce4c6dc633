/*
 * Creates SplashSingleImgFragment instances for Dagger and fills in the child fragment injector
 * that the DaggerFragment base class holds. provideInstance constructs the fragment and injects it
 * in one step. newSplashSingleImgFragment only constructs it, so that injector is still unset on
 * the result.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashSingleImgFragment_Factory implements Factory<SplashSingleImgFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public SplashSingleImgFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public SplashSingleImgFragment get() {
    return provideInstance(childFragmentInjectorProvider);
  }

  /**
   * A value is fetched from the provider for each new fragment, so each fragment holds whatever
   * injector the provider hands out at that moment.
   */
  public static SplashSingleImgFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    SplashSingleImgFragment instance = new SplashSingleImgFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    return instance;
  }

  public static SplashSingleImgFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new SplashSingleImgFragment_Factory(childFragmentInjectorProvider);
  }

  public static SplashSingleImgFragment newSplashSingleImgFragment() {
    return new SplashSingleImgFragment();
  }
}
