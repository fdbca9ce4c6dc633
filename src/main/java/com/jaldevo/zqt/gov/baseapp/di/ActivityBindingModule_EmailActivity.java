/*
 * Declares the Dagger Android subcomponent for EmailActivity and maps its builder under the
 * activity class, so each injection of that activity builds its own subcomponent.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Installing this module adds the subcomponent as a child of that component.
 */
@Module(subcomponents = ActivityBindingModule_EmailActivity.EmailActivitySubcomponent.class)
public abstract class ActivityBindingModule_EmailActivity {

    private ActivityBindingModule_EmailActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface EmailActivitySubcomponent extends AndroidInjector<EmailActivity> {

        /**
         * Seeded with the EmailActivity being injected before build.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EmailActivity> {

        }
    }

    /**
     * Without this map entry, injecting EmailActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(EmailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(EmailActivitySubcomponent.Builder builder);
}
