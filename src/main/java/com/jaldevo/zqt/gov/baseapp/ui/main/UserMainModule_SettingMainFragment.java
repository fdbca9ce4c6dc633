package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a SettingMainFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent.class)
public abstract class UserMainModule_SettingMainFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_SettingMainFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(SettingMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SettingMainFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface SettingMainFragmentSubcomponent extends AndroidInjector<SettingMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingMainFragment> {}
    }
}
