/*
 * Lets SplashSingleImgFragment instances be injected. The nested subcomponent's Builder is bound
 * into the fragment-injector map under the fragment's class, so a DispatchingAndroidInjector can
 * find it. The private constructor keeps this module from being instantiated.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.v4.app.Fragment;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent.class)
public abstract class SplashModule_SplashSingleImgFragment {
    private SplashModule_SplashSingleImgFragment() {}

    @Binds
    @IntoMap
    @FragmentKey(SplashSingleImgFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindAndroidInjectorFactory(SplashSingleImgFragmentSubcomponent.Builder builder);

    @Subcomponent
    @FragmentScoped
    public interface SplashSingleImgFragmentSubcomponent extends AndroidInjector<SplashSingleImgFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SplashSingleImgFragment> {}
    }
}
