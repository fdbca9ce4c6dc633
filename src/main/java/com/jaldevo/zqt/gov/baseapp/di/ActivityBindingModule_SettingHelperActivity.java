/*
 * Makes SettingHelperActivity injectable by Dagger Android: the module installs an activity-scoped
 * subcomponent and stores its builder in the injector factory map under the activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingHelperActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent.class)
public abstract class ActivityBindingModule_SettingHelperActivity {

    private ActivityBindingModule_SettingHelperActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface SettingHelperActivitySubcomponent extends AndroidInjector<SettingHelperActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SettingHelperActivity> {

        }
    }

    /**
     * The builder is bound as a factory so the dispatching injector can create the subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(SettingHelperActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SettingHelperActivitySubcomponent.Builder builder);
}
