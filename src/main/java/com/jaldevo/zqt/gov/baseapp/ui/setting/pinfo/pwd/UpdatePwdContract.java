/*
 * Declares the calls between the password change screen and its presenter: updatePwd sends the old
 * and new password, and the view hears of success or gets a re-login request.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

/**
 * Contract between UpdatePwdActivity and UpdatePwdPresenter.
 */
public interface UpdatePwdContract {

    interface View extends BaseView {
        /*** 自动登录 */
        void onAutoLogin();
        /*** 修改密码成功 */
        void updateSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 修改密码 */
        void updatePwd(String oldPwd, String newPwd);
    }
}
