/*
 * Loads the departments and the members of one organization group for the contact chooser, and
 * reports them to a BelowDepartmentContract view. Both methods read the current user's id and
 * build a WebApi call through BPMRetrofit with the group id. The call runs on an IO thread and its
 * results arrive on the Android main thread, where the view is updated. A progress indicator shows
 * when the call is subscribed and is dismissed when the stream ends. Each subscription is passed
 * to addSubscrebe from the RxPresenter base, and the inherited mView must be set before either
 * method runs.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.BPMRetrofit;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.MemListData;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.OrgModel;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.RxPresenter;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.WebApi;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class BelowDepartmentPresenter extends RxPresenter<BelowDepartmentContract.View> implements BelowDepartmentContract.Presenter<BelowDepartmentContract.View> {


    @Override
    public void loadDep(String groupId) {

        // Empty strings are the fallback when there are no stored user details or no id, so the
        // request is still sent.
        String userId="";
        String baseId="";

        if (CurrentUser.getCurrentUser().getUserDetails()!=null){
            UserDetails userDetails= CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId()!=null){
                userId=userDetails.getUserId();
            }

            if (userDetails.getBaseId()!=null){
                baseId=userDetails.getBaseId();
            }
        }

        Observable<RspModel<OrgModel>> observable = BPMRetrofit.retrofit().create(WebApi.class).getOrgDept(userId, groupId);
        // Observing on the main thread is needed because every callback below touches the view.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showProgress();
                    }
                })
                .doOnTerminate(new Action0() {
                    // doOnTerminate runs on both completion and error, so the progress closes even
                    // when onError fires.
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
                    public void onNext(RspModel<OrgModel> model) {
                        mView.dismissProgress();
                        // A response that arrives but is not marked ok goes to the view's toast
                        // with the server message appended, and does not reach loadDepSuccess.
                        if (model.isoK()){
                            mView.loadDepSuccess(model);
                        }else {
                            mView.toast(0,"部门信息加载失败:"+model.getMsg());
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void loadUsers(String groupId) {
        String userId="";
        if (CurrentUser.getCurrentUser().getUserDetails()!=null){
            userId=CurrentUser.getCurrentUser().getUserDetails().getUserId();
        }
        // This is the same flow as loadDep but for members; the two constant string arguments are
        // sent unchanged with every call.
        Observable<RspModel<MemListData>> observable = BPMRetrofit.retrofit().create(WebApi.class).getOrgMember(userId,groupId,"1","1000");
        Subscription subscription = observable.subscribeOn(Schedulers.io())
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
                .subscribe(new Observer<RspModel<MemListData>>() {
                    @Override
                    public void onCompleted() {
                        mView.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in loadDep, the error is shown and the progress closed.
                        ToastUtils.showLong(e.getMessage());
                        mView.dismissProgress();

                    }

                    @Override
                    public void onNext(RspModel<MemListData> model) {
                        mView.dismissProgress();
                        if (model.isoK()){
                            // Only the item list from the response data is passed to the view, so
                            // getData() must be non-null whenever isoK() is true.
                            mView.getUserSuccess(model.getData().getItemList());
                        }else {
                            mView.toast(0,"人员信息加载失败:"+model.getMsg());
                        }

                    }
                });

        addSubscrebe(subscription);
    }
}
