/*
 * Defines the two-way contract for the app screen: the presenter offers loading of all apps and of
 * the user's own apps, and the view receives each result, the load error and the forced re-login.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppFatherData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;

import java.util.List;

public interface AppMainContract {

    interface Presenter extends IBasePresenter<View> {

        void getAllApp();

        void getCustomApp();

    }

    interface View extends BaseView {

        void onAutoLogin();
        void getAllAppError();
        void getAllAppSuccess(AppFatherData appFatherData);
        void getCustomAppSuccess(List<HomeAppData> homeAppDataList);

    }

}
