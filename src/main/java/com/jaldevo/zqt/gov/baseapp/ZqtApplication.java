package com.jaldevo.zqt.gov.baseapp;

import com.blankj.utilcode.util.Utils;
import com.jaldevo.zqt.common.db.DBConstants;
import com.jaldevo.zqt.common.db.DBHelper;
import com.jaldevo.zqt.common.db.push.CurrentPushParams;
import com.jaldevo.zqt.gov.baseapp.di.DaggerAppComponent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The app: builds the Dagger graph that injects every activity, sets up the util library,
 * opens the local database before any screen reads it and registers with push, keeping the
 * device token that the login sends.
 */
public class ZqtApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        //打开本地数据库
        DBConstants.createBriteDatabase(new DBHelper(this));
        //注册推送，保存设备号
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                CurrentPushParams.getCurrentPushParams().saveDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
