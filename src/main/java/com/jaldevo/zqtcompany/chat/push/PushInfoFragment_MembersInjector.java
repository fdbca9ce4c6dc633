/*
 * Fills the injected fields of a PushInfoFragment that already exists, such as one the system
 * recreated. The child fragment injector is taken from the first provider and the presenter from
 * the second, each time injectMembers runs. Both are set through static helpers, which the
 * fragment factory also calls, so the two ways of making a fragment set the same fields.
 */
package com.jaldevo.zqtcompany.chat.push;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PushInfoFragment_MembersInjector implements MembersInjector<PushInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PushInfoPresenter> pushInfoPresenterProvider;

  public PushInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PushInfoPresenter> pushInfoPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.pushInfoPresenterProvider = pushInfoPresenterProvider;
  }

  public static MembersInjector<PushInfoFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PushInfoPresenter> pushInfoPresenterProvider) {
    return new PushInfoFragment_MembersInjector(
        childFragmentInjectorProvider, pushInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PushInfoFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectPushInfoPresenter(instance, pushInfoPresenterProvider.get());
  }

  /**
   * Writes the fragment's package-private pushInfoPresenter field directly; this works because the
   * field is not private and this class is in the same package.
   */
  public static void injectPushInfoPresenter(
      PushInfoFragment instance, PushInfoPresenter pushInfoPresenter) {
    instance.pushInfoPresenter = pushInfoPresenter;
  }
}
