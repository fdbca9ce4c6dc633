/*
 * Lets a signed-in user enter an email address, checks it on the device and passes it to the
 * injected EmailPresenter, which sends it and then calls back into this screen. onCreate fills the
 * field from the "email" intent extra. The submit button stops an empty value or one that fails
 * the pattern with a toast before the presenter is called. On success, updateProfile hands the
 * typed text back to the caller; on onAutoLogin, the stored user is cleared and the login screen
 * opens in a fresh task.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.edittext.AutoFillEmailEditText;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * @Description: E-Mail 页
 */
public class EmailActivity extends BaseActivity implements EmailContract.View {

    /**
     * EmailActivity_MembersInjector.injectEmailPresenter assigns this field; register and the
     * submit listener both depend on it.
     */
    @Inject
    EmailPresenter emailPresenter;

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private TextView finishBtn;
    private AutoFillEmailEditText emailEditText;
    private Button postBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        finishBtn = findViewById(R.id.common_toolbar_finish);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("设置邮箱");
        emailEditText = findViewById(R.id.activity_setting_email_et);
        postBtn = findViewById(R.id.activity_setting_email);

        // When the "email" extra is missing or empty, the field keeps its layout content.
        Intent intent = getIntent();
        String emailString = intent.getStringExtra("email");
        if (!StringUtils.isEmpty(emailString)) {
            emailEditText.setText(emailString);
        }
        setListener();
    }

    private void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        postBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputEmail = emailEditText.getText().toString();
                // Empty input is reported before the pattern check, so only one of the two toasts
                // can appear for a tap.
                if (StringUtils.isEmpty(inputEmail)) {
                    ToastUtils.showLong(R.string.email_cannot_empty);
                } else if (!matchEmail(inputEmail)) {
                    ToastUtils.showLong(R.string.email_error);
                } else {
                    emailPresenter.profile(inputEmail);
                }
            }
        });
    }

    /**
     * Matches the whole string. The part before '@' must start with a letter or digit, then may
     * hold dots, hyphens, underscores, plus signs, letters and digits. After '@' come
     * letter-or-digit labels that may contain single inner hyphens, and at least one dot-separated
     * label must follow. So a domain with no dot, a label starting with a hyphen, or two hyphens
     * in a row fails. The pattern is compiled again on each call.
     */
    private boolean matchEmail(String email) {
        String emailRegex = "^[0-9A-Za-z][\\.\\-_+0-9A-Za-z]*@[0-9A-Za-z]+(?:-[0-9A-Za-z]+)*(?:\\.[0-9A-Za-z]+(?:-[0-9A-Za-z]+)*)+$";
        Pattern patternEmail = Pattern
                .compile(emailRegex);
        Matcher matcherEmail = patternEmail
                .matcher(email);
        return matcherEmail.matches();
    }

    @Override
    public void onAutoLogin() {
        // The stored current user is removed before the login screen is opened.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        //防止退出登录后点击返回键返回主页面，实现重新登录
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, UserLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateProfile(UserInfoData data) {
        Intent intent = new Intent();
        // The caller receives the field's current text under "data" with RESULT_OK; the data
        // argument is not read here.
        intent.putExtra("data", emailEditText.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void register() {
        emailPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        emailPresenter.detachView();
    }

    @Override
    public int layoutID() {
        return R.layout.setting_pinfo_email_act;
    }

}
