/*
 * Injects a SettingMainFragment that already exists. injectMembers asks each provider for a value
 * at call time, then sets the child fragment injector through DaggerFragment_MembersInjector and
 * the presenter through injectSettingMainPresenter. SettingMainFragment_Factory calls that same
 * setter.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an existing SettingMainFragment, such as one the framework created
 * itself.
 */
public final class SettingMainFragment_MembersInjector implements MembersInjector<SettingMainFragment> {
  /**
   * Read on each injectMembers call, not at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingMainPresenter> settingMainPresenterProvider;

  public SettingMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingMainPresenter> settingMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingMainPresenterProvider = settingMainPresenterProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector.
   */
  public static MembersInjector<SettingMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingMainPresenter> settingMainPresenterProvider) {
    return new SettingMainFragment_MembersInjector(childFragmentInjectorProvider, settingMainPresenterProvider);
  }

  @Override
  public void injectMembers(SettingMainFragment instance) {
    // Calling injectMembers twice replaces both fields with new values from the providers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectSettingMainPresenter(instance, settingMainPresenterProvider.get());
  }

  /**
   * Writes the field directly, so settingMainPresenter must not be private and must stay in this
   * package.
   */
  public static void injectSettingMainPresenter(SettingMainFragment instance,
      SettingMainPresenter settingMainPresenter) {
    // Overwrites any presenter already set; a null argument is stored as given.
    instance.settingMainPresenter = settingMainPresenter;
  }
}
