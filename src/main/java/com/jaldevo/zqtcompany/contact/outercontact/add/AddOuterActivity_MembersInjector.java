/*
 * Sets the injected fields of an AddOuterActivity for Dagger. injectMembers first fills the two
 * fragment injectors that DaggerAppCompatActivity needs, one for support fragments and one for
 * framework fragments, and then sets the AddOuterPresenter field. Every provider is read again on
 * each injection, so the activity gets whatever instance the provider returns at that moment. The
 * presenter is written straight into the package-visible field, which is why this class shares the
 * activity's package.
 */
package com.jaldevo.zqtcompany.contact.outercontact.add;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AddOuterActivity_MembersInjector implements MembersInjector<AddOuterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<AddOuterPresenter> addOuterPresenterProvider;

  public AddOuterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddOuterPresenter> addOuterPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.addOuterPresenterProvider = addOuterPresenterProvider;
  }

  public static MembersInjector<AddOuterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AddOuterPresenter> addOuterPresenterProvider) {
    return new AddOuterActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, addOuterPresenterProvider);
  }

  @Override
  public void injectMembers(AddOuterActivity instance) {
    // Base-class injectors go in first, then the presenter field for this screen.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectAddOuterPresenter(instance, addOuterPresenterProvider.get());
  }

  public static void injectAddOuterPresenter(
      AddOuterActivity instance, AddOuterPresenter addOuterPresenter) {
    // Writes the field directly, so the field must stay non-private.
    instance.addOuterPresenter = addOuterPresenter;
  }
}
