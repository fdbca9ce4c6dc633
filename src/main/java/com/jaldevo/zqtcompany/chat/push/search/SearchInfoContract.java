/*
 * Pairs the search view's callbacks, loadSuccess and completeLoading, with the presenter's
 * loadList; the page number and page size are passed as strings.
 */
package com.jaldevo.zqtcompany.chat.push.search;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqtcompany.chat.push.data.PushListData;

public interface SearchInfoContract {

    interface View extends BaseView {

        void loadSuccess(PushListData pushDatas);

        void completeLoading();
    }

    interface Presenter extends IBasePresenter<View> {

        void loadList( String msgtype, String key,String pageNo,String pageSize);

    }

}
