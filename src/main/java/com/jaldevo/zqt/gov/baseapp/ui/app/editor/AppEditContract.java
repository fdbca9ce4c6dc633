package com.jaldevo.zqt.gov.baseapp.ui.app.editor;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppFatherData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;

import java.util.List;

/**
 * Contract between the app editor screen and its presenter. The presenter loads the user's own
 * apps and the catalogue, and saves the chosen app ids.
 */
public interface AppEditContract {

    interface Presenter extends IBasePresenter<View> {

        void getCustomApp();

        void getAllApp();

        void postApp(List<String> appIds);
    }

    interface View extends BaseView {

        void onAutoLogin();

        void getAllAppError();

        void getCustomAppSuccess(List<HomeAppData> myAppData);

        void getAllAppSuccess(AppFatherData appFatherData);

        void postSuccess();
    }
}
