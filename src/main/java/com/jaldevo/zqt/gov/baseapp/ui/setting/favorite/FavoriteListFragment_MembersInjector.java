/*
 * Injects an existing FavoriteListFragment. injectMembers first sets the child fragment injector
 * through the base fragment's injector, then assigns the presenter field directly. Each call
 * fetches new values from both providers. injectFavoriteListPresenter is static, so the factory
 * also uses it when it builds a fragment.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class FavoriteListFragment_MembersInjector
    implements MembersInjector<FavoriteListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<FavoriteListPresenter> favoriteListPresenterProvider;

  public FavoriteListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FavoriteListPresenter> favoriteListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.favoriteListPresenterProvider = favoriteListPresenterProvider;
  }

  public static MembersInjector<FavoriteListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<FavoriteListPresenter> favoriteListPresenterProvider) {
    return new FavoriteListFragment_MembersInjector(
        childFragmentInjectorProvider, favoriteListPresenterProvider);
  }

  @Override
  public void injectMembers(FavoriteListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectFavoriteListPresenter(instance, favoriteListPresenterProvider.get());
  }

  public static void injectFavoriteListPresenter(
      FavoriteListFragment instance, FavoriteListPresenter favoriteListPresenter) {
    // A direct field write, so the presenter field must stay non-private and in this package.
    instance.favoriteListPresenter = favoriteListPresenter;
  }
}
