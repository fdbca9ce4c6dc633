/*
 * Adds the Dagger Android injector for SearchInfoActivity, from the chat push search package, as
 * an activity-scoped subcomponent reachable through the factory map keyed by activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.chat.push.search.SearchInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_SearchInfoActivity {

    private ActivityBindingModule_SearchInfoActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface SearchInfoActivitySubcomponent extends AndroidInjector<SearchInfoActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchInfoActivity> {

        }
    }

    /**
     * Dagger generates the builder instance that this binding returns.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchInfoActivitySubcomponent.Builder builder);
}
