/*
 * Dagger members injector for ContactBaseFragment. It fills only the child fragment injector field
 * inherited from DaggerFragment and fetches that value from its provider each time injectMembers
 * runs.
 */
package com.jaldevo.zqtcompany.contact;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ContactBaseFragment_MembersInjector
    implements MembersInjector<ContactBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public ContactBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Factory that passes the provider straight to the constructor.
   */
  public static MembersInjector<ContactBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ContactBaseFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ContactBaseFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
