/*
 * Sets the injected fields of UserMainActivity from Dagger providers. injectMembers first passes
 * the two fragment dispatching injectors to DaggerAppCompatActivity's setters. It then asks each
 * of the five fragment providers for an instance and stores it through a static setter. Each
 * provider is called once per injectMembers call, so whether a fragment instance is shared depends
 * on how it is bound.
 */
package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's injected fields: first the two fragment injectors of its base class, then
 * the five tab fragments.
 */
public final class UserMainActivity_MembersInjector implements MembersInjector<UserMainActivity> {
  /**
   * Supplies the dispatching injector for support-library fragments; the imported Fragment is
   * android.support.v4.app.Fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Framework fragments use the full name android.app.Fragment because the short name already
   * refers to the support class.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * There is one provider per injected tab field. They are used in the order app, message,
   * setting, home, contact, which is not the tab order.
   */
  private final Provider<AppMainFragment> appMainFragmentProvider;

  private final Provider<MessageMainFragment> messageMainFragmentProvider;

  private final Provider<SettingMainFragment> settingMainFragmentProvider;

  private final Provider<HomeMainFragment> homeMainFragmentProvider;

  private final Provider<ContactMainFragment> contactMainFragmentProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public UserMainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppMainFragment> appMainFragmentProvider,
      Provider<MessageMainFragment> messageMainFragmentProvider,
      Provider<SettingMainFragment> settingMainFragmentProvider,
      Provider<HomeMainFragment> homeMainFragmentProvider,
      Provider<ContactMainFragment> contactMainFragmentProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.appMainFragmentProvider = appMainFragmentProvider;
    this.messageMainFragmentProvider = messageMainFragmentProvider;
    this.settingMainFragmentProvider = settingMainFragmentProvider;
    this.homeMainFragmentProvider = homeMainFragmentProvider;
    this.contactMainFragmentProvider = contactMainFragmentProvider;
  }

  /**
   * Static factory that passes the seven providers to the constructor in the same order.
   */
  public static MembersInjector<UserMainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppMainFragment> appMainFragmentProvider,
      Provider<MessageMainFragment> messageMainFragmentProvider,
      Provider<SettingMainFragment> settingMainFragmentProvider,
      Provider<HomeMainFragment> homeMainFragmentProvider,
      Provider<ContactMainFragment> contactMainFragmentProvider) {
    return new UserMainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, appMainFragmentProvider, messageMainFragmentProvider, settingMainFragmentProvider, homeMainFragmentProvider, contactMainFragmentProvider);
  }

  @Override
  public void injectMembers(UserMainActivity instance) {
    // The two base-class injectors are set before any fragment provider is asked for an instance.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each get() may give a new fragment or a shared one, depending on the binding, and the result
    // goes straight into the field.
    injectAppMainFragment(instance, appMainFragmentProvider.get());
    injectMessageMainFragment(instance, messageMainFragmentProvider.get());
    injectSettingMainFragment(instance, settingMainFragmentProvider.get());
    injectHomeMainFragment(instance, homeMainFragmentProvider.get());
    injectContactMainFragment(instance, contactMainFragmentProvider.get());
  }

  /**
   * Static setters allow each field to be assigned separately. The fields are package-private, so
   * this class must stay in the activity's package.
   */
  public static void injectAppMainFragment(UserMainActivity instance,
      AppMainFragment appMainFragment) {
    instance.appMainFragment = appMainFragment;
  }

  public static void injectMessageMainFragment(UserMainActivity instance,
      MessageMainFragment messageMainFragment) {
    instance.messageMainFragment = messageMainFragment;
  }

  public static void injectSettingMainFragment(UserMainActivity instance,
      SettingMainFragment settingMainFragment) {
    instance.settingMainFragment = settingMainFragment;
  }

  public static void injectHomeMainFragment(UserMainActivity instance,
      HomeMainFragment homeMainFragment) {
    instance.homeMainFragment = homeMainFragment;
  }

  public static void injectContactMainFragment(UserMainActivity instance,
      ContactMainFragment contactMainFragment) {
    // Like the other setters this one overwrites the field, so a second injectMembers call
    // replaces all five fragments with fresh provider results.
    instance.contactMainFragment = contactMainFragment;
  }
}
