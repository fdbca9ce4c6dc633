/*
 * Base activity for the contact screens: it locks portrait orientation, inflates the layout a
 * subclass names, binds views and sets a light white status bar. Subclasses override register and
 * unRegister. register runs in onCreate and again around state save and restore, and unRegister
 * runs after destroy. showProgress and dismissProgress share one lazily built loading dialog, so
 * the activity shows at most one at a time.
 */
package com.jaldevo.zqtcompany.contact;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IRegister;
import com.jaldevo.lib.base.util.AppUtils;
import com.jaldevo.lib.base.util.status.Eyes;
import com.jaldevo.lib.base.view.progressdialog.ZLoadingDialog;
import com.jaldevo.lib.base.view.progressdialog.Z_TYPE;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class ContactBaseActivity extends DaggerAppCompatActivity
        implements IRegister, BaseView {

    private ZLoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate comes first because the Dagger base class injects this activity there, so
        // injected fields are already set before the steps below run.
        super.onCreate(savedInstanceState);
        AppUtils.gotoSplashActivity(savedInstanceState, this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setContentView must come before ButterKnife.bind, which looks up views in the content
        // layout. register runs before the bind, so an override of register cannot rely on bound
        // views.
        setContentView(layoutID());
        register();
        ButterKnife.bind(this);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // register is run again before the superclass saves state.
        register();
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        register();
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unRegister runs only after the superclass has finished its own destroy work.
        unRegister();
    }

    /**
     * @return 返回view
     */
    public abstract int layoutID();

    /**
     * recover the register
     */
    @Override
    public void register() {
    }

    /**
     * unregister the register
     */
    @Override
    public void unRegister() {
    }

    @Override
    public void showProgress() {
        // A dialog is built only when none exists, so repeated calls while one is showing do
        // nothing.
        if (progressDialog == null) {
            progressDialog = new ZLoadingDialog(this);
            // Z_TYPE.valueOf throws IllegalArgumentException if the name matches no constant.
            progressDialog
                    .setLoadingBuilder(Z_TYPE.valueOf("ROTATE_CIRCLE"))//设置类型
                    .setHintText("加载中……")
                    .setHintTextColor(Color.WHITE)
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.parseColor("#cc111111")) // 设置背景色
                    .show();
        }
    }

    /**
     * dismiss the progress dialog
     */
    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets the next showProgress build and show a fresh dialog.
            progressDialog = null;
        }
    }

}
