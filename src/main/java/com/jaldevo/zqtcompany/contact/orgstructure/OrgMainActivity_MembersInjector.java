/*
 * Fills the injectable fields of an OrgMainActivity: first the two fragment injectors that
 * DaggerAppCompatActivity needs, then the orgMainPresenter field. Each dependency comes from a
 * Provider held since construction. Every injectMembers call asks each provider again, so whether
 * instances are shared depends on how those providers are bound.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrgMainActivity_MembersInjector implements MembersInjector<OrgMainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<OrgMainPresenter> orgMainPresenterProvider;

  public OrgMainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrgMainPresenter> orgMainPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.orgMainPresenterProvider = orgMainPresenterProvider;
  }

  public static MembersInjector<OrgMainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OrgMainPresenter> orgMainPresenterProvider) {
    return new OrgMainActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, orgMainPresenterProvider);
  }

  /**
   * Order matters here: the base-class fragment injectors are set first, then this activity's own
   * presenter field.
   */
  @Override
  public void injectMembers(OrgMainActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectOrgMainPresenter(instance, orgMainPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly. Because it is static, it can also be used with a
   * presenter obtained without a provider.
   */
  public static void injectOrgMainPresenter(
      OrgMainActivity instance, OrgMainPresenter orgMainPresenter) {
    instance.orgMainPresenter = orgMainPresenter;
  }
}
