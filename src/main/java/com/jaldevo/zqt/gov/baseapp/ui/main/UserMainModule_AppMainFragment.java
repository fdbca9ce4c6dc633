package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a AppMainFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_AppMainFragment.AppMainFragmentSubcomponent.class)
public abstract class UserMainModule_AppMainFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_AppMainFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(AppMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(AppMainFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface AppMainFragmentSubcomponent extends AndroidInjector<AppMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppMainFragment> {}
    }
}
