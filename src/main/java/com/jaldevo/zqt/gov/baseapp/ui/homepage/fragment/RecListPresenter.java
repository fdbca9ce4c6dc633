/*
 * Loads one page of recommended news over Retrofit and reports the outcome to the attached list
 * view. loadList needs a view attached, shows progress, then enqueues getTabList, and every
 * callback path ends by dismissing progress. Success hands the unwrapped data to the view and ends
 * the list's loading state. Failure shows the error text as a toast and sets the error state, and
 * an expired login is passed on to the view.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.RecNewsListData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RecListPresenter extends BasePresenter<RecListContract.View> implements RecListContract.Presenter
{
    private Retrofit retrofit;

    /**
     * Dagger supplies the Retrofit; a fresh ApiService proxy is created from it on each loadList
     * call.
     */
    @Inject
    public RecListPresenter(Retrofit retrofit)
    {
        this.retrofit = retrofit;
    }

    @Override
    public void loadList(String url, String pageNo, String pageSize)
    {
        // checkView runs before mRootView is touched, so attachView must have been called first.
        checkView();
        mRootView.showProgress();
        retrofit.create(ApiService.class).getTabList(url, pageNo, pageSize).enqueue(new RetrofitCallBack<RspModel<RecNewsListData>>()
        {
            @Override
            public void onSuc(Response<RspModel<RecNewsListData>> response)
            {

                // Takes the payload out of the RspModel wrapper before handing it to the view.
                RecNewsListData data = response.body().getData();
                mRootView.loadSuccess(data);
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errorMsg)
            {
                ToastUtils.showLong(errorMsg);
                mRootView.loadError();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin()
            {
                mRootView.onAutoLogin();
                mRootView.dismissProgress();
            }
        });
    }

}
