package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a MessageMainFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent.class)
public abstract class UserMainModule_MessageMainFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_MessageMainFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(MessageMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(MessageMainFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface MessageMainFragmentSubcomponent extends AndroidInjector<MessageMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MessageMainFragment> {}
    }
}
