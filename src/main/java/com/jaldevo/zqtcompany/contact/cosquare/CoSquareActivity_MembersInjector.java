/*
 * Each injectMembers call asks every provider for a value again, so whether the activity gets a
 * shared or a new presenter depends on how the provider is scoped, not on this class.
 * injectCoSquarePresenter is static so the presenter can be set without an injector instance. It
 * writes the field directly, which works only while coSquarePresenter in CoSquareActivity is not
 * private.
 */
package com.jaldevo.zqtcompany.contact.cosquare;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected members: first the two fragment injectors through the base
 * activity's injector, then the presenter.
 */
public final class CoSquareActivity_MembersInjector implements MembersInjector<CoSquareActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CoSquarePresenter> coSquarePresenterProvider;

  public CoSquareActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CoSquarePresenter> coSquarePresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.coSquarePresenterProvider = coSquarePresenterProvider;
  }

  /**
   * Takes the providers unchanged; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<CoSquareActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CoSquarePresenter> coSquarePresenterProvider) {
    return new CoSquareActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        coSquarePresenterProvider);
  }

  @Override
  public void injectMembers(CoSquareActivity instance) {
    // Providers are called in the order shown, so a provider that throws leaves the later members
    // unset.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectCoSquarePresenter(instance, coSquarePresenterProvider.get());
  }

  public static void injectCoSquarePresenter(CoSquareActivity instance,
      CoSquarePresenter coSquarePresenter) {
    instance.coSquarePresenter = coSquarePresenter;
  }
}
