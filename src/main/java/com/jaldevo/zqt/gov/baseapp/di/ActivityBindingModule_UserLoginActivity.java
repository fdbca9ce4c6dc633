package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;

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
@Module(subcomponents = ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserLoginActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_UserLoginActivity() {
    }

    /**
     * Maps UserLoginActivity to this builder. Without the entry, injecting that activity finds no
     * factory and fails at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(UserLoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(UserLoginActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent
    public interface UserLoginActivitySubcomponent extends
            AndroidInjector<UserLoginActivity> {

        /**
         * Each builder seeds one UserLoginActivity before its fields are injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserLoginActivity> {
        }
    }
}
