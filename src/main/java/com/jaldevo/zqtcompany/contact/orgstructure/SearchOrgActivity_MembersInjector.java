/*
 * Fills SearchOrgActivity's injected members from three providers: the support and framework
 * fragment injectors through the DaggerAppCompatActivity injector, and then the search presenter.
 * The constructor and create only store the providers. Each injectMembers call asks every provider
 * for a value once, so whether activities share one presenter depends on how that provider is
 * scoped. injectSearchOrgPresenter writes the field directly, which is why the activity's field is
 * package-visible and this class sits in the same package.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchOrgActivity_MembersInjector implements MembersInjector<SearchOrgActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SearchOrgPresenter> searchOrgPresenterProvider;

  public SearchOrgActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchOrgPresenter> searchOrgPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.searchOrgPresenterProvider = searchOrgPresenterProvider;
  }

  public static MembersInjector<SearchOrgActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchOrgPresenter> searchOrgPresenterProvider) {
    return new SearchOrgActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, searchOrgPresenterProvider);
  }

  @Override
  public void injectMembers(SearchOrgActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSearchOrgPresenter(instance, searchOrgPresenterProvider.get());
  }

  public static void injectSearchOrgPresenter(
      SearchOrgActivity instance, SearchOrgPresenter searchOrgPresenter) {
    instance.searchOrgPresenter = searchOrgPresenter;
  }
}
