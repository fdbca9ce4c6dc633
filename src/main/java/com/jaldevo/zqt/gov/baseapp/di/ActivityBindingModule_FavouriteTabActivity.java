/*
 * Registers how Dagger Android injects FavouriteTabActivity: the module declares a child
 * subcomponent, and its builder is bound into the map of injector factories keyed by activity
 * class. Both FavouriteTabModule and FocusTabModule feed this subcomponent, so a type bound in
 * both would be a duplicate-binding compile error.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent.class)
public abstract class ActivityBindingModule_FavouriteTabActivity {

    private ActivityBindingModule_FavouriteTabActivity() {}

    @ActivityScoped
    @Subcomponent(modules = {FavouriteTabModule.class, FocusTabModule.class})
    public interface FavouriteTabActivitySubcomponent extends AndroidInjector<FavouriteTabActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FavouriteTabActivity> {

        }
    }

    /**
     * The map key must match the activity's class exactly, because the dispatching injector looks
     * up the factory by that class.
     */
    @Binds
    @IntoMap
    @ActivityKey(FavouriteTabActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(FavouriteTabActivitySubcomponent.Builder builder);
}
