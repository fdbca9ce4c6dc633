/*
 * Lets Dagger Android inject CompanySearchActivity by declaring a subcomponent for it and putting
 * that subcomponent's builder into the injector-factory map under the activity's class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent belongs to whichever component includes this module.
 */
@Module(subcomponents = ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent.class)
public abstract class ActivityBindingModule_CompanySearchActivity {

    /**
     * Never instantiated; Dagger reads only the abstract binding.
     */
    private ActivityBindingModule_CompanySearchActivity() {}

    /**
     * With no modules of its own it can inject only what the parent graph provides and the
     * activity itself.
     */
    @ActivityScoped
    @Subcomponent
    public interface CompanySearchActivitySubcomponent extends AndroidInjector<CompanySearchActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CompanySearchActivity> {

        }
    }

    /**
     * Without this map entry, injecting CompanySearchActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(CompanySearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(CompanySearchActivitySubcomponent.Builder builder);
}
