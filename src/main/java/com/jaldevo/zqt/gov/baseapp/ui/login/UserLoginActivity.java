/*
 * Shows the login screen and fills in the last user name used. The login button passes the typed
 * name and password to the injected presenter, which reports back through loginSuccess, and the
 * reset link opens CallBackActivity. The presenter is bound to this view in register and released
 * in unRegister.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;

import javax.inject.Inject;

/**
 * Login screen: user name and password, a login button and the link to the password-reset
 * screen. The presenter checks the input and signs in.
 */
public class UserLoginActivity extends BaseActivity implements UserLoginContract.View {

    private ClearEditText usernameEt;
    private ClearEditText passwordEt;
    private Button loginBtn;
    private TextView forgetTv;

    /**
     * This presenter is attached to the activity only between register and unRegister.
     */
    @Inject
    UserLoginPresenter userLoginPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usernameEt = (ClearEditText) findViewById(R.id.userlogin_username);
        passwordEt = (ClearEditText) findViewById(R.id.userlogin_password);
        loginBtn = (Button) findViewById(R.id.userlogin_btn);
        forgetTv = (TextView) findViewById(R.id.userlogin_forget);

        // 上次登录的用户名
        String lastLoginUsername = CurrentUser.getCurrentUser().getLastLoginUsername();
        // A null last user name leaves the field empty. Otherwise the cursor goes to the end of
        // the text, so a six-character name puts it at index 6.
        if (lastLoginUsername != null) {
            usernameEt.setText(lastLoginUsername);
            usernameEt.setSelection(lastLoginUsername.length());
        }

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user name is trimmed but the password is passed as typed, so spaces at
                // either end of a password are kept.
                String user = usernameEt.getText().toString().trim();
                String pwd = passwordEt.getText().toString();
                // Input checks are left to the presenter; this listener only forwards the current
                // text.
                userLoginPresenter.userlogin(UserLoginActivity.this, user, pwd);
            }
        });

        // 忘记密码
        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(UserLoginActivity.this, CallBackActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 登录成功，跳转UserMainActivity
     */
    @Override
    public void loginSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, UserMainActivity.class);
        startActivity(intent);
        // Calling finish takes the login screen off the back stack, so Back from the main screen
        // does not return to it.
        finish();
    }

    @Override
    public void register() {
        super.register();
        userLoginPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        userLoginPresenter.detachView();
    }

    @Override
    public int layoutID() {
        return R.layout.userlogin_act;
    }
}
