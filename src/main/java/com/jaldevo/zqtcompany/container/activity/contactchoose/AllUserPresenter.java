/*
 * Searches for members that match a text and reports the result to the attached view.
 * loadUserDetail reads the current user's id and sends it with the search text to the web search
 * endpoint on an I/O thread. The result is observed on the main thread. The view shows progress
 * while the request runs, then gets either the member list or a short toast with the reason it
 * failed. The subscription goes through addSubscrebe from the RxPresenter base.
 */
package com.jaldevo.zqtcompany.container.activity.contactchoose;

import android.widget.Toast;

import com.jaldevo.zqtcompany.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.common.service.web.RspModel;
import com.jaldevo.zqtcompany.container.activity.lib.BPMRetrofit;
import com.jaldevo.zqtcompany.container.activity.lib.MemListData;
import com.jaldevo.zqtcompany.container.activity.lib.RxPresenter;
import com.jaldevo.zqtcompany.container.activity.lib.WebApi;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 根据搜索内容加载用户列表
 */

public class AllUserPresenter extends RxPresenter<AllUserContract.View>
        implements AllUserContract.Presenter<AllUserContract.View> {

    public void loadUserDetail(String searchString) {

        // The id defaults to an empty string when there are no user details or no user id, so the
        // search is still sent.
        String userId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId() != null) userId = userDetails.getUserId();
            if (userDetails.getBaseId() != null){
                String groupId = userDetails.getBaseId();
            }
        }

        WebApi webApi = BPMRetrofit.retrofit().create(WebApi.class);
        addSubscrebe(
                webApi.searchUser(userId, searchString, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe sits below subscribeOn, so this runs on the thread that
                        // calls loadUserDetail, before the request starts.
                        mView.showProgress();
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // This fires on both completion and error, and runs on the main thread
                        // after observeOn, so progress is dismissed in either case.
                        mView.dismissProgress();
                    }
                })
                .subscribe(new Observer<RspModel<MemListData>>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // Any error, whether network or parsing, gets the same fixed message, and
                        // the view gets no list.
                        mView.toast(Toast.LENGTH_SHORT,"用户信息加载失败:网络错误,请稍后再试");
                    }

                    @Override
                    public void onNext(RspModel<MemListData> rsp) {
                        // A delivered response can still report failure. Only when isoK holds is
                        // the item list passed on; otherwise the server's message is appended to
                        // the toast.
                        if (rsp.isoK()){
                            mView.loadSuccess(rsp.getData().getItemList());
                        }else {
                            mView.toast(Toast.LENGTH_SHORT,"用户信息加载失败:"+rsp.getMsg());
                        }
                    }
                }));
    }
}
