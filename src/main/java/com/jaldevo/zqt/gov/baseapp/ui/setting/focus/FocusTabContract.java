package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.CategoryData;

import java.util.List;

/**
 * Contract between FocusTabActivity and FocusTabPresenter: the follow categories that become the
 * tabs.
 */
public interface FocusTabContract {

    interface View extends BaseView {
        /*** 获取分类失败 */
        void getError();
        /*** 获取分类成功 */
        void getTabSuccess(List<CategoryData> categoryData);
        /*** 自动登录 */
        void onAutoLogin();
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 获取关注分类 */
        void getTab();
    }
}
