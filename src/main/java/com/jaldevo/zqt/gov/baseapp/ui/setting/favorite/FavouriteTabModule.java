/*
 * Dagger module that gives FavoriteListFragment its own fragment-scoped injector through the
 * abstract method below.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FavouriteTabModule {

    //收藏列表
    @FragmentScoped
    @ContributesAndroidInjector
    abstract FavoriteListFragment favoriteListFragment();


}
