/*
 * Fills the injectable members of UpdatePwdActivity for Dagger. The constructor, or create, stores
 * three providers, and injectMembers asks each of them once. It sets the support and framework
 * fragment injectors through DaggerAppCompatActivity_MembersInjector, then assigns the presenter
 * through injectUpdatePwdPresenter. Each injection receives whatever UpdatePwdPresenter the
 * provider returns at that moment.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UpdatePwdActivity_MembersInjector implements MembersInjector<UpdatePwdActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<UpdatePwdPresenter> updatePwdPresenterProvider;

  public UpdatePwdActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<UpdatePwdPresenter> updatePwdPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.updatePwdPresenterProvider = updatePwdPresenterProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<UpdatePwdPresenter> updatePwdPresenterProvider) {
    return new UpdatePwdActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        updatePwdPresenterProvider);
  }

  /**
   * The presenter is assigned last, after both fragment injectors have been set.
   */
  @Override
  public void injectMembers(UpdatePwdActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectUpdatePwdPresenter(instance, updatePwdPresenterProvider.get());
  }

  /**
   * Public and static, so the assignment works without a MembersInjector instance. It writes the
   * field directly, so updatePwdPresenter must stay non-private and in this package.
   */
  public static void injectUpdatePwdPresenter(
      UpdatePwdActivity instance, UpdatePwdPresenter updatePwdPresenter) {
    instance.updatePwdPresenter = updatePwdPresenter;
  }
}
