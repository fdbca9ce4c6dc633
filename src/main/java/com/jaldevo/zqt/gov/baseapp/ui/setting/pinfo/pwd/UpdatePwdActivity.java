/*
 * Lets a logged-in user change the password. Three fields hold the old, new and repeated new
 * password, and the toolbar finish button validates them before passing the old and new values to
 * the injected UpdatePwdPresenter. The presenter reports back through the UpdatePwdContract.View
 * methods. Both a successful change and the auto-login signal clear the stored user and restart at
 * UserLoginActivity. register and unRegister attach and detach this activity as the presenter's
 * view, and the inner MaxTextLengthFilter caps the new and confirm fields at 20 characters.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;

import javax.inject.Inject;

public class UpdatePwdActivity extends BaseActivity implements UpdatePwdContract.View {
    /**
     * Set by UpdatePwdActivity_MembersInjector through direct field assignment, so it cannot be
     * private; it stays null until injection runs.
     */
    @Inject
    UpdatePwdPresenter updatePwdPresenter;
    /**
     * 常用标题栏toolbar
     */
    private Toolbar toolbar;
    /**
     * 常用Tool标题
     */
    private TextView toolbarTitleTextView;
    /**
     * 完成按钮
     */
    private TextView finishBtn;
    /**
     * 旧密码
     */
    private ClearEditText oldPwdEt;
    /**
     * 新密码
     */
    private ClearEditText newPwdEt;
    /**
     * 再次确认新密码
     */
    private ClearEditText surePwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = (TextView) findViewById(R.id.common_toolbar_title);
        finishBtn = (TextView)findViewById(R.id.common_toolbar_finish);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("重置密码");
        finishBtn.setText("完成");
        oldPwdEt = (ClearEditText) findViewById(R.id.activity_setting_pwd_old);
        newPwdEt = (ClearEditText) findViewById(R.id.activity_setting_pwd_new);
        surePwdEt = (ClearEditText) findViewById(R.id.activity_setting_pwd_sure);
        // Only the new and confirm fields get the 20-character cap, and setFilters replaces any
        // filters already on those fields.
        surePwdEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        newPwdEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});

        setListener();
    }
    private void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = oldPwdEt.getText().toString();
                String newPwd = newPwdEt.getText().toString();
                String surePwd = surePwdEt.getText().toString();

                // Checks run in order: all three fields non-empty, then new equals confirm, then
                // new length at least 6; the request is sent only when all three pass. Example:
                // new and confirm both "abc12" pass the match but are 5 characters long, so
                // pwd_min is shown and no request is made.
                if (!StringUtils.isEmpty(oldPwd) && !StringUtils.isEmpty(newPwd) && !StringUtils.isEmpty(surePwd)) {//三个密码均不为空
                    if (StringUtils.equals(newPwd,surePwd)){
                        if (newPwd.length() < 6){
                            ToastUtils.showLong(R.string.pwd_min);
                        }else {
                            updatePwdPresenter.updatePwd(oldPwd,newPwd);
                        }
                    }else {//重复新密码验证
                        ToastUtils.showLong(R.string.pwd_error);
                    }
                } else {
                    ToastUtils.showLong(R.string.pwd_cannnot_empty);
                }
            }
        });
    }

    /**
     * Called when the request signals that login is needed again. It clears the stored user and
     * starts the login screen with NEW_TASK and CLEAR_TASK, which empties the task's back stack so
     * the back button cannot return here.
     */
    @Override
    public void onAutoLogin() {
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * After a successful change the same reset runs, so the user is sent to log in again with the
     * new password.
     */
    @Override
    public void updateSuccess() {
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Attaches this activity as the presenter's view, which the presenter's callbacks call into;
     * unRegister detaches it with detachView.
     */
    @Override
    public void register() {
        updatePwdPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        updatePwdPresenter.detachView();
    }

    @Override
    public int layoutID() {
        return R.layout.setting_pinfo_update_pwd_act;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing activity; it
     * trims input so the field never exceeds mMaxLength characters.
     */
    public class MaxTextLengthFilter implements InputFilter {

        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the span being replaced is removed: the maximum minus the
            // text that survives outside dstart..dend. Example: with a maximum of 20, a field
            // holding 18 characters and a plain insert (dstart equal to dend), pasting 5
            // characters gives keep 2, so the toast appears and only the first 2 pasted characters
            // are kept.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int inputLength = end - start;
            if (keep < inputLength) {
                ToastUtils.showShort("最多只能输入"+mMaxLength+"个字");
            }
            // A keep of zero or less rejects the whole input by returning an empty string.
            // Returning null tells the framework to accept source unchanged. Otherwise source is
            // cut to keep characters.
            if (keep <= 0) {
                return "";
            } else if (keep >= inputLength) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }

        }
    }
}
