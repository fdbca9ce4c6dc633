/*
 * Sets dependencies on a DoneListFragment that already exists: first the child-fragment injector
 * of its Dagger base class, then the doneListPresenter field. Each injectMembers call takes one
 * value from each provider.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DoneListFragment_MembersInjector implements MembersInjector<DoneListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Supplies the presenter for each injectMembers call.
   */
  private final Provider<DoneListPresenter> doneListPresenterProvider;

  public DoneListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> doneListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.doneListPresenterProvider = doneListPresenterProvider;
  }

  /**
   * Wraps the two providers in a MembersInjector; no injection happens until injectMembers runs.
   */
  public static MembersInjector<DoneListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<DoneListPresenter> doneListPresenterProvider) {
    return new DoneListFragment_MembersInjector(childFragmentInjectorProvider, doneListPresenterProvider);
  }

  /**
   * Running this twice on one instance replaces both members with new provider values.
   */
  @Override
  public void injectMembers(DoneListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectDoneListPresenter(instance, doneListPresenterProvider.get());
  }

  /**
   * This writes the package-private field directly. doneListPresenter must stay visible to this
   * package for it to compile.
   */
  public static void injectDoneListPresenter(DoneListFragment instance,
      DoneListPresenter doneListPresenter) {
    instance.doneListPresenter = doneListPresenter;
  }
}
