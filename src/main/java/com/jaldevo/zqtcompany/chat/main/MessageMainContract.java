package com.jaldevo.zqtcompany.chat.main;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

import java.util.List;

/**
 * MVP contract of the message centre: the presenter loads the categories with their unread
 * counts, the view turns them into tabs.
 */
public interface MessageMainContract {
    interface View extends BaseView {
        void loadTabSuccess(List<TabData> tabs);

        void loadTabFail();
    }

    interface Presenter extends IBasePresenter<View> {
        void loadTab();
    }
}
