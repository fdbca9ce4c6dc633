/*
 * Provides the Dagger Android injector entry for SearchAppActivity, pairing an activity-scoped
 * subcomponent with a factory map binding keyed by the activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent.class)
public abstract class ActivityBindingModule_SearchAppActivity {

    private ActivityBindingModule_SearchAppActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface SearchAppActivitySubcomponent extends AndroidInjector<SearchAppActivity> {

        /**
         * The generated builder implementation seeds the activity and returns the subcomponent as
         * its injector.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchAppActivity> {

        }
    }

    /**
     * Lookup is by exact class, so a subclass of SearchAppActivity would need its own entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchAppActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchAppActivitySubcomponent.Builder builder);
}
