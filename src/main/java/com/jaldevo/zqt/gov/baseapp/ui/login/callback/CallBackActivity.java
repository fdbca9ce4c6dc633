/*
 * Runs the password-recovery screen, where the user enters a phone number, an SMS code and a new
 * password twice. A text watcher on the phone field enables the get-code label only for numbers
 * accepted by matchPhone. Tapping the label asks the presenter for a code and starts a 120-second
 * countdown; while it runs, isClicked stops the watcher from changing the label. The finish button
 * checks every field in a fixed order and only then calls the presenter to change the password.
 * The presenter calls back changeSuccess to close the screen, and register/unRegister attach and
 * detach it.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login.callback;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.zqt.gov.baseapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class CallBackActivity extends BaseActivity implements CallBackContract.View{

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;

    private ClearEditText telEt;
    private ClearEditText codeEt;
    private TextView getCodeTv;
    private ClearEditText pwdEt;
    private ClearEditText newPwdEt;
    private Button finishBtn;

    @Inject
    CallBackPresenter callBackPresenter;
    /**
     * canGet gates the get-code tap. isClicked stays true from the tap until the countdown ends,
     * so text edits cannot re-enable or recolour the label meanwhile.
     */
    private boolean canGet = false;
    private boolean isClicked = false;
    /**
     * Runs for 120000 ms with a tick every 1000 ms; integer division gives whole seconds, e.g.
     * 45300 ms left shows "(45S)".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeTv.setTextColor(getResources().getColor(R.color.colorBlueText));
            getCodeTv.setText("(" + millisUntilFinished / 1000 + "S)");
        }

        @Override
        public void onFinish() {
            getCodeTv.setTextColor(getResources().getColor(R.color.colorGreyText));
            getCodeTv.setText("重新获取");
            // Re-checks the current number when the countdown ends, so a still-valid number can
            // request a new code without being edited first.
            canGet = matchPhone(telEt.getText().toString());
            // Clearing isClicked hands control of the label back to the text watcher.
            isClicked = false;
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = ( Toolbar ) findViewById(R.id.common_toolbar);
        toolbarTitleTextView = ( TextView ) findViewById(R.id.common_toolbar_title);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("找回密码");
        telEt = (ClearEditText) findViewById(R.id.call_back_tel);
        codeEt = (ClearEditText) findViewById(R.id.call_back_code);
        getCodeTv = (TextView) findViewById(R.id.call_back_get_code);
        pwdEt = (ClearEditText) findViewById(R.id.call_back_pdw);
        newPwdEt = (ClearEditText) findViewById(R.id.call_back_sure_pdw);
        finishBtn = (Button) findViewById(R.id.call_back_btn);
        // Caps both password fields at 20 characters; longer typing or pasting is cut short and a
        // toast is shown.
        pwdEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        newPwdEt.setFilters(new InputFilter[]{new MaxTextLengthFilter(20)});
        initListener();
    }

    private void initListener(){
        telEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = telEt.getText().toString();
                // While a countdown runs (isClicked true), neither branch runs, so canGet stays
                // false and the label keeps its countdown text.
                if( matchPhone( phone ) && !isClicked ) {
                    canGet = true;
                    getCodeTv.setTextColor(getResources().getColor(R.color.colorBlueText));
                } else if( !isClicked ) {
                    canGet = false;
                    getCodeTv.setTextColor(getResources().getColor(R.color.colorGreyText));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                finish();
            }
        });

        getCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canGet is false during a countdown, so repeated taps send no extra requests.
                if( canGet ) {
                    String phone = telEt.getText().toString();
                    callBackPresenter.createCheckCode( phone );
                    // Setting isClicked and clearing canGet before starting the timer keeps the
                    // watcher and further taps from re-enabling the label mid-countdown.
                    isClicked = true;
                    canGet = false;
                    countDownTimer.start();
                }
            }
        });

        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and the first failure shows its toast and stops: phone
                // format, code non-empty, each password non-empty, both at least 6 characters,
                // then both equal.
                String phone = telEt.getText().toString();
                if( !matchPhone( phone ) ) {
                    ToastUtils.showLong(R.string.call_back_tel_error);
                    return;
                }
                String code = codeEt.getText().toString();
                if( StringUtils.isEmpty(code) ) {
                    ToastUtils.showLong(R.string.call_back_code_error);
                    return;
                }
                String pwd = pwdEt.getText().toString();
                String newPwd = newPwdEt.getText().toString();
                if( StringUtils.isEmpty(pwd) ) {
                    ToastUtils.showLong(R.string.call_back_pwd_error);
                    return;
                }
                if( StringUtils.isEmpty(newPwd) ) {
                    ToastUtils.showLong(R.string.call_back_npwd_error);
                    return;
                }
                // With the 20-character filter, accepted passwords are 6 to 20 characters long;
                // for example "abc123" and "abc124" pass this check but fail the equality check
                // below.
                if( pwd.length() < 6 || newPwd.length() < 6 ) {
                    ToastUtils.showLong(R.string.pwd_min);
                    return;
                }
                if( !StringUtils.equals(pwd, newPwd) ) {
                    ToastUtils.showLong(R.string.call_back_two_error);
                    return;
                }
                callBackPresenter.changepassword( phone, code, pwd );
            }
        });
    }

    @Override
    public void register() {
        callBackPresenter.attachView( this );
    }

    @Override
    public void unRegister() {
        // Cancelling first stops any further onTick/onFinish updates to the label before the
        // presenter is detached.
        countDownTimer.cancel();
        callBackPresenter.detachView();
    }

    private boolean matchPhone(String phone) {
        // Accepts exactly 11 digits: a prefix of 13x, 15x, 18x, 145, 147, 170, 176, 177 or 178,
        // followed by eight digits. For example, "13812345678" matches, but "14612345678" and a
        // 10-digit number do not.
        Pattern p = Pattern.compile("^((1[358][0-9])|(14[57])|(17[0678]))\\d{8}$");
        Matcher m = p.matcher(phone);
        if( m.matches() ){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void changeSuccess() {
        finish();
    }

    @Override
    public int layoutID() {
        return R.layout.userlogin_forget_act;
    }

    /**
     * Length-capping input filter that truncates entries which would exceed mMaxLength and toasts
     * the limit.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is removed. With max 20, 18 existing
            // characters and 5 pasted with nothing selected, keep = 2, so only the first two
            // pasted characters are kept.
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            int nowLength = end - start;
            if( keep < nowLength ) {
                // The toast also fires when keep is zero or negative, i.e. when the field is
                // already full.
                ToastUtils.showShort("最多只能输入" + mMaxLength + "个字");
            }
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                // Returning null tells Android to accept the source text unchanged.
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

}
