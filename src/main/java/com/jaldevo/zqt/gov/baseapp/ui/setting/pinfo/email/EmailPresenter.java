/*
 * Sends a new email address for the current user to the server and reports the result to the
 * attached EmailContract.View. profile needs stored user details with a non-null id; without them
 * it returns with no request and no progress shown. The view gets showProgress before the
 * asynchronous call and dismissProgress in each of the three callbacks. Success passes the
 * response data to updateProfile, failure shows the error text as a toast, and onAutoLogin is
 * forwarded to the view.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 功能任务实现类
 */
public class EmailPresenter extends BasePresenter<EmailContract.View> implements EmailContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public EmailPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void profile(String email) {
        // Checking both levels keeps the userId passed to profileEmail below from being null.
        if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
            checkView();
            mRootView.showProgress();
            Map<String, String> headers = new HashMap<>();
            // Sent as a request header through profileEmail, declaring the body as UTF-8 JSON.
            headers.put("Content-Type", "application/json; charset=utf-8");
            EmailBody body = new EmailBody();
            body.setEmail(email);
            // Each call builds an ApiService proxy from the injected Retrofit. enqueue runs the
            // request asynchronously, so profile returns before any callback fires.
            retrofit.create(ApiService.class).profileEmail(headers,
                    CurrentUser.getCurrentUser().getUserDetails().getUserId(), body)
                    .enqueue(new RetrofitCallBack<RspModel<UserInfoData>>() {
                        @Override
                        public void onSuc(Response<RspModel<UserInfoData>> response) {
                            ToastUtils.showLong(R.string.email_success);
                            // The parsed data is handed on, although EmailActivity.updateProfile
                            // returns its own field text instead.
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
                            mRootView.onAutoLogin();
                            mRootView.dismissProgress();
                        }
                    });
        }
    }
}
