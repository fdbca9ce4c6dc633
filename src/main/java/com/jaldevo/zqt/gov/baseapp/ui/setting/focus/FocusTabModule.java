package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Declares a fragment-scoped injector for FocusListFragment. Installed in both FocusTabActivity's
 * and FavouriteTabActivity's subcomponents.
 */
@Module
public abstract class FocusTabModule {

    //关注列表
    @FragmentScoped
    @ContributesAndroidInjector
    abstract FocusListFragment focusListFragment();

}
