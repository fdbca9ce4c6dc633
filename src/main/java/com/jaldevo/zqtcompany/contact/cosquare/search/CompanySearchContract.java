/*
 * Pairs the presenter and view of the company search screen; each of the two result lists has its
 * own load method and its own success, error and completion callbacks.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyListData;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyListData;

public interface CompanySearchContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * Arguments are positional: the activity passes capital, year and adcode into money, time
         * and area.
         */
        void loadList(String sorter,String pageNo,String key,String status,String money,String time,String industry,String area);

        void loadLegalList(String sorter, String pageNo, String key, String status, String capital, String year, String industry, String adcode);
    }

    interface View extends BaseView {
        void loadError();

        void loadSuccess(CompanyListData data);

        void completeLoading();

        void loadLegalError();

        void loadLegal(LegalCompanyListData data);

        void legalCompleteLoading();
    }


}
