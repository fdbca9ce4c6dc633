/*
 * MVP contract of the splash screen: given a Context, the presenter checks the logged-in user's
 * details, and the view receives loginSuccess or loginFail.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.content.Context;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

public interface SplashContract {

    interface View extends BaseView {

        void loginSuccess();

        void loginFail();

    }

    interface Presenter extends IBasePresenter<View> {

        void checkAlreadyLoginUserDetail(Context context);

    }

}
