/*
 * Makes CallBackActivity injectable by Dagger Android: a subcomponent for that activity is
 * declared here, and its builder is entered into the class-keyed factory map used at injection
 * time.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Installing this module gives the installing component this subcomponent as a child.
 */
@Module(subcomponents = ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent.class)
public abstract class ActivityBindingModule_CallBackActivity {

    private ActivityBindingModule_CallBackActivity() {}

    /**
     * No modules are listed, so only the parent graph's bindings and the activity reach it.
     */
    @ActivityScoped
    @Subcomponent
    public interface CallBackActivitySubcomponent extends AndroidInjector<CallBackActivity> {

        /**
         * The activity instance is seeded into this builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CallBackActivity> {

        }
    }

    /**
     * Without this map entry, injecting CallBackActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(CallBackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(CallBackActivitySubcomponent.Builder builder);
}
