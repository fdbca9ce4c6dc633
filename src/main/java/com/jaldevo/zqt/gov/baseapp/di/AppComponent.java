/*
 * Declares the root Dagger graph that injects the application, joining the context binding,
 * storage and networking providers, per-activity injector bindings and Android support injection.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Application;

import com.jaldevo.zqt.gov.baseapp.ZqtApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class,
        AppModule.class,
        ActivityBindingModule.class,
        AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<ZqtApplication> {

    @Component.Builder
    interface Builder {

        /**
         * Supplies the Application instance that the graph binds as Context, so it must be set
         * before build().
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
