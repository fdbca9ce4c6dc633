/*
 * Shows one person's detail page and offers call, SMS and chat from it. onCreate picks the source
 * from the intent extras. A handed-over outer or gov record is drawn at once; otherwise the
 * presenter is asked for getDetail, and getDetailSuccess draws the answer later. Each display path
 * that gets a record stores the numbers and IM id in fields that numbers(), call(), sms() and the
 * chat button read when tapped. It then ends with showActions, so the chat button follows the
 * current imId.
 */
package com.jaldevo.zqtcompany.contact.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.panterdialog.DialogType;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnSingleCallbackConfirmListener;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.AvatarImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail of one person, opened in three ways: an organisation member by "id" + "imId" (and
 * optionally "baseId"), loaded from the server; an outer contact by "outer" (OuterMemberData);
 * a company link-man by "gov" (GovContactData). The last two are shown as handed over. From
 * here the person can be called, sent an SMS, or (with an IM account) a chat message.
 */
public class MemberDetailsActivity extends ContactBaseActivity implements MemberDetailsContract.View {

    @Inject
    MemberDetailsPresenter memberDetailsPresenter;

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private AvatarImageView avatarIv;
    private TextView nameTv;
    private TextView descTv;
    private Button callBtn;
    private Button smsBtn;
    private Button chatBtn;

    /**
     * phone and landPhone feed numbers(). Only showGov sets landPhone, so org members and outer
     * contacts offer at most one number.
     */
    private String phone;
    private String landPhone;
    /**
     * Decides whether the chat button shows. For org members a value from the intent is kept, and
     * the server's value only fills it when none was handed over.
     */
    private String imId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText(R.string.contact_member_detail_title);
        avatarIv = findViewById(R.id.member_details_avatar);
        nameTv = findViewById(R.id.member_details_name);
        descTv = findViewById(R.id.member_details_desc);
        callBtn = findViewById(R.id.member_details_call);
        smsBtn = findViewById(R.id.member_details_sms);
        chatBtn = findViewById(R.id.member_details_chat);
        initListener();

        Intent intent = getIntent();
        // The extras are tested in this order, so an intent carrying both outer and gov shows the
        // outer contact.
        if (intent.hasExtra("outer")) {
            showOuter((OuterMemberData) intent.getSerializableExtra("outer"));
        } else if (intent.hasExtra("gov")) {
            showGov((GovContactData) intent.getParcelableExtra("gov"));
        } else {
            // Read before the detail arrives, so the chat button can appear at once; showActions
            // hides it when the extra is absent.
            imId = intent.getStringExtra("imId");
            showActions();
            String id = intent.getStringExtra("id");
            // Without an id nothing is fetched, and the rows keep whatever visibility the layout
            // gives them.
            if (!StringUtils.isEmpty(id)) {
                memberDetailsPresenter.getDetail(id);
            }
        }
    }

    @Override
    public int layoutID() {
        return R.layout.member_details_act;
    }

    @Override
    public void register() {
        super.register();
        // Pairs with detachView in unRegister, so the presenter holds this view only between the
        // two calls.
        memberDetailsPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        memberDetailsPresenter.detachView();
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves the call button and both the phone and landline rows, so a tap on
        // either row opens the same number choice as the button.
        View.OnClickListener call = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        };
        callBtn.setOnClickListener(call);
        findViewById(R.id.member_details_phone_ll).setOnClickListener(call);
        findViewById(R.id.member_details_landline_ll).setOnClickListener(call);
        smsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sms();
            }
        });
        chatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again here because the listener is wired before any data has decided the
                // button's visibility.
                if (!StringUtil.isEmpty(imId)) {
                    SessionHelper.startP2PSession(MemberDetailsActivity.this, imId);
                }
            }
        });
    }

    @Override
    public void getDetailSuccess(DetailData data) {
        // A null answer leaves the page as it was, including the chat button state set in
        // onCreate.
        if (data == null) {
            return;
        }
        if (StringUtil.isEmpty(imId)) {
            imId = data.getImId();
        }
        showHeader(data.getRealname(), data.getPosition(), data.getAvatar());
        // landPhone is not set on this path, so numbers() yields this phone alone or nothing.
        phone = data.getPhone();
        setRow(R.id.member_details_phone_ll, R.id.member_details_phone, data.getPhone());
        setRow(R.id.member_details_email_ll, R.id.member_details_email, data.getEmail());
        setRow(R.id.member_details_company_ll, R.id.member_details_company, data.getCompanyName());
        setRow(R.id.member_details_dept_ll, R.id.member_details_dept, data.getDeptname());
        setRow(R.id.member_details_position_ll, R.id.member_details_position, data.getPosition());
        showActions();
    }

    private void showOuter(OuterMemberData data) {
        if (data == null) {
            return;
        }
        showHeader(data.getName(), data.getPosition(), data.getAvatar());
        phone = data.getPhone();
        setRow(R.id.member_details_phone_ll, R.id.member_details_phone, data.getPhone());
        setRow(R.id.member_details_email_ll, R.id.member_details_email, data.getEmail());
        setRow(R.id.member_details_company_ll, R.id.member_details_company, data.getCompany());
        setRow(R.id.member_details_dept_ll, R.id.member_details_dept, data.getDeptname());
        setRow(R.id.member_details_position_ll, R.id.member_details_position, data.getPosition());
        // The address and note rows are only filled for outer contacts; the other paths leave them
        // untouched.
        setRow(R.id.member_details_address_ll, R.id.member_details_address, data.getAddress());
        setRow(R.id.member_details_note_ll, R.id.member_details_note, data.getNote());
        showActions();
    }

    private void showGov(GovContactData data) {
        if (data == null) {
            return;
        }
        // A gov link-man has no avatar, so no image request is made and the header keeps its
        // current picture.
        showHeader(data.getUserName(), data.getPosition(), null);
        phone = data.getPhone();
        landPhone = data.getLandlinePhone();
        // Unlike the org path, the record's imId always replaces the field, even with null, which
        // then hides the chat button.
        imId = data.getImId();
        setRow(R.id.member_details_phone_ll, R.id.member_details_phone, data.getPhone());
        setRow(R.id.member_details_landline_ll, R.id.member_details_landline, data.getLandlinePhone());
        setRow(R.id.member_details_email_ll, R.id.member_details_email, data.getEmail());
        setRow(R.id.member_details_company_ll, R.id.member_details_company, data.getComName());
        setRow(R.id.member_details_position_ll, R.id.member_details_position, data.getPosition());
        setRow(R.id.member_details_category_ll, R.id.member_details_category, data.getCategoryName());
        setRow(R.id.member_details_qq_ll, R.id.member_details_qq, data.getQq());
        setRow(R.id.member_details_weixin_ll, R.id.member_details_weixin, data.getWeixin());
        showActions();
    }

    private void showHeader(String name, String desc, String avatar) {
        nameTv.setText(name != null ? name : "");
        descTv.setText(desc != null ? desc : "");
        // Without a URL the view is left as it is. With one, the default icon shows while loading
        // and again if loading fails.
        if (avatar != null && !StringUtils.isEmpty(avatar)) {
            // An empty LazyHeaders set means the image request carries no extra headers.
            GlideUrl url = new GlideUrl(avatar, new LazyHeaders.Builder().build());
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.error(R.mipmap.ic_user_default);
            options.placeholder(R.mipmap.ic_user_default);
            Glide.with(this).load(url).apply(options).into(avatarIv);
        }
    }

    /**
     * Shows a row with its value, or hides it when there is none.
     */
    private void setRow(int rowId, int valueId, String value) {
        LinearLayout row = findViewById(rowId);
        TextView valueTv = findViewById(valueId);
        // GONE takes the row out of the layout so the rows below close up. A hidden row's old text
        // is not cleared.
        if (value != null && !StringUtils.isEmpty(value)) {
            valueTv.setText(value);
            row.setVisibility(View.VISIBLE);
        } else {
            row.setVisibility(View.GONE);
        }
    }

    private void showActions() {
        chatBtn.setVisibility(StringUtil.isEmpty(imId) ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the list in a fixed order, mobile first and then landline, dropping empty values. For
     * example, a phone with an empty landline gives a one-element list, which call() and sms()
     * treat as the no-choice case.
     */
    private List<String> numbers() {
        List<String> phones = new ArrayList<>();
        if (!StringUtil.isEmpty(phone)) {
            phones.add(phone);
        }
        if (!StringUtil.isEmpty(landPhone)) {
            phones.add(landPhone);
        }
        return phones;
    }

    private void call() {
        final List<String> phones = numbers();
        // An empty list stops with a toast before any permission prompt appears.
        if (phones.isEmpty()) {
            ToastUtils.showLong(R.string.no_phone_num);
            return;
        }
        // The dialogs are built only once call permission is granted. The listener uses the list
        // captured at tap time, not the fields as they may change later.
        PermissionMgr.checkCallPhonePermission(this, new PermissionMgr.PermissionGrantListener() {
            @Override
            public void permissionHasGranted(String permission) {
                // With one number, a confirm dialog that cannot be cancelled, so it must be closed
                // by a button. With two, a single-choice list whose chosen text is dialed.
                if (phones.size() == 1) {
                    new PanterDialog(MemberDetailsActivity.this).setMessage(phones.get(0))
                            .setNegative("取消")
                            .setPositive("呼叫", new OnDialogClickListener() {
                                @Override
                                public void onDialogButtonClicked(PanterDialog dialog) {
                                    startActivity(IntentUtils.getCallIntent(phones.get(0)));
                                }
                            }).withAnimation(Animation.SLIDE)
                            .isCancelable(false)
                            .show();
                } else {
                    new PanterDialog(MemberDetailsActivity.this)
                            .setDialogType(DialogType.SINGLECHOICE)
                            .isCancelable(true)
                            .setNegative("取消")
                            .setPositive("呼叫")
                            .items(phones.toArray(new String[phones.size()]), new OnSingleCallbackConfirmListener() {
                                @Override
                                public void onSingleCallbackConfirmed(PanterDialog dialog, int which, String text) {
                                    startActivity(IntentUtils.getCallIntent(text));
                                }
                            }).show();
                }
            }
        });
    }

    private void sms() {
        final List<String> phones = numbers();
        if (phones.isEmpty()) {
            ToastUtils.showLong(R.string.no_phone_num);
            return;
        }
        PermissionMgr.checkSMSPermission(this, new PermissionMgr.PermissionGrantListener() {
            @Override
            public void permissionHasGranted(String permission) {
                // A single number skips any dialog and opens the SMS screen straight away with an
                // empty body, unlike call(), which always asks first.
                if (phones.size() == 1) {
                    startActivity(IntentUtils.getSendSmsIntent(phones.get(0), ""));
                } else {
                    new PanterDialog(MemberDetailsActivity.this)
                            .setDialogType(DialogType.SINGLECHOICE)
                            .isCancelable(true)
                            .setNegative("取消")
                            .setPositive("短信")
                            .items(phones.toArray(new String[phones.size()]), new OnSingleCallbackConfirmListener() {
                                @Override
                                public void onSingleCallbackConfirmed(PanterDialog dialog, int which, String text) {
                                    startActivity(IntentUtils.getSendSmsIntent(text, ""));
                                }
                            }).show();
                }
            }
        });
    }
}
