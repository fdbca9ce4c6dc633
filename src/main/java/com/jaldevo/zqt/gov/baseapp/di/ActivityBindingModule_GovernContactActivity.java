/*
 * Binds an injector factory for GovernContactActivity, which lives in a separate company package,
 * into the activity-keyed map used by Dagger Android.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.company.GovernContactActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent.class)
public abstract class ActivityBindingModule_GovernContactActivity {

    /**
     * The private constructor stops the module from being instantiated; Dagger only reads its
     * abstract binding.
     */
    private ActivityBindingModule_GovernContactActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface GovernContactActivitySubcomponent extends AndroidInjector<GovernContactActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GovernContactActivity> {

        }
    }

    @Binds
    @IntoMap
    @ActivityKey(GovernContactActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(GovernContactActivitySubcomponent.Builder builder);
}
