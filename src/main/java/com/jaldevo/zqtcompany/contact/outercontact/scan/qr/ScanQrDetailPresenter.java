/*
 * Makes the two network calls behind the scan-detail screen through a ContactApiService created
 * from the injected Retrofit. Each call runs checkView, shows progress and enqueues the request
 * asynchronously. Every callback branch (success, failure and auto-login) dismisses that progress.
 * userProfile hands the returned profile to the view's getUserProfile. addOuter sends the body
 * with a JSON content type and, on success, toasts and calls the view's addSuccess.
 */
package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ScanQrDetailPresenter extends BasePresenter<ScanQrDetailContract.View> implements ScanQrDetailContract.Presenter {


    private Retrofit retrofit;


    @Inject
    public ScanQrDetailPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    @Override
    public void userProfile(String userId) {
        checkView();
        mRootView.showProgress();
        // A fresh service proxy is created from Retrofit on each call; none is kept in a field.
        retrofit.create(ContactApiService.class).userProfile(userId)
                .enqueue(new RetrofitCallBack<RspModel<UserInfoData>>() {
                    @Override
                    public void onSuc(Response<RspModel<UserInfoData>> data) {
                        // The profile inside the response body goes straight to the view, which
                        // stores it as the data for a later add.
                        UserInfoData userDetails = data.body().getData();
                        mRootView.getUserProfile(userDetails);
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        ToastUtils.showLong(errMsg);
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onAutoLogin() {
                        // Auto-login only clears the progress: no toast and no view update, so the
                        // screen keeps whatever it showed.
                        mRootView.dismissProgress();
                    }
                });
    }

    @Override
    public void addOuter(AddOuterBody addOuterBody) {
        // With no signed-in user details or id, the whole method does nothing: no progress, no
        // request and no message.
        if (null != CurrentUser.getCurrentUser().getUserDetails() && null != CurrentUser.getCurrentUser().getUserDetails().getUserId()) {
            checkView();
            mRootView.showProgress();
            // This overwrites the userid the activity already set, using the same current-user
            // source.
            addOuterBody.setUserid(CurrentUser.getCurrentUser().getUserDetails().getUserId());
            Map<String, String> headMap = new HashMap<>();
            // The JSON content type is passed as an explicit header map alongside the body.
            headMap.put("Content-Type", "application/json; charset=utf-8");
            retrofit.create(ContactApiService.class).addOuter(headMap, addOuterBody)
                    .enqueue(new RetrofitCallBack<RspModel>() {
                        @Override
                        public void onSuc(Response<RspModel> data) {
                            RspModel rspModel = data.body();
                            // Whatever reaches onSuc counts as added: the toast shows, then the
                            // view returns RESULT_OK and finishes, and only then is the progress
                            // dismissed.
                            ToastUtils.showLong("添加外部联系人成功");
                            mRootView.addSuccess();
                            mRootView.dismissProgress();
                        }

                        @Override
                        public void onFail(String errMsg) {
                            ToastUtils.showLong(errMsg);
                            mRootView.dismissProgress();
                        }

                        @Override
                        public void onAutoLogin() {
                            mRootView.dismissProgress();
                        }
                    });


        }
    }
}
