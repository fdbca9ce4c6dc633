/*
 * Pairs the search screen's view callbacks (result list or error) with the presenter's single
 * keyword search call used by SearchOuterActivity.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;

import java.util.List;

public interface SearchOuterContract {
    interface View extends BaseView{
        void searchError();
        void searchOuterSuccess(List<OuterMemberData> items);
    }

    interface Presenter extends IBasePresenter<View> {
        void searchOuterUser(String key);
    }
}
