/*
 * Dagger module that registers an injector for FavoriteListFragment. It binds that fragment's
 * subcomponent builder into the fragment-injector map, keyed by the FavoriteListFragment class, so
 * the fragment can be injected through that subcomponent. The subcomponent carries the
 * FragmentScoped scope.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent.class)
public abstract class FavouriteTabModule_FavoriteListFragment {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private FavouriteTabModule_FavoriteListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FavoriteListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FavoriteListFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScoped
  public interface FavoriteListFragmentSubcomponent
      extends AndroidInjector<FavoriteListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoriteListFragment> {}
  }
}
