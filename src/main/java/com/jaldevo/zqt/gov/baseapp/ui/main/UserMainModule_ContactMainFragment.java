package com.jaldevo.zqt.gov.baseapp.ui.main;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Puts this subcomponent's builder into the map keyed by fragment class. The dispatching injector
 * of UserMainActivity uses that map when a ContactMainFragment requests injection.
 */
@dagger.Module(subcomponents = UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent.class)
public abstract class UserMainModule_ContactMainFragment {
    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private UserMainModule_ContactMainFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(ContactMainFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(ContactMainFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface ContactMainFragmentSubcomponent extends AndroidInjector<ContactMainFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ContactMainFragment> {}
    }
}
