package com.jaldevo.zqt.gov.baseapp.ui.setting;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

/**
 * Contract between SettingMainFragment (the "me" tab) and SettingMainPresenter.
 */
public interface SettingMainContract {

    interface View extends BaseView {
        /*** 自动登录 */
        void onAutoLogin();
        /*** 个人资料加载成功 */
        void getUserProfileSuccess(UserInfoData userInfoData);
        /*** 个人资料加载失败 */
        void getError();
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 加载当前用户的个人资料 */
        void userProfile();
    }
}
