/*
 * Supplies an `OuterActivity` with its dependencies from three providers. `injectMembers` calls
 * each provider's `get` once per injection. It sets the support and framework fragment injectors
 * through the `DaggerAppCompatActivity` helper, then assigns `outerPresenter`. `create` only wraps
 * the providers, and `injectOuterPresenter` sets the presenter alone without touching the fragment
 * injectors.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OuterActivity_MembersInjector implements MembersInjector<OuterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<OuterPresenter> outerPresenterProvider;

  public OuterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OuterPresenter> outerPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.outerPresenterProvider = outerPresenterProvider;
  }

  public static MembersInjector<OuterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OuterPresenter> outerPresenterProvider) {
    return new OuterActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        outerPresenterProvider);
  }

  @Override
  public void injectMembers(OuterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The field is package-private, so this class in the same package can assign it directly. A
    // provider that hands out a new instance gives each activity its own presenter.
    instance.outerPresenter = outerPresenterProvider.get();
  }

  public static void injectOuterPresenter(
      OuterActivity instance, OuterPresenter outerPresenter) {
    instance.outerPresenter = outerPresenter;
  }
}
