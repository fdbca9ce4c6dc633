/*
 * Shows a screen with a toolbar and a single phone-number field. The toolbar's navigation icon
 * closes the screen, and its finish button checks the entered number. onCreate looks up the views
 * and then calls setListener to wire both clicks. The finish click reads the field and shows a
 * prompt dialog when it is empty; otherwise it runs matchPhone and shows a second dialog when the
 * pattern fails.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.zqt.gov.baseapp.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumActivity extends BaseActivity{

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
     * 要更改的手机号
     */
    private ClearEditText phoneEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = (TextView) findViewById(R.id.common_toolbar_title);
        finishBtn = (TextView) findViewById(R.id.common_toolbar_finish);
        setSupportActionBar(toolbar);
        // Hides the action bar's built-in title so the custom toolbarTitleTextView is the only
        // title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("更换手机号");
        phoneEt = (ClearEditText) findViewById(R.id.activity_setting_phone_et);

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
                String phone = phoneEt.getText().toString();
                // StringUtils.isEmpty only treats null and zero-length text as empty, so input
                // made only of spaces skips this branch, reaches matchPhone and fails the pattern.
                if(StringUtils.isEmpty(phone)) {
                    // Reached when the field is empty; the dialog is built through chained setters
                    // and shown with isCancelable(false).
                    new PanterDialog(PhoneNumActivity.this)
                            .setHeaderBackground(R.color.white)
                            .setTitle("提示",14)
                            .setTitleColor(R.color.colorBlackText)
                            .setTitleColor(R.color.colorBlackText)
                            .setMessage("没有输入手机号，请重新填写")
                            .setNegative("取消")
                            .setPositive("确定", new OnDialogClickListener() {
                                @Override
                                public void onDialogButtonClicked(PanterDialog fragment) {

                                }
                            })
                            .withAnimation(Animation.SLIDE)
                            .isCancelable(false)
                            .show();
                } else if(!matchPhone(phone)) {
                    // Reached only for non-empty text that matchPhone rejects.
                    new PanterDialog(PhoneNumActivity.this)
                            .setHeaderBackground(R.color.white)
                            .setTitle("提示",14)
                            .setTitleColor(R.color.colorBlackText)
                            .setTitleColor(R.color.colorBlackText)
                            .setMessage("手机号码不正确，请重新填写")
                            .setNegative("取消")
                            .setPositive("确定", new OnDialogClickListener() {
                                @Override
                                public void onDialogButtonClicked(PanterDialog fragment) {
                                }
                            })
                            .withAnimation(Animation.SLIDE)
                            .isCancelable(false)
                            .show();
                }
            }
        });
    }
    /**
     * Requires exactly 11 digits: a prefix of 13x, 15x or 18x (any third digit), or 145, 147, 170,
     * 176, 177 or 178, followed by eight more digits. matches() must cover the whole string, so
     * surrounding spaces fail. Example: 15012345678 passes as 150 plus 12345678, while 14612345678
     * fails because 146 is not a listed prefix. The pattern is compiled again on every call.
     */
    private boolean matchPhone(String phone) {

        String PHONE_REGEX = "^((1[358][0-9])|(14[57])|(17[0678]))\\d{8}$";
        Pattern pattern = Pattern.compile(PHONE_REGEX);
        Matcher matcher = pattern.matcher(phone);
        if(matcher.matches()) {
            return true;
        }
        return false;
    }

    @Override
    public int layoutID() {
        // Layout resource id this activity supplies through BaseActivity's layoutID hook.
        return R.layout.setting_pinfo_phone_num_act;
    }
}
