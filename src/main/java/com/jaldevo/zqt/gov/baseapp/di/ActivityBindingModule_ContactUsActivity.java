package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.contact.ContactUsActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.contact.ContactUsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContactUsActivity {

    private ActivityBindingModule_ContactUsActivity() {}

    /**
     * ContactUsModule bindings exist only inside this per-activity graph, so other activities
     * cannot inject them.
     */
    @ActivityScoped
    @Subcomponent(modules = ContactUsModule.class)
    public interface ContactUsActivitySubcomponent extends AndroidInjector<ContactUsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ContactUsActivity> {

        }
    }

    /**
     * Without this map entry, injecting ContactUsActivity throws at runtime because no
     * injector factory is registered for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(ContactUsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ContactUsActivitySubcomponent.Builder builder);
}
