/*
 * Builds FavoriteListFragment instances for Dagger. provideInstance creates the fragment and then
 * injects the child fragment injector and the presenter, each fetched from its provider at call
 * time. get and the static create lead to that path, while newFavoriteListFragment returns a bare
 * fragment with nothing injected.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListFragment_Factory implements Factory<FavoriteListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<FavoriteListPresenter> favoriteListPresenterProvider;

  public FavoriteListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FavoriteListPresenter> favoriteListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.favoriteListPresenterProvider = favoriteListPresenterProvider;
  }

  @Override
  public FavoriteListFragment get() {
    return provideInstance(childFragmentInjectorProvider, favoriteListPresenterProvider);
  }

  public static FavoriteListFragment provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FavoriteListPresenter> favoriteListPresenterProvider) {
    FavoriteListFragment instance = new FavoriteListFragment();
    // Field injection runs after construction. The presenter is set through the members injector's
    // static method, so both classes fill the field the same way.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    FavoriteListFragment_MembersInjector.injectFavoriteListPresenter(
        instance, favoriteListPresenterProvider.get());
    return instance;
  }

  public static FavoriteListFragment_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FavoriteListPresenter> favoriteListPresenterProvider) {
    return new FavoriteListFragment_Factory(
        childFragmentInjectorProvider, favoriteListPresenterProvider);
  }

  public static FavoriteListFragment newFavoriteListFragment() {
    return new FavoriteListFragment();
  }
}
