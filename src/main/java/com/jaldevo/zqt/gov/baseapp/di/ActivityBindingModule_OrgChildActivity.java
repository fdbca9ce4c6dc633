/*
 * Makes OrgChildActivity injectable: Dagger generates the subcomponent declared here and maps its
 * builder under the activity's class for dispatching injection.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.orgstructure.OrgChildActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here attaches it to whichever component installs this module.
 */
@Module(subcomponents = ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrgChildActivity {

    private ActivityBindingModule_OrgChildActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface OrgChildActivitySubcomponent extends AndroidInjector<OrgChildActivity> {

        /**
         * The body is empty because the inherited builder's seed and build steps are all Dagger
         * needs.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgChildActivity> {

        }
    }

    @Binds
    @IntoMap
    @ActivityKey(OrgChildActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OrgChildActivitySubcomponent.Builder builder);
}
