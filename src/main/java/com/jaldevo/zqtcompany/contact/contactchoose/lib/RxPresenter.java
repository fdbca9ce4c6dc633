package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base of the contact chooser: holds the view and the running requests, which are
 * cancelled when the view detaches.
 */
public class RxPresenter<T> implements CommonContract.CommonPresenter<T> {

    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
        this.mView = null;
    }
}
