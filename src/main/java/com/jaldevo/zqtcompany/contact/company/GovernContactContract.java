/*
 * Pairs the company contact screen with its presenter. govAll answers through getGovAll or
 * getGovAllError, and getLinkManAll answers through getLinkMainAll with the same pos it was given.
 */
package com.jaldevo.zqtcompany.contact.company;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.GovContactData;
import com.jaldevo.zqtcompany.contact.company.data.CompanyTree;

import java.util.List;

public interface GovernContactContract {
    interface View extends BaseView{
        void getGovAllError();
        void getGovAll(List<CompanyTree> companyTrees);
        void getLinkMainAll(List<GovContactData> govContactDataList, int pos);
    }

    interface Presenter extends IBasePresenter<View> {
        void govAll();
        void getLinkManAll(String businessKey, int pos);
    }
}
