/*
 * Creates ready-to-use SettingMainFragment instances for the dependency graph. get delegates to
 * provideInstance, which constructs the fragment and then injects the child fragment injector and
 * the presenter, in that order. Each value is pulled from its provider on every call. create wraps
 * the two providers, and newSettingMainFragment gives a bare instance for callers that inject
 * members later.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SettingMainFragment and injects it: first the child fragment injector, then the
 * presenter, the same order as SettingMainFragment_MembersInjector.
 */
public final class SettingMainFragment_Factory implements Factory<SettingMainFragment> {
  /**
   * Supplies the injector the fragment uses for its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingMainPresenter> settingMainPresenterProvider;

  public SettingMainFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingMainPresenter> settingMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingMainPresenterProvider = settingMainPresenterProvider;
  }

  @Override
  public SettingMainFragment get() {
    return provideInstance(childFragmentInjectorProvider, settingMainPresenterProvider);
  }

  public static SettingMainFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingMainPresenter> settingMainPresenterProvider) {
    // Constructed first; its fields stay null until the two injections below.
    SettingMainFragment instance = new SettingMainFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Reuses the members injector's static setter so the field write lives in one place.
    SettingMainFragment_MembersInjector.injectSettingMainPresenter(instance, settingMainPresenterProvider.get());
    return instance;
  }

  public static SettingMainFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingMainPresenter> settingMainPresenterProvider) {
    return new SettingMainFragment_Factory(childFragmentInjectorProvider, settingMainPresenterProvider);
  }

  /**
   * Returns an instance with no injection done, so settingMainPresenter stays null until members
   * are injected.
   */
  public static SettingMainFragment newSettingMainFragment() {
    return new SettingMainFragment();
  }
}
