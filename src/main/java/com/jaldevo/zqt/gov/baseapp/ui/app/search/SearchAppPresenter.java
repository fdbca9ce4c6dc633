/*
 * Turns a keyword into an app search request, posts it asynchronously through ApiService, and
 * reports the outcome to the attached view. searchApp shows progress first, and each of the three
 * callbacks passes the result, the error or the login expiry to the view before dismissing the
 * progress. A view must be attached, which checkView enforces, before searchApp is called.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.search;

import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.SinglePageData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppBody;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchAppPresenter extends BasePresenter<SearchAppContract.View> implements SearchAppContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public SearchAppPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void searchApp(String key) {
        // Checks that a view is attached before mRootView is used below.
        checkView();
        mRootView.showProgress();
        Map<String, String> headers = new HashMap<>();
        // Sends the body as UTF-8 JSON.
        headers.put("Content-Type","application/json; charset=utf-8");
        HomeAppBody body = new HomeAppBody();
        body.setCity("");
        body.setTitle(key);
        body.setRecommend(false);
        // Marks the request as coming from the mobile client, and setRecommend(false) turns off
        // the recommended flag for this request.
        body.setMoblie(true);
        body.setType("");
        body.setOffset("");
        body.setPageNum("");
        body.setSize("");
        body.setOffset("0");
        body.setLimit("200");
        // Adds the user id only when user details and an id both exist; otherwise the field is
        // left unset on the body.
        if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
            body.setUserId(CurrentUser.getCurrentUser().getUserDetails().getUserId());
        }
        // Creates the ApiService proxy from the injected Retrofit on every call. enqueue returns
        // at once, and the callbacks run later.
        retrofit.create(ApiService.class).searchApp(headers,body).enqueue(new RetrofitCallBack<RspModel<SinglePageData>>() {
            @Override
            public void onSuc(Response<RspModel<SinglePageData>> response) {
                // Passes the data on as it is, so the view must handle a null or empty item list.
                SinglePageData data = response.body().getData();
                mRootView.getResult(data);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String error) {
                mRootView.getError();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                // Hands login expiry to the view, which clears the user and opens login.
                mRootView.onAutoLogin();
                mRootView.dismissProgress();
            }
        });
    }

}
