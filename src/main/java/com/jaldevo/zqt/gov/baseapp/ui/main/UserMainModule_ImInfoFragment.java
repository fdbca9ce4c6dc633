package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqtcompany.chat.im.ImInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a ImInfoFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent.class)
public abstract class UserMainModule_ImInfoFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_ImInfoFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(ImInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ImInfoFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface ImInfoFragmentSubcomponent extends AndroidInjector<ImInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ImInfoFragment> {}
    }
}
