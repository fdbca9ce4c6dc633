/*
 * Declares an injector subcomponent for AppEditorActivity and maps its builder under that activity
 * class, so Dagger Android can build a fresh subcomponent each time the activity is injected.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent becomes a child of the component that installs this module.
 */
@Module(subcomponents = ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent.class)
public abstract class ActivityBindingModule_AppEditorActivity {

    /**
     * Dagger only reads this abstract module; it is never instantiated.
     */
    private ActivityBindingModule_AppEditorActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface AppEditorActivitySubcomponent extends AndroidInjector<AppEditorActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppEditorActivity> {

        }
    }

    /**
     * Without this map entry, injecting AppEditorActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(AppEditorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(AppEditorActivitySubcomponent.Builder builder);
}
