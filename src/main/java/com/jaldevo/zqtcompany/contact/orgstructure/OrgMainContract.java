/*
 * Pairs the organization screen with its presenter. The presenter loads one department level or
 * runs a member search, and reports back only through the three View callbacks once a view is
 * attached.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqtcompany.contact.orgstructure.data.OrgListData;

import java.util.List;

public interface OrgMainContract {
    interface View extends BaseView{
        void getOrgDeptError();
        void getOrgDeptSuccess(OrgListData  orgListData);
        void searchResult(List<MembersData> membersDataList);
    }
    interface Presenter extends IBasePresenter<View>{
        void getOrgDept(String deptId);
        void searchUser(String key);
    }
}
