/*
 * Declares the calls between the app search screen and its presenter. The view calls searchApp
 * with a keyword, and the presenter answers through getResult with one SinglePageData page, or
 * through getError or onAutoLogin.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.search;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.SinglePageData;

/**
 * Contract between SearchAppActivity and SearchAppPresenter.
 */
public interface SearchAppContract {

    interface Presenter extends IBasePresenter<View> {
        /*** 按关键字搜索应用 */
        void searchApp(String key);
    }

    interface View extends BaseView {
        /*** 搜索失败 */
        void getError();
        /*** 搜索结果 */
        void getResult(SinglePageData result);
        /*** 自动登录 */
        void onAutoLogin();
    }
}
