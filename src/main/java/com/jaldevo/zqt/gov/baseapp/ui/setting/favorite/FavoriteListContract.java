/*
 * Declares how FavoriteListFragment and FavoriteListPresenter talk: the presenter loads pages of
 * favourites and deletes one by id, and it reports back through the view's callbacks.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteListData;

/**
 * Contract between FavoriteListFragment and FavoriteListPresenter.
 */
public interface FavoriteListContract {

    interface View extends BaseView {
        /*** 加载完成后隐藏刷新控件 */
        void completeLoading();
        /*** 加载失败时View的操作 */
        void loadError();
        /*** 加载成功时View的操作 */
        void loadSuccess(FavoriteListData favoriteListData);
        /*** 删除成功 */
        void removeSuccess();
        /*** 自动登录 */
        void onAutoLogin();
    }

    /**
     * All arguments are strings, so any numbers are passed as text.
     */
    interface Presenter extends IBasePresenter<View> {
        /*** 加载数据：分类、页码、每页条数 */
        void loadList(String markCategory, String markTimeStart, String markTimeEnd);
        /*** 删除收藏 */
        void remove(String markId);
    }
}
