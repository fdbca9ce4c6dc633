package com.jaldevo.zqt.gov.baseapp.ui.main;

import com.jaldevo.zqt.gov.baseapp.di.FragmentScoped;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment;
import com.jaldevo.zqtcompany.chat.im.ImInfoFragment;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment;
import com.jaldevo.zqtcompany.chat.push.PushInfoFragment;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Declares a fragment-scoped injector for each fragment hosted in UserMainActivity: the five
 * tabs and the fragments nested inside them.
 */
@Module
public abstract class UserMainModule {

    //我的
    @FragmentScoped
    @ContributesAndroidInjector
    abstract SettingMainFragment settingMainFragment();

    //首页
    @FragmentScoped
    @ContributesAndroidInjector
    abstract HomeMainFragment homeMainFragment();

    //应用
    @FragmentScoped
    @ContributesAndroidInjector
    abstract AppMainFragment appMainFragment();

    //通讯录
    @FragmentScoped
    @ContributesAndroidInjector
    abstract ContactMainFragment contactMainFragment();

    //消息
    @FragmentScoped
    @ContributesAndroidInjector
    abstract MessageMainFragment messageMainFragment();

    //推送消息列表
    @FragmentScoped
    @ContributesAndroidInjector
    abstract PushInfoFragment pushInfoFragment();

    //IM会话
    @FragmentScoped
    @ContributesAndroidInjector
    abstract ImInfoFragment imInfoFragment();

    //首页资讯列表
    @FragmentScoped
    @ContributesAndroidInjector
    abstract RecListFragment recListFragment();

    //待办
    @FragmentScoped
    @ContributesAndroidInjector
    abstract TodoListFragment todoListFragment();

    //已办
    @FragmentScoped
    @ContributesAndroidInjector
    abstract DoneListFragment doneListFragment();
}
