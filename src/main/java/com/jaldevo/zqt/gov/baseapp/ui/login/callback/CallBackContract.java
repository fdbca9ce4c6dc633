/*
 * Declares the password-reset view and presenter: the presenter requests a check code and changes
 * the password, and the view hears of success through changeSuccess.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login.callback;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

public interface CallBackContract {

    interface View extends BaseView {

        void changeSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void createCheckCode(String num);

        void changepassword(String phone, String code, String pwd);

    }

}
