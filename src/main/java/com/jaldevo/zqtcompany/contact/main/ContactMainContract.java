package com.jaldevo.zqtcompany.contact.main;

import com.jaldevo.lib.base.BaseView;
import com.jaldevo.lib.base.IBasePresenter;

/**
 * @Description 通信录模块契约（MVP）
 */
public interface ContactMainContract {

    /* * View * */
    interface View extends BaseView {

    }

    /* * Presenter * */
    interface Presenter extends IBasePresenter<ContactMainContract.View> {

    }

}
