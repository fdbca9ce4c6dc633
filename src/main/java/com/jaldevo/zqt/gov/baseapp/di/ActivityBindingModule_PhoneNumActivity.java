/*
 * Registers injection for PhoneNumActivity through a subcomponent built with PhoneNumModule and
 * keyed in the activity factory map by the activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent.class)
public abstract class ActivityBindingModule_PhoneNumActivity {

    private ActivityBindingModule_PhoneNumActivity() {}

    @ActivityScoped
    @Subcomponent(modules = PhoneNumModule.class)
    public interface PhoneNumActivitySubcomponent extends AndroidInjector<PhoneNumActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PhoneNumActivity> {

        }
    }

    /**
     * Renaming or moving the activity class changes the key, and the change must be matched here.
     */
    @Binds
    @IntoMap
    @ActivityKey(PhoneNumActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PhoneNumActivitySubcomponent.Builder builder);
}
