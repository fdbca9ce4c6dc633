package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashModule;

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
@Module(subcomponents = ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_SplashActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_SplashActivity() {
    }

    /**
     * Maps SplashActivity to this builder. The key must be the exact activity class, because a
     * subclass gets no entry from this line.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent(modules = SplashModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        /**
         * Each builder seeds one SplashActivity. SplashModule bindings exist only inside that
         * activity-scoped subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
