/*
 * Sends the push-message list, delete and mark-read requests through a ChatApiService built from
 * the injected Retrofit, and reports each result to the attached view. Each request calls
 * checkView, shows progress and enqueues a call, and every callback path, whether success, failure
 * or auto-login, dismisses the progress again. Failures show the server message as a long toast.
 */
package com.jaldevo.zqtcompany.chat.push.datail;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.chat.ChatApiService;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailData;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailListData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PushDetailPresenter extends BasePresenter<PushDetailContract.View> implements PushDetailContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public PushDetailPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void loadList(String type, String appId, String pageNo, String pageSize) {
        checkView();
        mRootView.showProgress();
        // userId stays empty when there is no current user details object or it has no id, and the
        // request is still sent.
        String userId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId() != null) {
                userId = userDetails.getUserId();
            }
        }
        // Arguments are type, appId, userId, a fixed "1", two empty strings, pageNo and
        // pageSize, in that order.
        retrofit.create(ChatApiService.class).pushDetail(type,appId,userId,"1","","",pageNo,pageSize).enqueue(new RetrofitCallBack<RspModel<PushDetailListData>>() {
            @Override
            public void onSuc(Response<RspModel<PushDetailListData>> response) {
                PushDetailListData data = response.body().getData();
                // loadSuccess gets the data before completeLoading and dismissProgress, so the
                // list is filled before the refresh indicators stop.
                mRootView.loadSuccess(data);
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLong(msg);
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }
        });
    }

    @Override
    public void remove(String messageId) {
        checkView();
        mRootView.showProgress();
        Map<String,String> map = new HashMap<>();
        // The JSON content-type header is passed as a header map next to the message id.
        map.put("Content-Type","application/json; charset=utf-8");
        retrofit.create(ChatApiService.class).deleteMsg(map,messageId).enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                ToastUtils.showLong("删除成功！");
                // removeSuccess carries no id, so the view has to know which message it asked to
                // delete.
                mRootView.removeSuccess();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLong(msg);
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.dismissProgress();
            }
        });
    }


    @Override
    public void setRead(String messageId, int position, PushDetailData pushData) {
        checkView();
        mRootView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("Content-Type","application/json; charset=utf-8");
        retrofit.create(ChatApiService.class).setRead(map,messageId).enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                // Success hands back the position and item given to setRead, so the view can
                // update that row without looking it up.
                mRootView.setReadSuccess(position,pushData);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String msg) {
                // setReadError gets only the item, not its position.
                mRootView.setReadError(pushData);
                ToastUtils.showLong(msg);
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                // The auto-login path calls neither setReadSuccess nor setReadError.
                mRootView.dismissProgress();
            }
        });
    }

}
