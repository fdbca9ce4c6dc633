package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqtcompany.chat.push.PushInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a PushInfoFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent.class)
public abstract class UserMainModule_PushInfoFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_PushInfoFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(PushInfoFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(PushInfoFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface PushInfoFragmentSubcomponent extends AndroidInjector<PushInfoFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PushInfoFragment> {}
    }
}
