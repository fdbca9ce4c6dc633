/*
 * Dagger builds it through the @Inject constructor, passing the Retrofit from its graph; attaching
 * and detaching the view come from BasePresenter.
 */
package com.jaldevo.zqtcompany.contact.cosquare;

import com.jaldevo.lib.base.BasePresenter;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * 企业名录的 Presenter。列表是页面里的示例数据，这里只持有 View。
 */
public class CoSquarePresenter extends BasePresenter<CoSquareContract.View> implements CoSquareContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public CoSquarePresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
