/*
 * Declares the calls between the nickname screen and its presenter: profile submits a new
 * nickname, and the view gets the updated user info back or is told to log in again.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;

/**
 * Contract between NickNameActivity and NickNamePresenter.
 */
public interface NickNameContract {

    interface View extends BaseView {
        /*** 自动登录 */
        void onAutoLogin();
        /*** 修改昵称成功 */
        void updateProfile(UserInfoData data);
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 修改昵称 */
        void profile(String nickName);
    }
}
