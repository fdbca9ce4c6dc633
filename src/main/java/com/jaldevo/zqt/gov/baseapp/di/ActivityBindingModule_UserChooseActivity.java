package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.contactchoose.UserChooseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * This module maps an activity to its subcomponent so we don't have to
 * do it manually every time.
 */
@Module(subcomponents = ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent.class)
public abstract class ActivityBindingModule_UserChooseActivity {

    /**
     * The private constructor keeps this module from being created; it is only read for its
     * annotations.
     */
    private ActivityBindingModule_UserChooseActivity() {}

    /**
     * The key is the UserChooseActivity class from its own package. Moving or renaming that class
     * breaks this mapping.
     */
    @Binds
    @IntoMap
    @ActivityKey(UserChooseActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(UserChooseActivitySubcomponent.Builder builder);


    /**
     * This is the subcomponent that dagger will create for you automatically.
     */
    @ActivityScoped
    @Subcomponent
    public interface UserChooseActivitySubcomponent extends AndroidInjector<UserChooseActivity> {

        /**
         * Each builder seeds one UserChooseActivity before its fields are injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserChooseActivity> {
        }
    }
}
