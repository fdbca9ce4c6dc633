/*
 * Loads department data for the current user and reports the result to an attached view.
 * loadDepSuccess takes the user id from CurrentUser and passes it, with the given ancestors, to
 * the web API's getOrgDept call. The request runs on an io thread and its results arrive on the
 * Android main thread. A progress indicator is shown on subscribe and hidden when the stream ends.
 * A successful response goes to the view, and a failed one becomes a short toast. The subscription
 * is handed to addSubscrebe, which comes from RxPresenter.
 */
package com.jaldevo.zqtcompany.container.activity.contactchoose;

import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.zqtcompany.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.common.service.web.RspModel;
import com.jaldevo.zqtcompany.container.activity.lib.BPMRetrofit;
import com.jaldevo.zqtcompany.container.activity.lib.OrgModel;
import com.jaldevo.zqtcompany.container.activity.lib.RxPresenter;
import com.jaldevo.zqtcompany.container.activity.lib.WebApi;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TopDepartmentPresenter extends RxPresenter<TopDepartmentContract.View> implements TopDepartmentContract.Presenter<TopDepartmentContract.View>{


    public void loadDepSuccess(String ancestors){
        // If there are no user details or no user id, the request is sent with an empty user id.
        String userid = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetail = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetail.getUserId() != null) {
                userid = userDetail.getUserId();
            }
            if (userDetail.getBaseId() != null) {
                String baseid = userDetail.getBaseId();
            }
        }

        WebApi webService = BPMRetrofit.retrofit().create(WebApi.class);
        // The callbacks below use mView, so a view must be attached before this is called.
        addSubscrebe(webService.getOrgDept(userid,ancestors)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // This runs on both completion and error, so progress is hidden whichever
                        // way the stream ends.
                        mView.dismissProgress();
                    }
                })
                .subscribe(new Observer<RspModel<OrgModel>>() {
                    @Override
                    public void onCompleted() {
                        mView.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure shows the exception message as a long
                        // toast.
                        ToastUtils.showLong(e.getMessage());
                        mView.dismissProgress();
                    }

                    @Override
                    public void onNext(RspModel<OrgModel> rspModel) {
                        mView.dismissProgress();
                        // A response the server marks as not OK still arrives here rather than in
                        // onError, so its message is shown as a toast.
                        if(rspModel.isoK()) {
                            mView.loadDepSuccess(rspModel);
                        } else {
                            mView.toast(Toast.LENGTH_SHORT,"部门信息加载失败:"+rspModel.getMsg());
                        }
                    }
                })
        );
    }
}
