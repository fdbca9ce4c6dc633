/*
 * Resolves the current user's id and calls tabList through a Retrofit service. While a view is
 * attached, each outcome ends in one view call: loadTabSuccess with the item list, or loadTabFail.
 */
package com.jaldevo.zqtcompany.chat.main;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.chat.ChatApiService;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the message-centre categories (tabs and unread counts) through ChatApiService.tabList.
 */
public class MessageMainPresenter extends BasePresenter<MessageMainContract.View> implements MessageMainContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public MessageMainPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void loadTab() {
        checkView();
        // Falls back to an empty id when there are no user details or no id, and the request is
        // still sent.
        String userId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId() != null) {
                userId = userDetails.getUserId();
            }
        }
        // A new service proxy is created from the injected Retrofit on each call.
        retrofit.create(ChatApiService.class).tabList(userId, "1", "", "").enqueue(new RetrofitCallBack<RspModel<TabListData>>() {
            @Override
            public void onSuc(Response<RspModel<TabListData>> response) {
                // The view may have been detached while the request ran; the result is then
                // dropped.
                if (mRootView == null) {
                    return;
                }
                TabListData data = response.body().getData();
                // A body without data or without an item list counts as a failure for the view.
                if (data != null && data.getItemList() != null) {
                    mRootView.loadTabSuccess(data.getItemList());
                } else {
                    mRootView.loadTabFail();
                }
            }

            @Override
            public void onFail(String msg) {
                // The toast is shown even when no view is attached.
                ToastUtils.showLong(msg);
                if (mRootView != null) {
                    mRootView.loadTabFail();
                }
            }

            @Override
            public void onAutoLogin() {
                if (mRootView != null) {
                    mRootView.loadTabFail();
                }
            }
        });
    }
}
