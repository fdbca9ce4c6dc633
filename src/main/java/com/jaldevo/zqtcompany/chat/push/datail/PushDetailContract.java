/*
 * Pairs the push-message list screen with its presenter: the view asks for list pages, deletes and
 * read marks, and the presenter answers through the View callbacks.
 */
package com.jaldevo.zqtcompany.chat.push.datail;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailData;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailListData;

public interface PushDetailContract {

    interface View extends BaseView {
        void loadSuccess(PushDetailListData data);
        void removeSuccess();
        void setReadSuccess(int position, PushDetailData pushData);
        void setReadError(PushDetailData pushData);
        void completeLoading();
    }

    interface Presenter extends IBasePresenter<View> {
        void loadList(String type,String appId,String pageNo,String pageSize);
        void remove(String messageId);
        /**
         * position and pushData are carried through and handed back to setReadSuccess or
         * setReadError.
         */
        void setRead(String messageId,int position, PushDetailData pushData);
    }
}
