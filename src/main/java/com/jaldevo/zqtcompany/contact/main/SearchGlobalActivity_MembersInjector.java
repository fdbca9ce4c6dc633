package com.jaldevo.zqtcompany.contact.main;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the base activity's fragment injectors and then the presenter
 * field.
 */
public final class SearchGlobalActivity_MembersInjector implements MembersInjector<SearchGlobalActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<SearchGlobalPresenter> contactMainPresenterProvider;

  public SearchGlobalActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<SearchGlobalPresenter> contactMainPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.contactMainPresenterProvider = contactMainPresenterProvider;
  }

  public static MembersInjector<SearchGlobalActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<SearchGlobalPresenter> contactMainPresenterProvider) {
    return new SearchGlobalActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        contactMainPresenterProvider);
  }

  /**
   * Each provider's get() is called once per injection, in this order: support fragment injector,
   * framework fragment injector, presenter.
   */
  @Override
  public void injectMembers(SearchGlobalActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectContactMainPresenter(instance, contactMainPresenterProvider.get());
  }

  public static void injectContactMainPresenter(
      SearchGlobalActivity instance, SearchGlobalPresenter contactMainPresenter) {
    // This direct field write is why contactMainPresenter cannot be private in
    // SearchGlobalActivity.
    instance.contactMainPresenter = contactMainPresenter;
  }
}
