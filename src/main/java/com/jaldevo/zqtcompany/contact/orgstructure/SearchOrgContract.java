/*
 * Pairs the search view's two outcome callbacks, a result list or an error, with the presenter's
 * single keyword search request.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;

import java.util.List;

public interface SearchOrgContract {

  interface View extends BaseView {

    void searchError();
    void searchResult(List<MembersData> tList);

  }

  interface Presenter extends IBasePresenter<View> {

    void searchUser(String searchkey);

  }
}
