/*
 * Injects the child-fragment injector into a ChatBaseFragment. The single provider is stored at
 * construction, and each injectMembers call fetches its value and hands it to the DaggerFragment
 * setter, so the fragment can then inject its own child fragments.
 */
package com.jaldevo.zqtcompany.chat;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChatBaseFragment_MembersInjector implements MembersInjector<ChatBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  public ChatBaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<ChatBaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new ChatBaseFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ChatBaseFragment instance) {
    // As in the activity injector, get() is called once for each fragment injected.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
  }
}
