/*
 * Fills the injected fields of AppEditorActivity: the two fragment injectors go through
 * DaggerAppCompatActivity_MembersInjector, and the presenter is written straight into its field.
 * Each injectMembers call takes a fresh value from each provider, in the order support fragments,
 * framework fragments, presenter.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.editor;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AppEditorActivity_MembersInjector implements MembersInjector<AppEditorActivity> {
  /**
   * Fragment here is the imported support-library type, while android.app.Fragment is the
   * framework one; the two injectors are kept apart by that type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AppEditPresenter> appEditPresenterProvider;

  public AppEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppEditPresenter> appEditPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.appEditPresenterProvider = appEditPresenterProvider;
  }

  public static MembersInjector<AppEditorActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppEditPresenter> appEditPresenterProvider) {
    return new AppEditorActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        appEditPresenterProvider);
  }

  @Override
  public void injectMembers(AppEditorActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectAppEditPresenter(instance, appEditPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because appEditPresenter in AppEditorActivity is
   * package-private and this class sits in the same package; making that field private would break
   * this line.
   */
  public static void injectAppEditPresenter(
      AppEditorActivity instance, AppEditPresenter appEditPresenter) {
    instance.appEditPresenter = appEditPresenter;
  }
}
