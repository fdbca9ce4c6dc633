/*
 * Injects the two fields of a MessageMainFragment that already exists, pulling a fresh value from
 * each provider on every injectMembers call. The static injectMessageMainPresenter is also what
 * MessageMainFragment_Factory calls after construction, so both creation paths set the presenter
 * the same way.
 */
package com.jaldevo.zqtcompany.chat.main;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an existing MessageMainFragment: the child fragment injector and
 * messageMainPresenter.
 */
public final class MessageMainFragment_MembersInjector implements MembersInjector<MessageMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MessageMainPresenter> messageMainPresenterProvider;

  public MessageMainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageMainPresenter> messageMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.messageMainPresenterProvider = messageMainPresenterProvider;
  }

  public static MembersInjector<MessageMainFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageMainPresenter> messageMainPresenterProvider) {
    // Only stores the providers; nothing is resolved until injectMembers runs.
    return new MessageMainFragment_MembersInjector(
        childFragmentInjectorProvider, messageMainPresenterProvider);
  }

  @Override
  public void injectMembers(MessageMainFragment instance) {
    // The base DaggerFragment field is filled before the presenter field, the same order the
    // factory uses.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMessageMainPresenter(instance, messageMainPresenterProvider.get());
  }

  /**
   * Writes the fragment field directly, so messageMainPresenter must stay non-private and in this
   * package.
   */
  public static void injectMessageMainPresenter(
      MessageMainFragment instance, MessageMainPresenter messageMainPresenter) {
    instance.messageMainPresenter = messageMainPresenter;
  }
}
