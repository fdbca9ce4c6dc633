/*
 * Fills the injected fields of SearchOuterActivity for Dagger: the two fragment injectors used by
 * the Dagger AppCompat base class, and the SearchOuterPresenter. Each value is drawn from its
 * Provider at injection time, so the scope of the bindings decides whether a new presenter is
 * built for each activity.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchOuterActivity_MembersInjector implements MembersInjector<SearchOuterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SearchOuterPresenter> searchOuterPresenterProvider;

  public SearchOuterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchOuterPresenter> searchOuterPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.searchOuterPresenterProvider = searchOuterPresenterProvider;
  }

  public static MembersInjector<SearchOuterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchOuterPresenter> searchOuterPresenterProvider) {
    return new SearchOuterActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        searchOuterPresenterProvider);
  }

  @Override
  public void injectMembers(SearchOuterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectSearchOuterPresenter(instance, searchOuterPresenterProvider.get());
  }

  public static void injectSearchOuterPresenter(
      SearchOuterActivity instance, SearchOuterPresenter searchOuterPresenter) {
    instance.searchOuterPresenter = searchOuterPresenter;
  }
}
