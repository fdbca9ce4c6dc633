/*
 * Sends the two password-recovery requests through an ApiService created from the injected
 * Retrofit instance. Each method shows progress on the attached view, enqueues the call
 * asynchronously and reports the outcome through a RetrofitCallBack. Failures show the error
 * message as a toast and dismiss the progress. A successful password change instead tells the view
 * it succeeded, and the activity then finishes. mRootView comes from BasePresenter and is expected
 * to be set through attachView before either method runs.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CallBackPresenter extends BasePresenter<CallBackContract.View>
        implements CallBackContract.Presenter {

    private Retrofit retrofit;
    private static long SERVICE_CONNECT_TIMEOUT = 10;
    private static long SERVICE_READ_TIMEOUT = 20;

    @Inject
    public CallBackPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void createCheckCode(String num) {
        checkView();
        mRootView.showProgress();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<RspModel> call = apiService.createCheckCode(num);
        call.enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                // On success, the toast shows the server response's data field as text.
                ToastUtils.showLong(response.body().getData().toString());
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showLong(errorMsg);
                mRootView.dismissProgress();
            }

            // In the onAutoLogin path, the only step is dismissing the progress, with no message.
            @Override
            public void onAutoLogin() {
                mRootView.dismissProgress();
            }
        });
    }

    @Override
    public void changepassword(String phone, String code, String pwd) {
        checkView();
        mRootView.showProgress();
        Map<String, String> headers = new HashMap<>();
        // The JSON content type is set explicitly as a header, and the body carries phone, code
        // and the new password.
        headers.put("Content-Type", "application/json; charset=utf-8");
        ChangePwdBody changePwdBody = new ChangePwdBody();
        changePwdBody.setPhone(phone);
        changePwdBody.setCode(code);
        changePwdBody.setPassword(pwd);
        ApiService apiService = retrofit.create(ApiService.class);
        Call<RspModel> call = apiService.changepassword(headers, changePwdBody);
        call.enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                // The success path does not dismiss the progress; changeSuccess closes the
                // activity instead.
                ToastUtils.showLong("找回密码成功，请重新登录");
                mRootView.changeSuccess();
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showLong(errorMsg);
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                ToastUtils.showLong("重新登录，notfound");
                mRootView.dismissProgress();
            }
        });
    }

}
