/*
 * Declares the calls between the personal info screen and its presenter: the presenter uploads a
 * Base64 portrait, and the view gets the updated user info or a re-login request.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;

/**
 * Contract between PerInfoActivity and PerInfoPresenter.
 */
public interface PerInfoContract {

    interface View extends BaseView {
        /*** 自动登录 */
        void onAutoLogin();
        /*** 头像上传成功 */
        void updateProfile(UserInfoData userInfoData);
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 上传头像（Base64） */
        void profile(String portraitBase64);
    }
}
