/*
 * Fetches an organisation's department data for the logged-in user and hands it to the view. One
 * network request is built per call, run on the IO scheduler, and observed on the Android main
 * thread so all view callbacks touch the UI safely. The view's progress indicator is shown when
 * the request is subscribed and hidden on termination and in each callback. The subscription is
 * passed to the inherited addSubscrebe, and the view is the inherited mView.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.BPMRetrofit;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.OrgModel;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.RxPresenter;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.WebApi;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class TopDepartmentPresenter extends RxPresenter<TopDepartmentContract.View>
        implements TopDepartmentContract.Presenter<TopDepartmentContract.View> {
    @Override
    public void loadDepSuccess(String orgId) {
        // Stays empty when there are no user details or no user id, and the request is still sent
        // with that empty id.
        String userId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails details = CurrentUser.getCurrentUser().getUserDetails();
            if (details.getUserId() != null){
                userId = details.getUserId();
            }
            if (details.getBaseId() != null){
                String baseId = details.getBaseId();
            }
        }
        addSubscrebe(BPMRetrofit.retrofit().create(WebApi.class).getOrgDept(userId,orgId)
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
                        ToastUtils.showLong(e.getMessage());
                        mView.dismissProgress();
                    }

                    @Override
                    public void onNext(RspModel<OrgModel> rspModel) {
                        mView.dismissProgress();
                        // A response can arrive and still fail; only isoK responses reach the
                        // view, and the rest show the server message after a "department info
                        // failed to load" prefix.
                        if (rspModel.isoK()) {
                            mView.loadDepSuccess(rspModel);
                        } else {
                            mView.toast(0, "部门信息加载失败:" + rspModel.getMsg());
                        }
                    }
                }));
    }
}
