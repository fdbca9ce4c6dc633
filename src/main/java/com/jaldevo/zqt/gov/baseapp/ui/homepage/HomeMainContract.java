/*
 * MVP contract for the home page: the Presenter requests the custom app list, the tab list or a
 * user profile, and the View receives the results, errors and a forced re-login through its
 * callbacks.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TabData;

import java.util.List;

public interface HomeMainContract {
    interface Presenter extends IBasePresenter<View> {
        void getCustomApp();
        void tabType();
        void userProfile(String userId);
    }

    interface View extends BaseView {
        void onAutoLogin();
        void getTabTypeError();
        void getTabTypeSuccess(List<TabData> dataList);
        void getCustomAppSuccess(List<HomeAppData> homeAppDataList);
        void loadCustomAppNull();
        void getUserProfileSuccess();
        void getError();
    }

}
