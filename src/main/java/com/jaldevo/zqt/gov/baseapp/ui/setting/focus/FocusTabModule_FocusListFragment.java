package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts the FocusListFragment subcomponent factory into the fragment injector map, keyed by the
 * fragment class.
 */
@Module(subcomponents = FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.class)
public abstract class FocusTabModule_FocusListFragment {
  /**
   * Holds only abstract binding declarations and is never instantiated.
   */
  private FocusTabModule_FocusListFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(FocusListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FocusListFragmentSubcomponent.Builder builder);

  /**
   * Each injected FocusListFragment gets its own subcomponent, so fragment-scoped bindings are
   * shared only within that one fragment.
   */
  @Subcomponent
  @FragmentScoped
  public interface FocusListFragmentSubcomponent extends AndroidInjector<FocusListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FocusListFragment> {}
  }
}
