package com.jaldevo.zqtcompany.contact.cosquare;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

/**
 * 企业名录页面的 View 与 Presenter 约定。页面只用到 attachView / detachView。
 */
public interface CoSquareContract {

    interface View extends BaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
