/*
 * Declares the view and presenter pair for browsing a department. The presenter loads a
 * department's organisation data and its users by department id. The view receives the raw
 * organisation response and the member list through separate callbacks.
 */
package com.jaldevo.zqtcompany.container.activity.contactchoose;

import com.jaldevo.zqtcompany.common.service.web.RspModel;
import com.jaldevo.zqtcompany.container.activity.lib.CommonContract;
import com.jaldevo.zqtcompany.container.activity.lib.MemberData;
import com.jaldevo.zqtcompany.container.activity.lib.OrgModel;

import java.util.List;

public interface BelowDepartmentContract {
    interface View extends CommonContract.CommonView {

        void loadDepSuccess(RspModel<OrgModel> data);
        void getUserSuccess(List<MemberData> data);
    }

    interface Presenter<T> extends CommonContract.CommonPresenter<T> {
        void loadDep(String depId);
        void loadUsers(String depId);
    }
}
