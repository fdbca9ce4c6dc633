/*
 * Loads one page of push messages for the current user from the chat API and passes the result to
 * the attached view. The request runs asynchronously through Retrofit. Each of its three outcomes
 * ends by calling completeLoading and dismissProgress, so the view's loading state is always
 * reset. The view must be attached before loadList is called.
 */
package com.jaldevo.zqtcompany.chat.push;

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

public class PushInfoPresenter extends BasePresenter<PushInofContract.View> implements PushInofContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public PushInfoPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void loadList(String msgType, String pageNo, String pageSize) {
        checkView();
        mRootView.showProgress();
        String userId = "";
        if(CurrentUser.getCurrentUser().getUserDetails()!=null){
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if(userDetails.getUserId()!=null){
                userId = userDetails.getUserId();
            }
        }
        retrofit.create(ChatApiService.class).pushList(msgType,userId,"1","","",pageNo, pageSize).enqueue(new RetrofitCallBack<RspModel<PushListData>>() {
            @Override
            public void onSuc(Response<RspModel<PushListData>> response) {
                // loadSuccess runs before completeLoading, so the view has the new page and pageNo
                // before it allows the next request.
                PushListData listData = response.body().getData();
                mRootView.loadSuccess(listData);
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }
            @Override
            public void onFail(String errorMessage) {
                // The failed page is not applied, so the view's page number stays where it was.
                ToastUtils.showLong(errorMessage);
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
}
