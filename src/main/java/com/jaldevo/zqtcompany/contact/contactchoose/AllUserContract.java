/*
 * Pairs a view that receives a loaded list of MemberData with a presenter that starts a user
 * lookup by name, both built on CommonContract's shared view and presenter types.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import com.jaldevo.zqtcompany.contact.contactchoose.lib.CommonContract;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.MemberData;

import java.util.List;

public interface AllUserContract {

    interface View extends CommonContract.CommonView {
        void loadSuccess(List<MemberData> memberDatas);
    }
    interface Presenter<T> extends CommonContract.CommonPresenter<T> {
        void loadUserDetail(String name);
    }
}
