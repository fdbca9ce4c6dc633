package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdActivity;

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
@Module(subcomponents = ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent.class)
public abstract class ActivityBindingModule_UpdatePwdActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_UpdatePwdActivity() {
    }

    /**
     * Maps UpdatePwdActivity to this builder. Without the entry, injecting that activity finds no
     * factory and fails at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(UpdatePwdActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(UpdatePwdActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent
    public interface UpdatePwdActivitySubcomponent extends
            AndroidInjector<UpdatePwdActivity> {

        /**
         * Each builder seeds one UpdatePwdActivity before its fields are injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UpdatePwdActivity> {
        }
    }
}
