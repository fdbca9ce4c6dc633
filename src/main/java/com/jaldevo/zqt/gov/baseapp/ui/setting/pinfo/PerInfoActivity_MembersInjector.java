/*
 * Fills PerInfoActivity's injected members: the two fragment injectors held by its Dagger activity
 * base class, and the presenter field. The three providers are stored at construction. Each
 * injectMembers call asks every provider once, in a fixed order: support fragment injector,
 * framework fragment injector, then presenter.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PerInfoActivity_MembersInjector
    implements MembersInjector<PerInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<PerInfoPresenter> perInfoPresenterProvider;

  public PerInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PerInfoPresenter> perInfoPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.perInfoPresenterProvider = perInfoPresenterProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static MembersInjector<PerInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PerInfoPresenter> perInfoPresenterProvider) {
    return new PerInfoActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, perInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PerInfoActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The presenter is set last; perInfoPresenter is null until this line runs.
    injectPerInfoPresenter(instance, perInfoPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which is why this class lives in PerInfoActivity's
   * package.
   */
  public static void injectPerInfoPresenter(
      PerInfoActivity instance, PerInfoPresenter perInfoPresenter) {
    instance.perInfoPresenter = perInfoPresenter;
  }
}
