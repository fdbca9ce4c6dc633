/*
 * Fills the injected members of SearchInfoActivity. injectMembers takes one value from each of its
 * three providers at the time of the call: the support and framework fragment dispatchers, which
 * go into the DaggerAppCompatActivity base members, and a SearchInfoPresenter. create builds the
 * injector from those providers. injectSearchInfoPresenter writes the activity's
 * searchInfoPresenter field directly, so that field has to stay visible within this package.
 */
package com.jaldevo.zqtcompany.chat.push.search;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchInfoActivity_MembersInjector implements MembersInjector<SearchInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SearchInfoPresenter> searchInfoPresenterProvider;

  public SearchInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchInfoPresenter> searchInfoPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.searchInfoPresenterProvider = searchInfoPresenterProvider;
  }

  public static MembersInjector<SearchInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SearchInfoPresenter> searchInfoPresenterProvider) {
    return new SearchInfoActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        searchInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SearchInfoActivity instance) {
    // The base-class fragment injectors are set before the presenter, and each provider's get is
    // called once per injection.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectSearchInfoPresenter(instance, searchInfoPresenterProvider.get());
  }

  public static void injectSearchInfoPresenter(
      SearchInfoActivity instance, SearchInfoPresenter searchInfoPresenter) {
    // Assigns the field directly, with no setter, so the presenter is in place only after this
    // runs.
    instance.searchInfoPresenter = searchInfoPresenter;
  }
}
