package com.jaldevo.zqtcompany.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IRegister;
import com.jaldevo.lib.base.view.progressdialog.ZLoadingDialog;
import com.jaldevo.lib.base.view.progressdialog.Z_TYPE;

import dagger.android.support.DaggerFragment;

/**
 * Base for chat fragments. Subclasses inflate their own view; register() runs once the view
 * exists (before any posted first load), unRegister() when the view goes. Keeps a single loading
 * dialog.
 */
public abstract class ChatBaseFragment extends DaggerFragment implements IRegister, BaseView {

    private ZLoadingDialog progressDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        register();
    }

    @Override
    public void onDestroyView() {
        dismissProgress();
        super.onDestroyView();
        unRegister();
    }

    @Override
    public void register() {
    }

    @Override
    public void unRegister() {
    }

    @Override
    public void showProgress() {
        if (progressDialog == null && getActivity() != null) {
            progressDialog = new ZLoadingDialog(getActivity());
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
            progressDialog = null;
        }
    }
}
