/*
 * Declares the view and presenter pair for searching users: the presenter takes search text
 * through loadUserDetail, and the view receives the matching member list through loadSuccess.
 */
package com.jaldevo.zqtcompany.container.activity.contactchoose;

import com.jaldevo.zqtcompany.container.activity.lib.CommonContract;
import com.jaldevo.zqtcompany.container.activity.lib.MemberData;

import java.util.List;

/**
 * 使用委托协议 Contract (契约接口)
 */

public interface AllUserContract {
    interface View extends CommonContract.CommonView {
        void loadSuccess(List<MemberData> data);
    }

    interface Presenter<T> extends CommonContract.CommonPresenter<T> {
        void loadUserDetail(String text);
    }
}
