package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SysSettingModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SystemSettingActivity;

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
@Module(subcomponents = ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent.class)
public abstract class ActivityBindingModule_SystemSettingActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_SystemSettingActivity() {}

    /**
     * Maps SystemSettingActivity to this builder. Without the entry, injecting that activity finds
     * no factory and fails at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(SystemSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SystemSettingActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent(modules = SysSettingModule.class)
    public interface SystemSettingActivitySubcomponent extends
            AndroidInjector<SystemSettingActivity> {

        /**
         * Each builder seeds one SystemSettingActivity. SysSettingModule bindings live only inside
         * that activity-scoped subcomponent, not at application level.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SystemSettingActivity> {
        }
    }
}
