/*
 * Creates MessageMainFragment instances for Dagger from two providers: the child fragment injector
 * and the presenter. create only stores the providers. Each get() builds a new fragment and asks
 * each provider once. provideInstance runs the constructor first, then injects the base
 * DaggerFragment field, then the presenter field.
 */
package com.jaldevo.zqtcompany.chat.main;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MessageMainFragment. It creates the fragment with the no-arg constructor and
 * then fills its injected fields.
 */
public final class MessageMainFragment_Factory implements Factory<MessageMainFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MessageMainPresenter> messageMainPresenterProvider;

  public MessageMainFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageMainPresenter> messageMainPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.messageMainPresenterProvider = messageMainPresenterProvider;
  }

  @Override
  public MessageMainFragment get() {
    // Each call returns a new fragment, not a cached one.
    return provideInstance(childFragmentInjectorProvider, messageMainPresenterProvider);
  }

  public static MessageMainFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageMainPresenter> messageMainPresenterProvider) {
    MessageMainFragment instance = new MessageMainFragment();
    // Injection can only follow construction, since both writes go to fields of this instance.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    MessageMainFragment_MembersInjector.injectMessageMainPresenter(
        instance, messageMainPresenterProvider.get());
    return instance;
  }

  public static MessageMainFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MessageMainPresenter> messageMainPresenterProvider) {
    // No provider is called here; they are first used when get() runs.
    return new MessageMainFragment_Factory(childFragmentInjectorProvider, messageMainPresenterProvider);
  }

  /**
   * Returns a fragment with no fields injected, so messageMainPresenter stays null until members
   * injection runs.
   */
  public static MessageMainFragment newMessageMainFragment() {
    return new MessageMainFragment();
  }
}
