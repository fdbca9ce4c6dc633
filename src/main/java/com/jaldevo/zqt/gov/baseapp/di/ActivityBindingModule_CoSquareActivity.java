/*
 * Gives CoSquareActivity its own Dagger Android subcomponent and adds that subcomponent's builder,
 * keyed by the activity class, to the map of injector factories.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.cosquare.CoSquareActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here attaches it to the component installing this module.
 */
@Module(subcomponents = ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent.class)
public abstract class ActivityBindingModule_CoSquareActivity {

    private ActivityBindingModule_CoSquareActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface CoSquareActivitySubcomponent extends AndroidInjector<CoSquareActivity> {

        /**
         * The builder takes the activity as its seed instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CoSquareActivity> {

        }
    }

    /**
     * Without this map entry, injecting CoSquareActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(CoSquareActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(CoSquareActivitySubcomponent.Builder builder);
}
