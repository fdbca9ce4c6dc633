/*
 * Declares the Dagger Android injection route for SearchOuterActivity: a child subcomponent plus a
 * map entry, keyed by the activity class, that exposes its builder as the factory.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.outercontact.SearchOuterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent.class)
public abstract class ActivityBindingModule_SearchOuterActivity {

    /**
     * The private constructor blocks instantiation; Dagger reads only the abstract declarations.
     */
    private ActivityBindingModule_SearchOuterActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface SearchOuterActivitySubcomponent extends AndroidInjector<SearchOuterActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchOuterActivity> {

        }
    }

    @Binds
    @IntoMap
    @ActivityKey(SearchOuterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchOuterActivitySubcomponent.Builder builder);
}
