/*
 * Fills a PushDetailActivity's injected members from three providers: the support and framework
 * fragment injectors that the Dagger Android base activity expects, and the activity's
 * PushDetailPresenter. The providers are stored at construction, through either the constructor or
 * create. They are only read when injectMembers runs, so each injection asks every provider for a
 * value again.
 */
package com.jaldevo.zqtcompany.chat.push.datail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PushDetailActivity_MembersInjector implements MembersInjector<PushDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PushDetailPresenter> pushDetailPresenterProvider;

  public PushDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PushDetailPresenter> pushDetailPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pushDetailPresenterProvider = pushDetailPresenterProvider;
  }

  public static MembersInjector<PushDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PushDetailPresenter> pushDetailPresenterProvider) {
    return new PushDetailActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        pushDetailPresenterProvider);
  }

  /**
   * The two fragment injectors are set through the base activity's own injector before the
   * presenter, so all three are in place by the time injectMembers returns.
   */
  @Override
  public void injectMembers(PushDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectPushDetailPresenter(instance, pushDetailPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so pushDetailPresenter on PushDetailActivity must stay visible to
   * this package; with a provider that builds a new presenter per get, each activity instance gets
   * its own.
   */
  public static void injectPushDetailPresenter(
      PushDetailActivity instance, PushDetailPresenter pushDetailPresenter) {
    instance.pushDetailPresenter = pushDetailPresenter;
  }
}
