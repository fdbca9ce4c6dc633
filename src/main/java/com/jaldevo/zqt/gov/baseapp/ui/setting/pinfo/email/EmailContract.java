/*
 * Declares the calls between the email screen and its presenter: profile submits a new email, and
 * the view gets the updated user info back or is told to log in again.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;

/**
 * Contract between EmailActivity and EmailPresenter.
 */
public interface EmailContract {

    interface View extends BaseView {
        /*** 自动登录 */
        void onAutoLogin();
        /*** 修改邮箱成功 */
        void updateProfile(UserInfoData data);
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 修改邮箱 */
        void profile(String email);
    }
}
