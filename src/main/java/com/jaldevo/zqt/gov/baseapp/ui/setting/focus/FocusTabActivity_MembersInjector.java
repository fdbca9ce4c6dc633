/*
 * Injects a FocusTabActivity. create wraps three providers, and injectMembers takes one value from
 * each. It writes the support and framework fragment injectors through the static helpers of the
 * Dagger activity base, then writes the presenter through injectFocusTabPresenter. The fragment
 * injectors are what let fragments in this activity, such as FocusListFragment, ask the activity
 * for their own injection. Every provider is asked for a value again on each injectMembers call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: first the two fragment injectors of the Dagger activity
 * base, then focusTabPresenter.
 */
public final class FocusTabActivity_MembersInjector implements MembersInjector<FocusTabActivity> {
  /**
   * Injector for support-library fragments, the kind that FocusListFragment is.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Injector for platform android.app fragments, kept apart from the support one.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<FocusTabPresenter> focusTabPresenterProvider;

  public FocusTabActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FocusTabPresenter> focusTabPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.focusTabPresenterProvider = focusTabPresenterProvider;
  }

  public static MembersInjector<FocusTabActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FocusTabPresenter> focusTabPresenterProvider) {
    return new FocusTabActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        focusTabPresenterProvider);
  }

  @Override
  public void injectMembers(FocusTabActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter comes last, and its own constructor dependencies are resolved by the provider,
    // not here.
    injectFocusTabPresenter(instance, focusTabPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so focusTabPresenter must stay non-private and keep this name.
   */
  public static void injectFocusTabPresenter(
      FocusTabActivity instance, FocusTabPresenter focusTabPresenter) {
    instance.focusTabPresenter = focusTabPresenter;
  }
}
