/*
 * Hooks SearchOrgActivity into Dagger Android injection through a dedicated subcomponent, whose
 * builder is mapped under the activity's class for dispatching lookup.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.orgstructure.SearchOrgActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent.class)
public abstract class ActivityBindingModule_SearchOrgActivity {

    private ActivityBindingModule_SearchOrgActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface SearchOrgActivitySubcomponent extends AndroidInjector<SearchOrgActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchOrgActivity> {

        }
    }

    /**
     * If this entry is absent from the installed component, injecting the activity fails at
     * runtime because no factory is found.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchOrgActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(SearchOrgActivitySubcomponent.Builder builder);
}
