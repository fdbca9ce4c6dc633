/*
 * Dagger members injector for FavouriteTabActivity. create() keeps the three providers, and
 * injectMembers pulls one value from each at injection time and writes it into the activity.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: first the two fragment injectors of the Dagger activity
 * base, then favouriteTabPresenter.
 */
public final class FavouriteTabActivity_MembersInjector implements MembersInjector<FavouriteTabActivity> {
  /**
   * Support-library and framework fragment injectors are kept apart by their Fragment type
   * argument.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<FavouriteTabPresenter> favouriteTabPresenterProvider;

  public FavouriteTabActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FavouriteTabPresenter> favouriteTabPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.favouriteTabPresenterProvider = favouriteTabPresenterProvider;
  }

  public static MembersInjector<FavouriteTabActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FavouriteTabPresenter> favouriteTabPresenterProvider) {
    return new FavouriteTabActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        favouriteTabPresenterProvider);
  }

  @Override
  public void injectMembers(FavouriteTabActivity instance) {
    // The two fragment injector fields belong to the Dagger activity base class, so its own
    // injector helper sets them.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter comes from its provider on each injection, so the binding decides whether it
    // is new or shared.
    injectFavouriteTabPresenter(instance, favouriteTabPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so favouriteTabPresenter must stay non-private and keep this name.
   */
  public static void injectFavouriteTabPresenter(
      FavouriteTabActivity instance, FavouriteTabPresenter favouriteTabPresenter) {
    instance.favouriteTabPresenter = favouriteTabPresenter;
  }
}
