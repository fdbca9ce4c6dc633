/*
 * Declares a fragment-scoped injector, through ContributesAndroidInjector, for each of the two
 * splash fragments.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class SplashModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract SplashSingleImgFragment splashSingleImgFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract SplashViewPagerFragment splashViewPagerFragment();
}
