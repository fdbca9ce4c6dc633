/*
 * Edits the current user's nickname. The field is filled from the "nickName" extra, and the
 * toolbar's finish button, labelled "完成", sends any non-empty text to the injected
 * NickNamePresenter. The presenter calls back either updateProfile, which returns the typed text
 * to the caller, or onAutoLogin, which clears the stored user and opens the login screen in a new
 * task. register and unRegister attach and detach the presenter. The nested MaxTextLengthFilter
 * trims typed or pasted text so the field never grows past a set length.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname;

import android.app.Activity;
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
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;

import javax.inject.Inject;

/**
 * @Description: 昵称页
 */
public class NickNameActivity extends BaseActivity implements NickNameContract.View {

    /**
     * NickNameActivity_MembersInjector assigns this field; register and the finish button depend
     * on it.
     */
    @Inject
    NickNamePresenter nickNamePresenter;

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private TextView finishBtn;
    /**
     * Holds the extra as received. Later edits are read from nickNameEt, not from this field.
     */
    private String nickName;
    private ClearEditText nickNameEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        finishBtn = findViewById(R.id.common_toolbar_finish);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("昵称");
        finishBtn.setText("完成");
        Intent intent = getIntent();
        this.nickName = intent.getStringExtra("nickName");
        nickNameEt = findViewById(R.id.activity_setting_nickname_et);
        if (!StringUtils.isEmpty(this.nickName)) {
            nickNameEt.setText(this.nickName);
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
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field gets a toast and no request. Any other text goes to the
                // presenter, which handles progress and all further feedback.
                if (StringUtils.isEmpty(nickNameEt.getText().toString())) {
                    ToastUtils.showLong(R.string.nickname_cannot_empty);
                } else {
                    nickNamePresenter.profile(nickNameEt.getText().toString());
                }
            }
        });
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
        // The caller receives the field's text under "data" with RESULT_OK; the data argument is
        // not read.
        intent.putExtra("data", nickNameEt.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void register() {
        nickNamePresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        nickNamePresenter.detachView();
    }

    @Override
    public int layoutID() {
        return R.layout.setting_pinfo_nickname_act;
    }

    /**
     * 最大输入长度过滤器
     *
     */
    public class MaxTextLengthFilter implements InputFilter {
        /**
         * The largest number of chars the whole field may hold after an edit, counted as Java
         * chars.
         */
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        /**
         * Called with source[start,end) that is about to replace dest[dstart,dend). It returns
         * null to accept the text, "" to accept none of it, or a shortened prefix. Example with
         * max 10: dest has 8 chars and 2 are selected, so 6 are kept and 4 may be added. Pasting 6
         * chars shows the toast and keeps the first 4.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 目标字符串长度
            int destLengthAll = dest.length();
            // Selected chars are about to be replaced, so they do not count against the limit.
            int destLengthSelected = dend - dstart;
            int destLengthUnselected = destLengthAll - destLengthSelected;
            // 剩余可输入长度
            int destLengthLast = mMaxLength - destLengthUnselected;

            int charLength = end - start;
            // The toast appears whenever the input is cut or refused, including the no-room case
            // just below.
            if (destLengthLast < charLength) {
                ToastUtils.showShort("最多只能输入" + mMaxLength + "个字");
            }
            // No room is left, so nothing is inserted. For a deletion the source is empty anyway,
            // so returning "" still lets it delete.
            if (destLengthLast <= 0) {
                return "";
            }
            if (destLengthLast >= charLength) {
                // 符合长度要求 不作处理
                return null;
            } else {
                // 超过限定的长度 截取source
                source = source.subSequence(start, start + destLengthLast);
                // Keeps exactly the number of chars that fit, taken from the start of the inserted
                // text.
                return source;
            }
        }
    }
}
