/*
 * Sends the password-change request for UpdatePwdActivity through Retrofit and reports the result
 * to the attached view. updatePwd reads the current user's id, shows progress and builds an
 * UpdatePwdBody with the client id, the client secret and both passwords. It then enqueues an
 * asynchronous ApiService call, and RetrofitCallBack routes the result to onSuc, onFail or
 * onAutoLogin, each of which dismisses the progress.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdContract.View> implements UpdatePwdContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public UpdatePwdPresenter(Retrofit retrofit) {
    this.retrofit = retrofit;
    }

    @Override
    public void updatePwd(String oldPwd, String newPwd) {
        // Without user details or a user id nothing is sent and no progress is shown, so the
        // button press has no visible effect.
        if (CurrentUser.getCurrentUser().getUserDetails()!=null&&CurrentUser.getCurrentUser().getUserDetails().getUserId()!=null){
            checkView();
            mRootView.showProgress();
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json; charset=utf-8");
            UpdatePwdBody updatePwdBody = new UpdatePwdBody();
            updatePwdBody.setClientId(CommonConstants.CLIENT_ID);
            updatePwdBody.setClientSecret(CommonConstants.CLIENT_SECRET);
            updatePwdBody.setOldPassword(oldPwd);
            updatePwdBody.setNewPassword(newPwd);
            // enqueue returns at once; the callbacks below run when the response arrives and use
            // mRootView at that time.
            Call<RspModel> call = retrofit.create(ApiService.class).changepasswordHasLogin(headers,CurrentUser.getCurrentUser().getUserDetails().getUserId(),updatePwdBody);
            call.enqueue(new RetrofitCallBack<RspModel>() {
                @Override
                public void onSuc(Response<RspModel> response) {
                    // updateSuccess finishes the activity before dismissProgress is called, so the
                    // progress is dismissed after the screen has started closing.
                    mRootView.updateSuccess();
                    mRootView.dismissProgress();
                }

                @Override
                public void onFail(String msg) {
                    // Shows the failure message as a toast; the activity's fields are left as
                    // entered so the user can try again.
                    ToastUtils.showLong(msg);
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
