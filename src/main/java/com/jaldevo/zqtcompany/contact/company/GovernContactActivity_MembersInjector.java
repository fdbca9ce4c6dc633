/*
 * Fills GovernContactActivity's injected fields from three providers: the two fragment injectors
 * used by DaggerAppCompatActivity, and the presenter. injectMembers asks each provider for its
 * value at the moment of injection, so a provider that builds new objects gives each activity
 * instance its own presenter.
 */
package com.jaldevo.zqtcompany.contact.company;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GovernContactActivity_MembersInjector
    implements MembersInjector<GovernContactActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<GovernContactPresenter> governContactPresenterProvider;

  public GovernContactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GovernContactPresenter> governContactPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.governContactPresenterProvider = governContactPresenterProvider;
  }

  public static MembersInjector<GovernContactActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GovernContactPresenter> governContactPresenterProvider) {
    return new GovernContactActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        governContactPresenterProvider);
  }

  /**
   * The base-class fields are set first, then the presenter; each provider's get() is called once
   * per injection.
   */
  @Override
  public void injectMembers(GovernContactActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectGovernContactPresenter(instance, governContactPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires governContactPresenter to be visible from this
   * package.
   */
  public static void injectGovernContactPresenter(
      GovernContactActivity instance, GovernContactPresenter governContactPresenter) {
    instance.governContactPresenter = governContactPresenter;
  }
}
