package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule;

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
@Module(subcomponents = ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserMainActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_UserMainActivity() {
    }

    /**
     * Maps UserMainActivity to this builder. Without the entry, injecting that activity finds no
     * factory and fails at runtime.
     */
    @Binds
    @IntoMap
    @ActivityKey(UserMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(UserMainActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent(modules = UserMainModule.class)
    public interface UserMainActivitySubcomponent extends
            AndroidInjector<UserMainActivity> {

        /**
         * Each builder seeds one UserMainActivity. UserMainModule bindings exist only inside that
         * activity-scoped subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserMainActivity> {
        }
    }
}
