/*
 * Pairs the push-list screen with its presenter: the presenter loads pages by message type and
 * number, and the view gets the data and a completion call.
 */
package com.jaldevo.zqtcompany.chat.push;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqtcompany.chat.push.data.PushListData;

public interface PushInofContract {
    interface View extends BaseView {
        void loadSuccess(PushListData listData);
        void completeLoading();
    }

    interface Presenter extends IBasePresenter<View> {
        void loadList(String msgtype, String pageNo, String pageSize);
    }
}
