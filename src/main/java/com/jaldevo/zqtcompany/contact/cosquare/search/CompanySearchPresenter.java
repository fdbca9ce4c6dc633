/*
 * Runs the two company search requests for a search screen and reports each result back to the
 * attached view. Both load methods follow the same order: check the view, show progress, build the
 * API service from the injected Retrofit, then enqueue an asynchronous call with the filter
 * arguments. On success the response data goes to the view. On failure a toast is shown and the
 * view switches to its error state. The auto-login path only ends loading. Each of the three
 * callbacks then marks loading complete and dismisses the progress indicator.
 */
package com.jaldevo.zqtcompany.contact.cosquare.search;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyListData;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyListData;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CompanySearchPresenter extends BasePresenter<CompanySearchContract.View> implements CompanySearchContract.Presenter {
    //region Field
    private Retrofit retrofit;
    //endregion

    //region Constructure
    @Inject
    public CompanySearchPresenter(Retrofit retrofit) {
        // The Retrofit instance is shared by both load methods and is used only to create the
        // service for each request.
        this.retrofit = retrofit;
    }
    //endregion

    @Override
    public void loadList(String sorter,String page,String key, String status,String capital ,String year,String industry, String adcode) {
        // Runs before mRootView is touched, since every later step and callback calls methods on
        // the view.
        checkView();
        mRootView.showProgress();
        // A service proxy is created on every call; nothing from an earlier request is reused.
        ContactApiService service = retrofit.create ( ContactApiService.class );
        // The eight filter strings are passed through unchanged and in parameter order; the result
        // arrives later in one of the callbacks below.
        service.companyList(sorter,page,key,status,capital,year,industry,adcode).enqueue ( new RetrofitCallBack<RspModel<CompanyListData>>() {
            @Override
            public void onSuc(Response<RspModel<CompanyListData>> response) {
                // The data object is handed to the view as received; this presenter does no
                // filtering or paging of its own.
                CompanyListData companyListData = response.body ().getData ();
                mRootView.loadSuccess ( companyListData );
                mRootView.completeLoading ();// 通知界面加载完成
                mRootView.dismissProgress (); //通知界面关闭加载动画
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLong ( msg );
                mRootView.loadError ();// 通知界面加载错误，显示空界面
                mRootView.completeLoading ();// 通知界面加载完成
                mRootView.dismissProgress ();//通知界面关闭加载动画
            }

            @Override
            public void onAutoLogin() {
                // Neither data nor an error is delivered here; only the loading and progress state
                // is ended.
                mRootView.completeLoading ();
                mRootView.dismissProgress ();
            }




        } );
    }

    @Override
    public void loadLegalList(String sorter,String page,String key, String status,String capital ,String year ,String industry , String adcode) {
        checkView();
        mRootView.showProgress();
        ContactApiService service = retrofit.create ( ContactApiService.class );
        // Uses the same filters against a second endpoint and reports through the legal-specific
        // view methods, so the two result lists finish loading independently.
        service.staffMainList(sorter, page, key, status,capital,year,industry,adcode).enqueue ( new RetrofitCallBack<RspModel<LegalCompanyListData>>() {
            @Override
            public void onSuc(Response<RspModel<LegalCompanyListData>> response) {
                LegalCompanyListData companyListData = response.body ().getData ();
                mRootView.loadLegal ( companyListData );
                mRootView.legalCompleteLoading ();// 通知界面加载完成
                mRootView.dismissProgress (); //通知界面关闭加载动画
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLong ( msg );
                mRootView.loadLegalError ();// 通知界面加载错误，显示空界面
                mRootView.legalCompleteLoading ();// 通知界面加载完成
                mRootView.dismissProgress ();//通知界面关闭加载动画
            }

            @Override
            public void onAutoLogin() {
                mRootView.legalCompleteLoading ();
                mRootView.dismissProgress ();
            }






        } );
    }

}
