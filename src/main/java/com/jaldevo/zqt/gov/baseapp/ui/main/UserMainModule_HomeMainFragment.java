package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a HomeMainFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent.class)
public abstract class UserMainModule_HomeMainFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_HomeMainFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(HomeMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(HomeMainFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface HomeMainFragmentSubcomponent extends AndroidInjector<HomeMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeMainFragment> {}
    }
}
