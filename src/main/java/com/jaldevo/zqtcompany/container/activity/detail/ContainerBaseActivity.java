/*
 * Base activity that fixes portrait orientation, inflates the layout a subclass names, runs its
 * register hook, binds views and tints the status bar white. It also offers a loading dialog that
 * is built on first use and reused afterwards. Subclasses supply layoutID() and may override
 * register() and unRegister().
 */
package com.jaldevo.zqtcompany.container.activity.detail;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.jaldevo.zqtcompany.common.BaseView;
import com.jaldevo.zqtcompany.common.IRegister;
import com.jaldevo.zqtcompany.common.util.status.Eyes;
import com.jaldevo.zqtcompany.common.view.progressdialog.ZLoadingDialog;
import com.jaldevo.zqtcompany.common.view.progressdialog.Z_TYPE;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class ContainerBaseActivity extends DaggerAppCompatActivity implements IRegister, BaseView {

    private ZLoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 禁止横竖屏切换
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Setting the content view first lets register() and the ButterKnife binding find the
        // views.
        setContentView(layoutID());
        register();
        // must be after setContentView()
        ButterKnife.bind(this);
        Eyes.setStatusBarLightMode(this, Color.WHITE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // register() also runs on save and restore, so an override may run more than once per
        // instance and should tolerate repeats.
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
        // unRegister() runs only after super.onDestroy() has finished.
        unRegister();
    }

    public abstract int layoutID();

    /**
     * Empty default hooks, so subclasses override only what they need.
     */
    @Override
    public void register() {
    }

    @Override
    public void unRegister() {
    }

    @Override
    public void showProgress() {
        // The first call builds and shows the dialog; later calls just reshow it.
        if (progressDialog == null) {
            progressDialog = new ZLoadingDialog(this);
            progressDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setHintText("加载中……")
                    .setHintTextColor(Color.WHITE)
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                    .show();
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        // Calling this before any showProgress() does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
