package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingLocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps an activity to its subcomponent so we don't have to
 * do it manually every time.
 */
@Module(subcomponents = ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingLocationActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_SettingLocationActivity() {
    }

    /**
     * Puts this builder into the activity-keyed injector map. Without the entry, injecting
     * SettingLocationActivity finds no factory for its class and fails at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(SettingLocationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SettingLocationActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent
    public interface SettingLocationActivitySubcomponent extends
            AndroidInjector<SettingLocationActivity> {

        /**
         * The builder seeds the activity instance into the subcomponent before injection.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingLocationActivity> {
        }
    }
}
