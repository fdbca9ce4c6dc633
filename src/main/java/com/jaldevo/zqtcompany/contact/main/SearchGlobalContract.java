/*
 * Defines the two sides of the global search: a view that receives member results, outer results
 * or an error, and a presenter that starts each search from a keyword.
 */
package com.jaldevo.zqtcompany.contact.main;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;

import java.util.List;

public interface SearchGlobalContract {

    interface View extends BaseView {


        void searchError();

        void searchResult(List<MembersData> searchTObjects);

        /**
         * Receives outer-contact results; the null or empty list case is handled by the view.
         */
        void searchOuterSuccess(List<OuterMemberData> searchTObjects);

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * fastKey is the search keyword.
         */
        void searchOuterUser(String fastKey);

        void searchUser(String fastKey);
    }

}
