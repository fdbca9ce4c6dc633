/*
 * Hooks OuterActivity into Dagger Android injection by pairing an activity-scoped subcomponent
 * with a map entry keyed by the activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.outercontact.OuterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_OuterActivity.OuterActivitySubcomponent.class)
public abstract class ActivityBindingModule_OuterActivity {

    /**
     * The constructor is private because the abstract module only holds binding declarations.
     */
    private ActivityBindingModule_OuterActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface OuterActivitySubcomponent extends AndroidInjector<OuterActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OuterActivity> {

        }
    }

    /**
     * Exposes the subcomponent builder as the generic factory that the dispatching injector calls.
     */
    @Binds
    @IntoMap
    @ActivityKey(OuterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(OuterActivitySubcomponent.Builder builder);
}
