/*
 * Pairs the two roles of the scan-detail screen: the presenter loads a profile and adds an outer
 * contact, and the view receives both results.
 */
package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;

public interface ScanQrDetailContract {


    interface View extends BaseView {
        void getUserProfile(UserInfoData userInfoData);

        void addSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void userProfile(String userId);

        void addOuter(AddOuterBody addOuterBody);
    }

}
