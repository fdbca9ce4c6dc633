/*
 * Wires ScanQrDetailActivity, from the outer-contact scanning package, into Dagger Android by
 * declaring its subcomponent and mapping its builder under the activity class.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;

import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_ScanQrDetailActivity {

    /**
     * The private constructor prevents creating the module; only its abstract binding is used.
     */
    private ActivityBindingModule_ScanQrDetailActivity() {}

    @ActivityScoped
    @Subcomponent
    public interface ScanQrDetailActivitySubcomponent extends AndroidInjector<ScanQrDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ScanQrDetailActivity> {

        }
    }

    @Binds
    @IntoMap
    @ActivityKey(ScanQrDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(ScanQrDetailActivitySubcomponent.Builder builder);
}
