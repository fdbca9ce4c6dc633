package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a DoneListFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_DoneListFragment.DoneListFragmentSubcomponent.class)
public abstract class UserMainModule_DoneListFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_DoneListFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(DoneListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(DoneListFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface DoneListFragmentSubcomponent extends AndroidInjector<DoneListFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DoneListFragment> {}
    }
}
