/*
 * Dagger member injector for NickNameActivity. It keeps three providers. Each injectMembers call
 * asks every provider for a value: the two fragment injectors are set through
 * DaggerAppCompatActivity_MembersInjector, and then the nickNamePresenter field. How
 * nickNamePresenterProvider is bound decides whether a new presenter is made for each activity.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NickNameActivity_MembersInjector implements MembersInjector<NickNameActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<NickNamePresenter> nickNamePresenterProvider;

  public NickNameActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<NickNamePresenter> nickNamePresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.nickNamePresenterProvider = nickNamePresenterProvider;
  }

  /**
   * Only wraps the providers; none of them is queried until injectMembers runs.
   */
  public static MembersInjector<NickNameActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<NickNamePresenter> nickNamePresenterProvider) {
    return new NickNameActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        nickNamePresenterProvider);
  }

  @Override
  public void injectMembers(NickNameActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Sets the package-private field directly, so this class must stay in NickNameActivity's
    // package.
    injectNickNamePresenter(instance, nickNamePresenterProvider.get());
  }

  /**
   * Static, so a caller holding a ready presenter can set the field without building an injector.
   */
  public static void injectNickNamePresenter(
      NickNameActivity instance, NickNamePresenter nickNamePresenter) {
    instance.nickNamePresenter = nickNamePresenter;
  }
}
