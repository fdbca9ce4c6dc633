/*
 * Registers SearchGlobalActivity for Dagger Android injection: the subcomponent declared below is
 * created through the builder bound into the activity-keyed factory map.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.main.SearchGlobalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Any component installing this module gains the subcomponent as a child and receives its map
 * entry.
 */
@Module(subcomponents = ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent.class)
public abstract class ActivityBindingModule_SearchGlobalActivity {

    private ActivityBindingModule_SearchGlobalActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface SearchGlobalActivitySubcomponent extends AndroidInjector<SearchGlobalActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchGlobalActivity> {

        }
    }

    @Binds
    @IntoMap
    @ActivityKey(SearchGlobalActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchGlobalActivitySubcomponent.Builder builder);
}
