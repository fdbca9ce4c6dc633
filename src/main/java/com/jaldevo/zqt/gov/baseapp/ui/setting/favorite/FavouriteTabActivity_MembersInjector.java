package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: first the two fragment injectors of the Dagger activity
 * base, then focusTabPresenter.
 */
public final class FavouriteTabActivity_MembersInjector implements MembersInjector<FavouriteTabActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<FavouriteTabPresenter> focusTabPresenterProvider;

  public FavouriteTabActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FavouriteTabPresenter> focusTabPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.focusTabPresenterProvider = focusTabPresenterProvider;
  }

  public static MembersInjector<FavouriteTabActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FavouriteTabPresenter> focusTabPresenterProvider) {
    return new FavouriteTabActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        focusTabPresenterProvider);
  }

  @Override
  public void injectMembers(FavouriteTabActivity instance) {
    // The base class injectors are set before the presenter, in the same order as the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectFocusTabPresenter(instance, focusTabPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so focusTabPresenter must stay non-private and keep this name.
   */
  public static void injectFocusTabPresenter(
      FavouriteTabActivity instance, FavouriteTabPresenter focusTabPresenter) {
    instance.focusTabPresenter = focusTabPresenter;
  }
}
