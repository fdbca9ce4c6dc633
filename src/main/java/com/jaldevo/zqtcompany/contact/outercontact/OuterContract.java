/*
 * Defines the two sides of the external-contacts screen. The view receives page, delete, search,
 * card and profile results, plus a `completeLoading` signal after each load. The presenter takes
 * paging, delete, QR-profile and card-image requests.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.content.Context;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.outercontact.data.CardData;
import com.jaldevo.zqtcompany.contact.outercontact.data.OuterMemberListData;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.UserInfoData;

import java.util.List;

/**
 *  外部联系人页面的 View 与 Presenter 约定
 */
public interface  OuterContract {
    interface View extends BaseView {
        void loadError();
        void loadSuccess(OuterMemberListData data);
        void searchOuterSuccess(List<OuterMemberData> membersDatas);
        void completeLoading();
        void removeSuccess();
        void scanCardSuccess(CardData cardData);
        /**
         * The second argument carries the scanned text given to `checkProfile`, which the view
         * forwards as a user id.
         */
        void checkUserProfile(UserInfoData userInfoData, String id);
    }
    interface Presenter extends IBasePresenter<View> {
        /**
         * Page number and page size are passed as decimal strings.
         */
        void getOuter(String pageNo,String pageSize);
        void remove(String id);
        void checkProfile(Context context, String result);
        /**
         * `imgStr` is the Base64 text of the card photo.
         */
        void scanCard(Context context, String imgStr);
    }
}
