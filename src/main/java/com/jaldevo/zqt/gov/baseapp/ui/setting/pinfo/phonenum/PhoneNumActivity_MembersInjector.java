/*
 * Fills the injectable members of PhoneNumActivity for Dagger. The constructor, or create, stores
 * two providers, and each injectMembers call asks each provider once. It then hands the values to
 * DaggerAppCompatActivity_MembersInjector, which sets the support-library and framework fragment
 * injectors on the activity. No field of PhoneNumActivity itself is set, since it declares none
 * with @Inject.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PhoneNumActivity_MembersInjector implements MembersInjector<PhoneNumActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public PhoneNumActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PhoneNumActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    return new PhoneNumActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  /**
   * Sets the support fragment injector first, then the framework one; both providers are queried
   * on every call.
   */
  @Override
  public void injectMembers(PhoneNumActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
  }
}
