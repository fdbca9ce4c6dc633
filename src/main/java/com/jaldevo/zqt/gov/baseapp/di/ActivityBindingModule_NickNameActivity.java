/*
 * Supplies the Dagger Android injector for NickNameActivity by declaring an activity-scoped
 * subcomponent and registering its builder in the factory map keyed by activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent.class)
public abstract class ActivityBindingModule_NickNameActivity {

    private ActivityBindingModule_NickNameActivity() {}

    /**
     * It carries no modules of its own, so anything the activity injects must come from the parent
     * graph or the seeded activity.
     */
    @ActivityScoped
    @Subcomponent
    public interface NickNameActivitySubcomponent extends AndroidInjector<NickNameActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NickNameActivity> {

        }
    }

    /**
     * The key and the injector's type must name the same activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(NickNameActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(NickNameActivitySubcomponent.Builder builder);
}
