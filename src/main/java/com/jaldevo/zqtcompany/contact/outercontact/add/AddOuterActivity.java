/*
 * Screen for entering a new outer contact and sending it to the server through AddOuterPresenter.
 * onCreate fills the form from an optional CardData passed under the "info" extra and then wires
 * the toolbar buttons. Save checks the name and phone, copies every field into an AddOuterBody and
 * hands it to the presenter. The presenter calls back addSuccess, which returns RESULT_OK to the
 * caller and closes the screen. The presenter must be attached through register before save is
 * pressed, because it reports progress and results to this view.
 */
package com.jaldevo.zqtcompany.contact.outercontact.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.view.edittext.ClearEditText;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;
import com.jaldevo.zqtcompany.contact.outercontact.data.CardData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 添加外部联系人
 */
public class AddOuterActivity extends ContactBaseActivity implements AddOuterContract.View {

    @Inject
    AddOuterPresenter addOuterPresenter;

    private Toolbar toolbar;
    private TextView toolbarTitleTextView, saveBtn, cancelBtn;
    private ClearEditText nameEt, telEt, companyEt, positionEt, addressEt, emailEt, remarkEt, deptEt;

    /**
     * Card data from the launching intent; it is null when the screen is opened without an "info"
     * extra, and the form then starts blank.
     */
    private CardData cardData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        toolbarTitleTextView = (TextView) findViewById(R.id.common_toolbar_title);
        saveBtn = (TextView) findViewById(R.id.toolbar_right_btn_save);
        cancelBtn = (TextView) findViewById(R.id.toolbar_right_btn_cancel);
        saveBtn.setText("保存");
        cancelBtn.setText("取消");
        saveBtn.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("添加外部联系人");
        nameEt = (ClearEditText) findViewById(R.id.outer_add_name);
        telEt = (ClearEditText) findViewById(R.id.outer_add_tel);
        deptEt = (ClearEditText) findViewById(R.id.outer_add_department);
        companyEt = (ClearEditText) findViewById(R.id.outer_add_company);
        positionEt = (ClearEditText) findViewById(R.id.outer_add_position);
        addressEt = (ClearEditText) findViewById(R.id.outer_add_address);
        emailEt = (ClearEditText) findViewById(R.id.outer_add_email);
        remarkEt = (ClearEditText) findViewById(R.id.outer_add_remark);
        cardData = getIntent().getParcelableExtra("info");

        // Each field is copied only when it is non-null, so missing card values leave their inputs
        // empty; the department and remark inputs are never prefilled.
        if (cardData != null) {
            if (cardData.getName() != null) {
                nameEt.setText(cardData.getName());
            }
            if (cardData.getCellphone() != null) {
                telEt.setText(cardData.getCellphone());
            }
            if (cardData.getPosition() != null) {
                positionEt.setText(cardData.getPosition());
            }
            if (cardData.getCompany() != null) {
                companyEt.setText(cardData.getCompany());
            }
            if (cardData.getEmail() != null) {
                emailEt.setText(cardData.getEmail());
            }
            if (cardData.getAddress() != null) {
                addressEt.setText(cardData.getAddress());
            }
        }

        onListener();
    }

    private void onListener() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay on screen over the
                // activity that comes back.
                hintKbTwo();
                finish();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty only rejects null or zero-length text, so a name of just
                // spaces gets past this check.
                String name = nameEt.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showLong("请输入联系人姓名");
                    return;
                }
                String phone = telEt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showLong("请输入手机号");
                    return;
                } else {
                    // The phone is checked for presence first and then for format, so the user
                    // sees a message that fits the case; any failure returns before a request is
                    // built.
                    if (!matchPhone(phone)) {
                        ToastUtils.showLong("手机号不合法，请重新输入");
                        return;
                    }
                }
                AddOuterBody body = new AddOuterBody();
                body.setName(name);
                body.setPhone(phone);
                // Optional fields are sent as typed, so an untouched input goes to the server as
                // an empty string rather than null.
                body.setAddress(addressEt.getText().toString());
                body.setCompany(companyEt.getText().toString());
                body.setEmail(emailEt.getText().toString());
                body.setNote(remarkEt.getText().toString());
                body.setDeptname(deptEt.getText().toString());
                body.setPosition(positionEt.getText().toString());
                // The request runs asynchronously; the screen stays open until the presenter calls
                // addSuccess, or shows a toast on failure.
                addOuterPresenter.addOuter(body);
            }
        });
    }

    /**
     * 手机号验证
     */
    private boolean matchPhone(String mobiles) {
        // Matches exactly 11 digits: 13x to 19x, then 8 digits.
        // For example, 13812345678 and 19912345678 pass, while 12345678901 and 1381234567 fail.
        Pattern p = Pattern.compile("^(1[3-9][0-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public int layoutID() {
        return R.layout.outer_add_act;
    }

    /**
     * 隐藏键盘方法二
     */
    private void hintKbTwo() {
        // Hiding only runs when the input method is active and a focused view still has a window
        // token; otherwise there is no window to pass to hideSoftInputFromWindow.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken()!=null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Detaching here stops the presenter from reporting to this activity once it is
        // unregistered.
        addOuterPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        // Attaching the presenter sets the view it uses for showProgress, addSuccess and
        // dismissProgress.
        addOuterPresenter.attachView(this);
    }

    @Override
    public void addSuccess() {
        // The "result" extra and RESULT_OK tell the calling screen that a contact was added, so it
        // can refresh its list.
        Intent intent = new Intent();
        intent.putExtra("result", "刷新");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
