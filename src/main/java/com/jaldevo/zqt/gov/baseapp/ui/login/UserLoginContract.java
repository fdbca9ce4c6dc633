/*
 * Pairs a login view that is told of a successful login with a presenter that logs in from a
 * context, username and password.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login;

import android.content.Context;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

public interface UserLoginContract {

    interface View extends BaseView {

        void loginSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void userlogin(final Context context, String username, String password);

    }

}
