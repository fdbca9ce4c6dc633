package com.jaldevo.lib.base;

/**
 * Holds the attached view in mRootView; checkView() fails fast when a presenter is used without one.
 */
public class BasePresenter<V> implements IBasePresenter<V> {

    protected V mRootView;

    @Override
    public void attachView(V view) {
        mRootView = view;
    }

    @Override
    public void detachView() {
        mRootView = null;
    }

    public boolean isViewAttached() {
        return mRootView != null;
    }

    protected void checkView() {
        if (mRootView == null) {
            throw new IllegalStateException("the view is not attached, call attachView() first");
        }
    }
}
