/*
 * Fills SearchAppActivity's injected fields for Dagger. It sets the support and framework fragment
 * injectors declared by DaggerAppCompatActivity, then searchAppPresenter. Each provider is asked
 * once for each injectMembers call.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.search;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchAppActivity_MembersInjector
    implements MembersInjector<SearchAppActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SearchAppPresenter> searchAppPresenterProvider;

  public SearchAppActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchAppPresenter> searchAppPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.searchAppPresenterProvider = searchAppPresenterProvider;
  }

  public static MembersInjector<SearchAppActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchAppPresenter> searchAppPresenterProvider) {
    return new SearchAppActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        searchAppPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAppActivity instance) {
    // The base class's fragment injectors are set before this class's own field, in the same order
    // as the class hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectSearchAppPresenter(instance, searchAppPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so searchAppPresenter must stay package-visible in this package. A
   * private field would break this assignment.
   */
  public static void injectSearchAppPresenter(
      SearchAppActivity instance, SearchAppPresenter searchAppPresenter) {
    instance.searchAppPresenter = searchAppPresenter;
  }
}
