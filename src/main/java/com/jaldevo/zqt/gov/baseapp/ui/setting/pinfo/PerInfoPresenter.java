/*
 * Uploads a new portrait for the signed-in user and reports to the attached PerInfoContract.View.
 * profile wraps the Base64 image in a PortraitBody and sends it through an ApiService built from
 * the injected Retrofit, together with the user id and a JSON Content-Type header. It shows
 * progress first, and whichever callback fires dismisses it and tells the view.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.ui.setting.PortraitBody;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PerInfoPresenter extends BasePresenter<PerInfoContract.View> implements
        PerInfoContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public PerInfoPresenter(Retrofit retrofit) {

        this.retrofit = retrofit;

    }

    @Override
    public void profile(String portraitBase64) {
        // Without user details or a user id nothing is sent and no progress or toast appears, so
        // the view gets no callback at all.
        if (CurrentUser.getCurrentUser().getUserDetails() != null
                && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
            checkView();
            mRootView.showProgress();

            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");

            PortraitBody portraitBody = new PortraitBody();
            portraitBody.setPortrait(portraitBase64);
            // retrofit.create builds a new ApiService proxy on each call; enqueue runs the request
            // asynchronously and answers through one of the three callbacks below.
            retrofit.create(ApiService.class).profile(headers, CurrentUser.getCurrentUser().getUserDetails().getUserId(), portraitBody)
                    .enqueue(new RetrofitCallBack<RspModel<UserInfoData>>() {
                        @Override
                        public void onSuc(Response<RspModel<UserInfoData>> response) {
                            // A toast shows first, then the view receives the returned data and
                            // the spinner is dismissed.
                            ToastUtils.showLong("修改头像成功");
                            UserInfoData userInfoData = response.body().getData();
                            mRootView.updateProfile(userInfoData);
                            mRootView.dismissProgress();
                        }

                        @Override
                        public void onFail(String errMsg) {
                            ToastUtils.showLong(errMsg);
                            mRootView.dismissProgress();
                        }

                        @Override
                        public void onAutoLogin() {
                            // The view's onAutoLogin clears the user and finishes the activity;
                            // dismissProgress still runs afterwards.
                            mRootView.onAutoLogin();
                            mRootView.dismissProgress();
                        }
                    });
        }
    }
}
