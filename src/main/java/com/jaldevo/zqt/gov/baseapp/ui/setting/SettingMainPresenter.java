/*
 * Fetches the signed-in user's profile for the "me" tab and hands the result to the attached view.
 * userProfile reads the user id from CurrentUser, builds the ApiService from the injected Retrofit
 * and enqueues the call. Each of the three callbacks forwards to the view only while it is
 * attached.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting;

import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Description: 我的。Loads the current user's profile (GET v3/gov/user/profile) for the "me" tab.
 */
public class SettingMainPresenter extends BasePresenter<SettingMainContract.View> implements SettingMainContract.Presenter {

    /**
     * Injected by the constructor; a new ApiService proxy is created from it on every userProfile
     * call.
     */
    private Retrofit retrofit;

    @Inject
    public SettingMainPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Without a signed-in user nothing is sent. The answer is dropped when the tab's view has gone
     * in the meantime.
     */
    @Override
    public void userProfile() {
        if (CurrentUser.getCurrentUser().getUserDetails() == null
                || CurrentUser.getCurrentUser().getUserDetails().getUserId() == null) {
            return;
        }
        // Reached only once a user id exists, so with no signed-in user checkView is not called
        // either.
        checkView();
        retrofit.create(ApiService.class)
                .userProfile(CurrentUser.getCurrentUser().getUserDetails().getUserId())
                .enqueue(new RetrofitCallBack<RspModel<UserInfoData>>() {
                    @Override
                    public void onSuc(Response<RspModel<UserInfoData>> response) {
                        if (isViewAttached()) {
                            // The data may be null; SettingMainFragment ignores a null profile.
                            mRootView.getUserProfileSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        if (isViewAttached()) {
                            mRootView.getError();
                        }
                    }

                    @Override
                    public void onAutoLogin() {
                        if (isViewAttached()) {
                            mRootView.onAutoLogin();
                        }
                    }
                });
    }
}
