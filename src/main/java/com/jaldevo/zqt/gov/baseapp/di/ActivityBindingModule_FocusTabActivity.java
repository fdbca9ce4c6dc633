/*
 * Lets Dagger Android inject FocusTabActivity through its own subcomponent, built from
 * FocusTabModule and scoped by ActivityScoped.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent.class)
public abstract class ActivityBindingModule_FocusTabActivity {

    private ActivityBindingModule_FocusTabActivity() {}

    @ActivityScoped
    @Subcomponent(modules = FocusTabModule.class)
    public interface FocusTabActivitySubcomponent extends AndroidInjector<FocusTabActivity> {

        /**
         * The inherited builder takes the activity instance as its seed, so the activity itself
         * can be injected inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FocusTabActivity> {

        }
    }

    /**
     * Adds the builder under FocusTabActivity's key; without this entry, injecting that activity
     * fails because no factory is found.
     */
    @Binds
    @IntoMap
    @ActivityKey(FocusTabActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(FocusTabActivitySubcomponent.Builder builder);
}
