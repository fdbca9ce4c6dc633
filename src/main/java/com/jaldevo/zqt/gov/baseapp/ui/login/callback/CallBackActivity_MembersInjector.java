/*
 * Fills a CallBackActivity's injected fields from the Provider objects supplied at construction.
 * injectMembers first sets the support and framework fragment injectors through
 * DaggerAppCompatActivity_MembersInjector, then the presenter. Each value is taken from its
 * provider at the moment of injection, not when this injector is built. The activity's presenter
 * field has no access modifier, so code in this package, here the static injectCallBackPresenter,
 * can assign it directly.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login.callback;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CallBackActivity_MembersInjector implements MembersInjector<CallBackActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<CallBackPresenter> callBackPresenterProvider;

  public CallBackActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CallBackPresenter> callBackPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.callBackPresenterProvider = callBackPresenterProvider;
  }

  /**
   * Static factory that only wraps the three providers; no values are fetched until injectMembers
   * runs.
   */
  public static MembersInjector<CallBackActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<CallBackPresenter> callBackPresenterProvider) {
    return new CallBackActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        callBackPresenterProvider);
  }

  @Override
  public void injectMembers(CallBackActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set after the base-class injectors, and it must be present before
    // register() calls attachView on it.
    injectCallBackPresenter(instance, callBackPresenterProvider.get());
  }

  public static void injectCallBackPresenter(
      CallBackActivity instance, CallBackPresenter callBackPresenter) {
    instance.callBackPresenter = callBackPresenter;
  }
}
