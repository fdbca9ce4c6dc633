/*
 * Gives PerInfoActivity its own Dagger subcomponent and publishes the builder in the
 * activity-keyed factory map so dispatching injection reaches it.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_PerInfoActivity {

    private ActivityBindingModule_PerInfoActivity() {}

    /**
     * There are no extra modules, so injected types resolve from the parent component or the
     * seeded activity instance.
     */
    @ActivityScoped
    @Subcomponent
    public interface PerInfoActivitySubcomponent extends AndroidInjector<PerInfoActivity> {

        /**
         * The builder receives the activity before build and binds it into this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PerInfoActivity> {

        }
    }

    @Binds
    @IntoMap
    @ActivityKey(PerInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(PerInfoActivitySubcomponent.Builder builder);
}
