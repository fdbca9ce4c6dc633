package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a RecListFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_RecListFragment.RecListFragmentSubcomponent.class)
public abstract class UserMainModule_RecListFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_RecListFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(RecListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(RecListFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface RecListFragmentSubcomponent extends AndroidInjector<RecListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RecListFragment> {}
    }
}
