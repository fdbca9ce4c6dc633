/*
 * Declares the view and presenter roles for the top-level department screen, both built on
 * CommonContract.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.CommonContract;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.OrgModel;

public interface TopDepartmentContract {

    interface View extends CommonContract.CommonView {

        //加载部门信息成功
        void loadDepSuccess(RspModel<OrgModel> bpmyResponse);



    }

    /**
     * The presenter's method takes the group id to load, and the view's loadDepSuccess receives
     * the result.
     */
    interface Presenter<T> extends CommonContract.CommonPresenter<T> {

        //加载部门信息
        void loadDepSuccess(String groupId);

    }

}
