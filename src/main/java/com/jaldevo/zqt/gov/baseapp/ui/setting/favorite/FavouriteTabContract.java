package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

import java.util.List;

/**
 * Contract between FavouriteTabActivity and FavouriteTabPresenter: the favourite categories that
 * become the tabs.
 */
public interface FavouriteTabContract {

    interface View extends BaseView {
        /*** 获取分类失败 */
        void getError();
        /*** 获取分类成功 */
        void getTabSuccess(List<CategoryData> categoryData);
    }

    interface Presenter extends IBasePresenter<View> {
        /*** 获取收藏分类 */
        void getTab();
    }
}
