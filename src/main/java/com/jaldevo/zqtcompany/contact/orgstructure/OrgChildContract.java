/*
 * Pairs the organization-member screen with its presenter: the presenter loads a department's
 * members or searches by keyword, and the view receives the list through getUserSuccess or
 * searchResult, or a failure through getUserError.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;

import java.util.List;

public interface OrgChildContract {

    interface Presenter extends IBasePresenter<OrgChildContract.View> {


        void getUsers(String departmentId);

        void searchUser(String key);
    }


    interface View extends BaseView {

        void searchResult(List<MembersData> membersDatas);

        void getUserError();

        void getUserSuccess(List<MembersData> departmentDataIemList);
    }
}
