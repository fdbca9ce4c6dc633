/*
 * Presenter that loads the follow categories FocusTabActivity shows as tabs. getTab shows progress
 * and calls followCategory on a freshly created ApiService with the current user's id. It reports
 * the list through getTabSuccess, getError or onAutoLogin on the attached view, and each of these
 * is followed by dismissProgress. A view must be attached before getTab, since every step goes
 * through mRootView.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.CategoryData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Description: 关注tab
 */
public class FocusTabPresenter extends BasePresenter<FocusTabContract.View> implements FocusTabContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public FocusTabPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Requests the follow categories of the current user. A missing user or id is sent as "".
     */
    @Override
    public void getTab() {
        checkView();
        mRootView.showProgress();
        // Starts empty, so the request still goes out without a user, unlike
        // FocusListPresenter.loadList, which stops early.
        String resultId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetail = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetail.getUserId() != null) {
                resultId = userDetail.getUserId();
            }
        }
        retrofit.create(ApiService.class)
                .followCategory(resultId)
                .enqueue(new RetrofitCallBack<RspModel<List<CategoryData>>>() {
                    @Override
                    public void onSuc(Response<RspModel<List<CategoryData>>> response) {
                        // The data list may be null, and getTabSuccess treats null like an empty
                        // list by showing the empty state.
                        mRootView.getTabSuccess(response.body().getData());
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showLong(message);
                        mRootView.getError();
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onAutoLogin() {
                        mRootView.onAutoLogin();
                        mRootView.dismissProgress();
                    }
                });
    }
}
