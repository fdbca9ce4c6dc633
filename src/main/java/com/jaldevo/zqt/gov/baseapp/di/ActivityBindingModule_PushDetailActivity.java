/*
 * Binds a Dagger Android injector for PushDetailActivity: an activity-scoped subcomponent whose
 * builder is stored in the map keyed by activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_PushDetailActivity {

    private ActivityBindingModule_PushDetailActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface PushDetailActivitySubcomponent extends AndroidInjector<PushDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PushDetailActivity> {

        }
    }

    /**
     * The wildcard factory type lets entries for different activities share one map.
     */
    @Binds
    @IntoMap
    @ActivityKey(PushDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PushDetailActivitySubcomponent.Builder builder);
}
