/*
 * Runs the "me" tab. It shows the account name from the stored current user at once, then asks
 * SettingMainPresenter for the profile once the view exists, and fills in nickname and avatar when
 * the answer comes. The last profile is kept in userInfoData and copied into the intents for
 * personal info and QR code. A change made in personal info triggers a new load through
 * onActivityResult, and an expired session clears the user and restarts at the login screen.
 * register attaches this fragment to the presenter and unRegister detaches it.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.base.BaseFragment;
import com.jaldevo.lib.base.view.imageview.AvatarImageView;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.contact.ContactUsActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SystemSettingActivity;

import javax.inject.Inject;

/**
 * @Description: 我的。The "me" tab: the profile summary (avatar, nickname, account) and the entries to
 * personal info, favourites, follows, QR code, help, location, system settings and contact us.
 */
public class SettingMainFragment extends BaseFragment implements SettingMainContract.View {

    /**
     * PerInfoActivity answers RESULT_OK once anything in the profile changed; the profile is then
     * loaded again.
     */
    public static final int PER_INFO_CALLBACK = 0x201;

    /**
     * Package-private rather than private because SettingMainFragment_MembersInjector writes it
     * directly.
     */
    @Inject
    SettingMainPresenter settingMainPresenter;

    private AvatarImageView avatarIv;
    private TextView nickNameTv;
    private TextView userNameTv;

    /**
     * The last loaded profile; null until the first answer.
     */
    private UserInfoData userInfoData;

    /**
     * The injectable constructor lets SettingMainFragment_Factory build the fragment; it does no
     * work itself.
     */
    @Inject
    public SettingMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.setting_frag_main, container, false);

        avatarIv = view.findViewById(R.id.setting_frag_main_avatar);
        nickNameTv = view.findViewById(R.id.setting_frag_main_nickname);
        userNameTv = view.findViewById(R.id.setting_frag_main_username);

        // The account line comes from the locally stored user, not from the profile request, so it
        // shows before any network answer. With no user or no user name, the layout's own text
        // stays.
        UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
        if (userDetails != null && userDetails.getUserName() != null) {
            userNameTv.setText("账号：" + userDetails.getUserName());
        }

        setListener(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the profile each time the view is created; the answer arrives in
        // getUserProfileSuccess, getError or onAutoLogin.
        settingMainPresenter.userProfile();
    }

    private void setListener(View view) {
        // 个人信息
        view.findViewById(R.id.setting_frag_main_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first profile answer, userInfoData is null and PerInfoActivity starts
                // with no extras.
                Intent intent = new Intent(getContext(), PerInfoActivity.class);
                if (userInfoData != null) {
                    intent.putExtra("nickName", userInfoData.getNickName());
                    intent.putExtra("portrait", userInfoData.getPortrait());
                    intent.putExtra("email", userInfoData.getEmail());
                }
                // Started for a result so onActivityResult can reload the profile after edits.
                startActivityForResult(intent, PER_INFO_CALLBACK);
            }
        });
        // 我的收藏
        view.findViewById(R.id.setting_frag_main_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FavouriteTabActivity.class));
            }
        });
        // 我的关注
        view.findViewById(R.id.setting_frag_main_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FocusTabActivity.class));
            }
        });
        // 我的二维码
        view.findViewById(R.id.setting_frag_main_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the nickname and portrait only; the QR code page gets no email. Without a
                // loaded profile the intent has no extras.
                Intent intent = new Intent(getContext(), QrCodeActivity.class);
                if (userInfoData != null) {
                    intent.putExtra("nickName", userInfoData.getNickName());
                    intent.putExtra("portrait", userInfoData.getPortrait());
                }
                startActivity(intent);
            }
        });
        // 帮助
        view.findViewById(R.id.setting_frag_main_helper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingHelperActivity.class));
            }
        });
        // 位置
        view.findViewById(R.id.setting_frag_main_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SettingLocationActivity.class));
            }
        });
        // 系统设置
        view.findViewById(R.id.setting_frag_main_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SystemSettingActivity.class));
            }
        });
        // 联系我们
        view.findViewById(R.id.setting_frag_main_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ContactUsActivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or any result other than RESULT_OK such as the user backing out,
        // leaves the profile as it is.
        if (requestCode == PER_INFO_CALLBACK && resultCode == Activity.RESULT_OK) {
            settingMainPresenter.userProfile();
        }
    }

    @Override
    public void register() {
        super.register();
        // Attaches the fragment so the presenter's isViewAttached checks let its answers through.
        settingMainPresenter.attachView(this);
    }

    @Override
    public void unRegister() {
        super.unRegister();
        // Detaches the fragment from the presenter; answers that arrive afterwards are checked
        // with isViewAttached before they touch the view.
        settingMainPresenter.detachView();
    }

    /**
     * Shows the nickname (or "未设置昵称") and the avatar; the default avatar shows while loading and
     * when the portrait is missing or fails.
     */
    @Override
    public void getUserProfileSuccess(UserInfoData userInfoData) {
        // A response without data changes nothing, and userInfoData keeps the previous profile.
        if (userInfoData == null) {
            return;
        }
        // Kept for the personal-info and QR-code intents.
        this.userInfoData = userInfoData;
        if (!StringUtils.isEmpty(userInfoData.getNickName())) {
            nickNameTv.setText(userInfoData.getNickName());
        } else {
            nickNameTv.setText("未设置昵称");
        }
        if (!StringUtils.isEmpty(userInfoData.getPortrait())) {
            // The portrait string is used as the image URL, wrapped with an empty header set.
            GlideUrl glideUrl = new GlideUrl(userInfoData.getPortrait(), new LazyHeaders.Builder().build());
            RequestOptions options = new RequestOptions();
            // Cropped to fill the avatar view.
            options.centerCrop();
            options.error(R.mipmap.ic_user_photo);
            options.placeholder(R.mipmap.ic_user_photo);
            Glide.with(this).load(glideUrl).apply(options).into(avatarIv);
        } else {
            avatarIv.setImageResource(R.mipmap.ic_user_photo);
        }
    }

    /**
     * A failed load keeps what the page already shows.
     */
    @Override
    public void getError() {
    }

    @Override
    public void onAutoLogin() {
        // Clears the stored user first so the login screen starts without a session.
        CurrentUser.getCurrentUser().removeCurrentUser();
        Intent intent = new Intent();
        // NEW_TASK together with CLEAR_TASK starts the login screen in a cleared task, so pressing
        // back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(getContext(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }
}
