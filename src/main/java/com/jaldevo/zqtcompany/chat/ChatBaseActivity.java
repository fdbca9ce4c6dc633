/*
 * Base activity for the chat screens. On creation it locks portrait orientation, inflates the
 * layout the subclass names, binds views with ButterKnife and switches to a light status bar on
 * white. Subclasses supply layoutID and may override the empty register and unRegister hooks,
 * which run at creation, state save and restore, and destruction. One loading dialog is kept in a
 * field so that showProgress and dismissProgress work as a pair.
 */
package com.jaldevo.zqtcompany.chat;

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

public abstract class ChatBaseActivity extends DaggerAppCompatActivity implements IRegister, BaseView {
    /**
     * Null whenever no dialog is showing: showProgress builds one only while this is null, and
     * dismissProgress sets it back to null.
     */
    private ZLoadingDialog progressDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.gotoSplashActivity(savedInstanceState, this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view has to be set before ButterKnife.bind, which looks up the annotated
        // views inside it.
        setContentView(layoutID());
        register();
        ButterKnife.bind(this);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // register runs here, in onRestoreInstanceState and in onCreate, so an override can be
        // called more than once on one instance and must tolerate repeats.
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
        // Hook for subclasses to undo what register set up; it runs after the superclass teardown
        // has finished.
        unRegister();
    }

    @Override
    public void register() {

    }

    @Override
    public void unRegister() {

    }

    public abstract int layoutID();

    @Override
    public void showProgress() {
        // Further calls while a dialog is up do nothing, so overlapping loads share a single
        // dialog until dismissProgress clears the field.
        if (progressDialog ==null){
            progressDialog = new ZLoadingDialog(this);
            progressDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    //设置类型
                    .setHintText("加载中……")
                    //提示文字颜色
                    .setHintTextColor(Color.WHITE)
                    //点击屏幕是否消失
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.parseColor("#cc111111")) //背景色
                    .show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
