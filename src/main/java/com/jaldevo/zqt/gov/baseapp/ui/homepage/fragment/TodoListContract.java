/*
 * Pairs the to-do list view with its presenter, in the same shape as DoneListContract: loadList
 * asks for one page, and the view gets callbacks for each outcome.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TaskListData;

/**
 * Contract between TodoListFragment and TodoListPresenter (to-do tasks).
 */
public interface TodoListContract {

    /**
     * completeLoading is separate from the success and failure callbacks, so the refresh control
     * can be hidden on either path.
     */
    interface View extends BaseView {
        /*** 加载完成后隐藏刷新控件 */
        void completeLoading();
        /*** 加载失败时View的操作 */
        void loadError();
        /*** 加载成功时View的操作 */
        void loadSuccess(TaskListData data);
        /*** 自动登录 */
        void onAutoLogin();
    }

    /**
     * Both paging values travel as strings, not integers.
     */
    interface Presenter extends IBasePresenter<View> {
        /*** 加载数据 */
        void loadList(String pageNo, String pageSize);
    }
}
