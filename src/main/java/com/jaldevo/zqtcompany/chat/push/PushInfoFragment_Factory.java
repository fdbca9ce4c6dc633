/*
 * Builds PushInfoFragment instances for Dagger. The fragment is made with its no-argument
 * constructor, and then its fields are filled from the two providers. The child fragment injector
 * is set first and the presenter second, and each get() takes a new value from each provider.
 * newPushInfoFragment skips injection entirely.
 */
package com.jaldevo.zqtcompany.chat.push;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushInfoFragment_Factory implements Factory<PushInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PushInfoPresenter> pushInfoPresenterProvider;

  public PushInfoFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PushInfoPresenter> pushInfoPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.pushInfoPresenterProvider = pushInfoPresenterProvider;
  }

  @Override
  public PushInfoFragment get() {
    return provideInstance(childFragmentInjectorProvider, pushInfoPresenterProvider);
  }

  /**
   * Injection goes through the same static methods that the members injector uses, so a fragment
   * built here has the same fields set as one injected later.
   */
  public static PushInfoFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PushInfoPresenter> pushInfoPresenterProvider) {
    PushInfoFragment instance = new PushInfoFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    PushInfoFragment_MembersInjector.injectPushInfoPresenter(
        instance, pushInfoPresenterProvider.get());
    return instance;
  }

  public static PushInfoFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PushInfoPresenter> pushInfoPresenterProvider) {
    return new PushInfoFragment_Factory(childFragmentInjectorProvider, pushInfoPresenterProvider);
  }

  /**
   * Returns a fragment with no fields injected; pushInfoPresenter stays null until a members
   * injector fills it, and register would fail before that.
   */
  public static PushInfoFragment newPushInfoFragment() {
    return new PushInfoFragment();
  }
}
