/*
 * Describes a view that receives a department's organization data, still wrapped in its RspModel,
 * and a list of member users. It is paired with a presenter that loads a department by id and that
 * department's users.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.CommonContract;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.MemberData;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.OrgModel;

import java.util.List;

public interface BelowDepartmentContract {
    interface View extends CommonContract.CommonView {
        void loadDepSuccess(RspModel<OrgModel> data);

        void getUserSuccess(List<MemberData> userList);
    }

    interface Presenter<T> extends CommonContract.CommonPresenter<T> {
        void loadDep(String id);

        void loadUsers(String depId);
    }
}
