/*
 * Dagger members injector for CompanySearchActivity. It holds one provider per dependency, and
 * injectMembers fills the support and framework fragment injectors through the
 * DaggerAppCompatActivity helper before it sets companySearchPresenter. Each injection calls get()
 * on every provider, so whether instances are shared depends on how those providers are scoped.
 * create only wraps the constructor.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CompanySearchActivity_MembersInjector implements MembersInjector<CompanySearchActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CompanySearchPresenter> companySearchPresenterProvider;

  public CompanySearchActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CompanySearchPresenter> companySearchPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.companySearchPresenterProvider = companySearchPresenterProvider;
  }

  public static MembersInjector<CompanySearchActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CompanySearchPresenter> companySearchPresenterProvider) {
    return new CompanySearchActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        companySearchPresenterProvider);
  }

  @Override
  public void injectMembers(CompanySearchActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectCompanySearchPresenter(instance, companySearchPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which is why companySearchPresenter in the activity must not be
   * private.
   */
  public static void injectCompanySearchPresenter(CompanySearchActivity instance,
      CompanySearchPresenter companySearchPresenter) {
    instance.companySearchPresenter = companySearchPresenter;
  }
}
