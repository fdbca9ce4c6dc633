package com.jaldevo.zqt.gov.baseapp;

import com.blankj.utilcode.util.Utils;
import com.jaldevo.zqt.common.db.DBConstants;
import com.jaldevo.zqt.common.db.DBHelper;
import com.jaldevo.zqt.gov.baseapp.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The app: builds the Dagger graph that injects every activity, sets up the util library and
 * opens the local database before any screen reads it.
 */
public class ZqtApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        //打开本地数据库
        DBConstants.createBriteDatabase(new DBHelper(this));
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
