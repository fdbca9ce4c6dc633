/*
 * Searches for users matching a name through the WebApi searchUser call and hands the resulting
 * MemberData list to the attached view. The current user's id goes with the request. The call runs
 * on the io scheduler and its results arrive on the Android main thread. The view shows a progress
 * indicator while the call runs, and the subscription is passed to the RxPresenter base through
 * addSubscrebe.
 */
package com.jaldevo.zqtcompany.contact.contactchoose;

import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.BPMRetrofit;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.MemListData;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.RxPresenter;
import com.jaldevo.zqtcompany.contact.contactchoose.lib.WebApi;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AllUserPresenter extends RxPresenter<AllUserContract.View> implements AllUserContract.Presenter<AllUserContract.View> {

    @Override
    public void loadUserDetail(String name) {
        // These start empty, so missing user details or a null id still produce non-null arguments
        // for the request.
        String userId = "";
        String baseId = "";
        UserDetails userDetails;
        if (CurrentUser.getCurrentUser().getUserDetails()!=null){
            userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId()!=null)
                userId = userDetails.getUserId();
            if (userDetails.getBaseId()!=null)
                baseId = userDetails.getBaseId();
        }
        Subscription rxSub = BPMRetrofit.retrofit().create(WebApi.class).searchUser(userId,name,"1","1000")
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
                .subscribe(new Observer<RspModel<MemListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.toast(0,"用户信息加载失败:网络错误,请稍后再试");
                    }

                    @Override
                    public void onNext(RspModel<MemListData> memListDataRspModel) {
                        // A response the server marks as failed still arrives here rather than in
                        // onError, so its own message is shown to the user.
                        if (memListDataRspModel.isoK())
                            mView.loadSuccess(memListDataRspModel.getData().getItemList());
                        else
                            mView.toast(0,"用户信息加载失败:"+memListDataRspModel.getMsg());
                    }
                });
                addSubscrebe(rxSub);
    }
}
