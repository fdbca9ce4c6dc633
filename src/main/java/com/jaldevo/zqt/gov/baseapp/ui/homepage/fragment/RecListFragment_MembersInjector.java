/*
 * Fills the injectable fields of a RecListFragment that already exists, such as one the framework
 * created rather than the factory. injectMembers sets the child fragment injector first and then
 * the package-visible recListPresenter field. The static injectRecListPresenter lets the factory
 * set only the presenter.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RecListFragment_MembersInjector implements MembersInjector<RecListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<RecListPresenter> recListPresenterProvider;

  public RecListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecListPresenter> recListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.recListPresenterProvider = recListPresenterProvider;
  }

  /**
   * Wraps the two providers in a new injector; they are read only when injectMembers runs.
   */
  public static MembersInjector<RecListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<RecListPresenter> recListPresenterProvider) {
    return new RecListFragment_MembersInjector(
        childFragmentInjectorProvider, recListPresenterProvider);
  }

  @Override
  public void injectMembers(RecListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // A direct field write works because the fragment's field is package-visible and this class
    // shares its package.
    instance.recListPresenter = recListPresenterProvider.get();
  }

  public static void injectRecListPresenter(
      RecListFragment instance, RecListPresenter recListPresenter) {
    instance.recListPresenter = recListPresenter;
  }
}
