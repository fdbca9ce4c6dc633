package com.jaldevo.zqtcompany.contact.contactchoose.lib;

/**
 * Base view and presenter of the contact chooser.
 */
public interface CommonContract {

    interface CommonView {
        void showProgress();

        void dismissProgress();

        /**
         * @param type 0 for an error message
         */
        void toast(int type, String msg);
    }

    interface CommonPresenter<T> {
        void attachView(T view);

        void detachView();
    }
}
