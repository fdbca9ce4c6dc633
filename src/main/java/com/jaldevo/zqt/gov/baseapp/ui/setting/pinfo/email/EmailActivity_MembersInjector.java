/*
 * Dagger member injector for EmailActivity. It keeps three providers. Each injectMembers call asks
 * every provider for a value: the two fragment injectors are set through
 * DaggerAppCompatActivity_MembersInjector, and then the emailPresenter field. Whether each
 * activity gets a new presenter therefore depends on how emailPresenterProvider is bound.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class EmailActivity_MembersInjector implements MembersInjector<EmailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<EmailPresenter> emailPresenterProvider;

  public EmailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EmailPresenter> emailPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.emailPresenterProvider = emailPresenterProvider;
  }

  /**
   * Only wraps the providers; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<EmailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<EmailPresenter> emailPresenterProvider) {
    return new EmailActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        emailPresenterProvider);
  }

  @Override
  public void injectMembers(EmailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Writes the package-private field directly, which needs this class to share EmailActivity's
    // package.
    injectEmailPresenter(instance, emailPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without building an
   * injector.
   */
  public static void injectEmailPresenter(EmailActivity instance, EmailPresenter emailPresenter) {
    instance.emailPresenter = emailPresenter;
  }
}
