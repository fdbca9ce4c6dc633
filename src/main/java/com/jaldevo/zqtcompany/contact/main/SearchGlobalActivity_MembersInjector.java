/*
 * Fills the injectable fields of a SearchGlobalActivity. The constructor and create only store the
 * three providers. Each injectMembers call asks each provider for a value and writes it in: first
 * the two fragment injectors through DaggerAppCompatActivity's own injector, then the presenter
 * field.
 */
package com.jaldevo.zqtcompany.contact.main;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchGlobalActivity_MembersInjector implements MembersInjector<SearchGlobalActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Supplies the presenter assigned to the activity's package-private field.
   */
  private final Provider<SearchGlobalPresenter> searchGlobalPresenterProvider;

  public SearchGlobalActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<SearchGlobalPresenter> searchGlobalPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.searchGlobalPresenterProvider = searchGlobalPresenterProvider;
  }

  public static MembersInjector<SearchGlobalActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<SearchGlobalPresenter> searchGlobalPresenterProvider) {
    return new SearchGlobalActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        searchGlobalPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGlobalActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectSearchGlobalPresenter(instance, searchGlobalPresenterProvider.get());
  }

  /**
   * Static, so other code can assign the presenter field without building an injector.
   */
  public static void injectSearchGlobalPresenter(
      SearchGlobalActivity instance, SearchGlobalPresenter searchGlobalPresenter) {
    // This direct field write is why searchGlobalPresenter cannot be private in
    // SearchGlobalActivity.
    instance.searchGlobalPresenter = searchGlobalPresenter;
  }
}
