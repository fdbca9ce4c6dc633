/*
 * Makes QrCodeActivity injectable through a subcomponent assembled from QrCodeModule, whose
 * builder is entered into the injector factory map keyed by activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent.class)
public abstract class ActivityBindingModule_QrCodeActivity {

    private ActivityBindingModule_QrCodeActivity() {}

    @ActivityScoped
    @Subcomponent(modules = QrCodeModule.class)
    public interface QrCodeActivitySubcomponent extends AndroidInjector<QrCodeActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QrCodeActivity> {

        }
    }

    /**
     * Dagger checks at compile time that the builder is assignable to the factory type.
     */
    @Binds
    @IntoMap
    @ActivityKey(QrCodeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(QrCodeActivitySubcomponent.Builder builder);
}
