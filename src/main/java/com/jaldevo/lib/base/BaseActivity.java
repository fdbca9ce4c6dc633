/*
 * Gives every screen the same setup: onCreate sets the layout from layoutID(), then calls
 * register() so a subclass can attach its presenters, then binds views. onDestroy dismisses any
 * loading dialog, runs the platform teardown and finally calls unRegister(). showProgress and
 * dismissProgress share the progressDialog field, which holds the dialog from one until the other
 * clears it.
 */
package com.jaldevo.lib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaldevo.lib.base.view.progressdialog.ZLoadingDialog;
import com.jaldevo.lib.base.view.progressdialog.Z_TYPE;

import butterknife.ButterKnife;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the app's screens: sets layoutID(), attaches presenters through register() before the
 * subclass's onCreate goes on, binds views, and detaches in onDestroy.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity implements IRegister, BaseView {

    private ZLoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutID() must return a layout resource, because everything after this line looks up
        // views in it.
        setContentView(layoutID());
        register();
        // ButterKnife looks up views in the content view, so binding has to come after
        // setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the window goes away keeps it from being left attached to a
        // destroyed activity.
        dismissProgress();
        super.onDestroy();
        unRegister();
    }

    public abstract int layoutID();

    @Override
    public void register() {
    }

    @Override
    public void unRegister() {
    }

    @Override
    public void showProgress() {
        // While a dialog is already up, further calls do nothing, so overlapping loads share one
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ZLoadingDialog(this);
            progressDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setHintText("加载中……")
                    .setHintTextColor(Color.WHITE)
                    .setCanceledOnTouchOutside(false)
                    .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                    .show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets the next showProgress build a fresh dialog.
            progressDialog = null;
        }
    }
}
