/*
 * Runs a push-message keyword search for the attached view. loadList shows progress, sends the
 * current user's id, or "" when no user details or id exist, with msgtype, key and paging through
 * a ChatApiService created from the injected Retrofit, and enqueues the call. Each callback calls
 * completeLoading and then dismissProgress on the view; success first hands the response data to
 * loadSuccess, and failure shows the error text as a toast.
 */
package com.jaldevo.zqtcompany.chat.push.search;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.chat.ChatApiService;
import com.jaldevo.zqtcompany.chat.push.data.PushListData;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchInfoPresenter extends BasePresenter<SearchInfoContract.View> implements SearchInfoContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public SearchInfoPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void loadList(String msgtype, String key,String pageNo,String pageSize) {
        checkView();
        mRootView.showProgress();
        String userId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userInfo = CurrentUser.getCurrentUser().getUserDetails();
            if (userInfo.getUserId() != null) {
                userId = userInfo.getUserId();
            }
        }

        // A service instance is created from Retrofit on every call instead of being held in a
        // field.
        ChatApiService chatApiService = retrofit.create(ChatApiService.class);
        // The three literal arguments "1", "" and "" are sent the same way on every search.
        chatApiService.searchPushList(msgtype, userId, "1","","",key,pageNo, pageSize).enqueue(new RetrofitCallBack<RspModel<PushListData>>() {
            @Override
            public void onSuc(Response<RspModel<PushListData>> response) {

                PushListData data = response.body().getData();
                mRootView.loadSuccess(data);
                mRootView.completeLoading();
                mRootView.dismissProgress();

            }

            @Override
            public void onFail(String s) {
                ToastUtils.showLong(s);
                // completeLoading must run on failure too; otherwise the activity's isPullRefresh
                // guard stays set and refresh and next page stop working.
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                // On the auto-login outcome nothing is loaded, but the loading state is still
                // ended so the view does not stay busy.
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }
        });

    }
}
