/*
 * Shows the profile of the user whose id comes in the launching Intent's "userId" extra, and lets
 * the signed-in user add that person as an outer contact. onCreate binds the views and asks the
 * presenter for the profile. The presenter answers through getUserProfile, which stores the data
 * in userInfo and fills the views. The add button turns that stored userInfo into an AddOuterBody
 * for the presenter's addOuter, and addSuccess then hands RESULT_OK back to the caller and closes
 * the screen. register and unRegister attach and detach the presenter.
 */
package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;
import com.umeng.socialize.utils.ContextUtil;

import javax.inject.Inject;

public class ScanQrDetailActivity extends ContactBaseActivity implements ScanQrDetailContract.View {

    private Toolbar toolbar;

    private TextView toolbarTitleTextView;

    private TextView nameTv;

    private TextView telTv;

    private TextView coTv;

    private AvatarImageView photoIv;

    private TextView positionTv;

    private Button addBtn;

    private String userId;

    /**
     * Starts as an empty object so the add button's handler has something to read before any
     * profile has arrived; getUserProfile replaces it wholesale.
     */
    private UserInfoData userInfo = new UserInfoData();

    /**
     * Left package-private because ScanQrDetailActivity_MembersInjector assigns this field
     * directly from the same package; making it private would break that assignment.
     */
    @Inject
    ScanQrDetailPresenter scanQrDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_white);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the screen title is shown in toolbarTitleTextView
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        nameTv = findViewById(R.id.activity_setting_qrcode_scan_name);
        photoIv = findViewById(R.id.activity_setting_scan_qtcode_photo);
        telTv = findViewById(R.id.activity_setting_qrcode_scan_tel);
        coTv = findViewById(R.id.activity_setting_qrcode_scan_company);
        positionTv = findViewById(R.id.activity_setting_qrcode_scan_position);
        addBtn = findViewById(R.id.activity_setting_qrcode_scan_add);
        toolbarTitleTextView.setText("添加到外部联系人");
        // With a missing or empty userId no request is sent and only a toast appears, but the
        // listeners are still set below, so the back arrow keeps working.
        if (!StringUtils.isEmpty(userId)) {
            scanQrDetailPresenter.userProfile(userId);
        } else {
            ToastUtils.showLong("二维码不符合添加条件！");
        }
        setListener();
    }

    @Override
    public int layoutID() {
        return R.layout.setting_qrcode_scan_result_arc;
    }

    private void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanQrDetailActivity.this.finish();
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddOuterBody addOuterBody = new AddOuterBody();
                // A non-empty phone from the stored profile is the only gate; the other fields are
                // copied even when null. Without a phone, nothing is sent and a toast is shown.
                if (!StringUtils.isEmpty(userInfo.getPhone())) {
                    // The signed-in user's id is set here, and the presenter's addOuter sets it
                    // again from the same source before sending.
                    addOuterBody.setUserid(CurrentUser.getCurrentUser().getUserDetails().getUserId());
                    addOuterBody.setPosition(userInfo.getPosition());
                    addOuterBody.setEmail(userInfo.getEmail());
                    addOuterBody.setName(userInfo.getNickName());
                    addOuterBody.setCompany(userInfo.getCompany());
                    addOuterBody.setPhone(userInfo.getPhone());
                    scanQrDetailPresenter.addOuter(addOuterBody);
                }else {
                    ToastUtils.showLong("解析失败，无法正常添加");
                }
            }
        });
    }

    @Override
    public void register() {
        scanQrDetailPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        scanQrDetailPresenter.detachView();
    }

    @Override
    public void getUserProfile(UserInfoData userDetails) {
        userInfo = userDetails;
        if (userDetails.getCompany() != null) {
            coTv.setText(userDetails.getCompany());
        }
        if(userDetails.getNickName()!=null)
        {
            nameTv.setText(userDetails.getNickName());
        }

        if(userDetails.getPhone()!=null)
        {
            telTv.setText(userDetails.getPhone());
        }
        if(userDetails.getPosition()!=null)
        {
            positionTv.setText(userDetails.getPosition());
        }
        if(userDetails.getPortrait()!=null&&!StringUtils.isEmpty(userDetails.getPortrait()))
        {
            // The avatar is loaded only for a non-empty portrait URL, built with an empty header
            // set. It is centre-cropped, and the default user photo shows while it loads and if it
            // fails.
            GlideUrl glideUrl = new GlideUrl(userDetails.getPortrait(), new LazyHeaders.Builder()
                    .build());
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.error(R.mipmap.ic_user_photo);
            options.placeholder(R.mipmap.ic_user_photo);
            Glide.with(ContextUtil.getContext()).load(glideUrl).apply(options).into(photoIv);
        }
    }

    @Override
    public void addSuccess() {
        // The caller gets RESULT_OK with a "result" extra before this screen finishes.
        Intent data=new Intent();
        data.putExtra("result","刷新");
        setResult(RESULT_OK,data);
        finish();
    }
}
