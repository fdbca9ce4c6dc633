/*
 * Pairs the add-contact presenter, which takes a filled request body, with the view it calls once
 * the add succeeds.
 */
package com.jaldevo.zqtcompany.contact.outercontact.add;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;

public interface AddOuterContract {

  interface Presenter extends IBasePresenter<View> {
    void addOuter(AddOuterBody addOuterBody);
  }

  interface View extends BaseView {
    void addSuccess();
  }
}
