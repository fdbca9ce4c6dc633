package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Application;
import android.content.Context;

import dagger.Binds;
import dagger.Module;

/**
 * This is a Dagger module. We use this to bind our Application class as a Context in the AppComponent.
 */

@Module
public abstract class ApplicationModule {

    /**
     * Anything that asks for Context receives the Application given to AppComponent's builder.
     */
    @Binds
    abstract Context bindContext(Application application);
}
