/*
 * Wires MemberDetailsActivity into Dagger Android: its subcomponent builder becomes the map value
 * for the activity's class key.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent.class)
public abstract class ActivityBindingModule_MemberDetailsActivity {

    private ActivityBindingModule_MemberDetailsActivity() {}

    /**
     * Bindings marked with this scope are created once per subcomponent instance and reused within
     * it.
     */
    @ActivityScoped
    @Subcomponent
    public interface MemberDetailsActivitySubcomponent extends AndroidInjector<MemberDetailsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MemberDetailsActivity> {

        }
    }

    /**
     * Binds only upcasts the builder to the factory type and adds no runtime wrapper.
     */
    @Binds
    @IntoMap
    @ActivityKey(MemberDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(MemberDetailsActivitySubcomponent.Builder builder);
}
