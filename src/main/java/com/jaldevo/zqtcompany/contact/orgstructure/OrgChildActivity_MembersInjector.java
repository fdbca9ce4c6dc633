/*
 * Dagger members injector that fills the injectable fields of an OrgChildActivity from three
 * providers. injectMembers first sets the two fragment injectors that DaggerAppCompatActivity
 * needs, then the activity's own presenter. Each injectMembers call asks every provider for a
 * value, so whether the activity gets a shared or a new presenter depends on how the provider is
 * bound.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrgChildActivity_MembersInjector implements MembersInjector<OrgChildActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<OrgChildPresenter> orgChildPresenterProvider;

  public OrgChildActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrgChildPresenter> orgChildPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.orgChildPresenterProvider = orgChildPresenterProvider;
  }

  /**
   * Equivalent to the constructor; gives a component a static way to build the injector from its
   * providers.
   */
  public static MembersInjector<OrgChildActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrgChildPresenter> orgChildPresenterProvider) {
    return new OrgChildActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        orgChildPresenterProvider);
  }

  @Override
  public void injectMembers(OrgChildActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set last, after the base-class fragment injectors.
    injectOrgChildPresenter(instance, orgChildPresenterProvider.get());
  }

  public static void injectOrgChildPresenter(
      OrgChildActivity instance, OrgChildPresenter orgChildPresenter) {
    // Assigns the field directly, which works because orgChildPresenter is not private and this
    // class sits in the same package.
    instance.orgChildPresenter = orgChildPresenter;
  }
}
