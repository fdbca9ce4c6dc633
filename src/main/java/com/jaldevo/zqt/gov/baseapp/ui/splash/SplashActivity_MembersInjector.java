/*
 * Sets the fields that SplashActivity reads in onCreate after super.onCreate. The six providers
 * are kept from the constructor. injectMembers first passes the two fragment injectors to
 * DaggerAppCompatActivity_MembersInjector, then sets sharedPreferences, both splash fragments and
 * the presenter, in that order. Each of those four fields is set by a static inject method that
 * assigns the activity's package-visible field directly. Because these methods are public and
 * static, the fields can also be set one at a time without a provider.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SplashSingleImgFragment> splashSingleImgFragmentProvider;

  private final Provider<SplashViewPagerFragment> splashViewPagerFragmentProvider;

  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SplashSingleImgFragment> splashSingleImgFragmentProvider,
      Provider<SplashViewPagerFragment> splashViewPagerFragmentProvider,
      Provider<SplashPresenter> splashPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.splashSingleImgFragmentProvider = splashSingleImgFragmentProvider;
    this.splashViewPagerFragmentProvider = splashViewPagerFragmentProvider;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SplashSingleImgFragment> splashSingleImgFragmentProvider,
      Provider<SplashViewPagerFragment> splashViewPagerFragmentProvider,
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, sharedPreferencesProvider, splashSingleImgFragmentProvider, splashViewPagerFragmentProvider, splashPresenterProvider);
  }

  /**
   * Every field gets a fresh get() from its provider on each call; whether that value is shared or
   * new is decided by the binding behind the provider.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectSplashSingleImgFragment(instance, splashSingleImgFragmentProvider.get());
    injectSplashViewPagerFragment(instance, splashViewPagerFragmentProvider.get());
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  /**
   * Writing the field directly works only because the field in SplashActivity is package-visible
   * and this class is in the same package.
   */
  public static void injectSharedPreferences(SplashActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectSplashSingleImgFragment(SplashActivity instance,
      SplashSingleImgFragment splashSingleImgFragment) {
    instance.splashSingleImgFragment = splashSingleImgFragment;
  }

  public static void injectSplashViewPagerFragment(SplashActivity instance,
      SplashViewPagerFragment splashViewPagerFragment) {
    instance.splashViewPagerFragment = splashViewPagerFragment;
  }

  /**
   * The presenter set here is the one that register attaches and unRegister detaches.
   */
  public static void injectSplashPresenter(SplashActivity instance,
      SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}
