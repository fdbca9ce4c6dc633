/*
 * Registers AddOuterActivity with Dagger Android by declaring a per-activity subcomponent and
 * binding its builder, keyed by the activity class, into the injector-factory map that activity
 * injection reads.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module.
 */
@Module(subcomponents = ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddOuterActivity {

    private ActivityBindingModule_AddOuterActivity() {}

    /**
     * It declares no modules of its own, so it sees only its parent's bindings plus the activity.
     */
    @ActivityScoped
    @Subcomponent
    public interface AddOuterActivitySubcomponent extends AndroidInjector<AddOuterActivity> {

        /**
         * The builder is seeded with the activity instance before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddOuterActivity> {

        }
    }

    /**
     * Without this map entry, injecting AddOuterActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddOuterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(AddOuterActivitySubcomponent.Builder builder);
}
