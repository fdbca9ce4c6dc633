/*
 * Declares the injection path for OrgMainActivity: the parent component creates this subcomponent
 * from the builder bound into the activity factory map, then injects the activity's members.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent.class)
public abstract class ActivityBindingModule_OrgMainActivity {

    private ActivityBindingModule_OrgMainActivity() {}

    /**
     * Without modules, only parent bindings and the seeded activity are available here.
     */
    @ActivityScoped
    @Subcomponent
    public interface OrgMainActivitySubcomponent extends AndroidInjector<OrgMainActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrgMainActivity> {

        }
    }

    /**
     * A second entry with the same key would fail as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrgMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OrgMainActivitySubcomponent.Builder builder);
}
