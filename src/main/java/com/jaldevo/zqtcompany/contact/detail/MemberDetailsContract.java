/*
 * Pairs the member-detail view, which receives fetched DetailData, with a presenter that fetches
 * it by id.
 */
package com.jaldevo.zqtcompany.contact.detail;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

public interface MemberDetailsContract {
    interface  View extends BaseView{
        void getDetailSuccess(DetailData data);

    }

    interface  Presenter extends IBasePresenter<MemberDetailsContract.View>{
        void getDetail(String id);

    }
}
