package com.jaldevo.lib.base;

/**
 * A presenter bound to one view at a time.
 */
public interface IBasePresenter<V> {

    void attachView(V view);

    void detachView();
}
