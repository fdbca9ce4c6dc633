/*
 * Fetches one page of the current user's to-do tasks and reports it to the attached view. loadList
 * builds its own Retrofit client against CommonConstants.JB_TASK_URL, collects identity fields
 * from CurrentUser and enqueues getTodo. Both callbacks return at once when no view is attached;
 * otherwise they update the list and dismiss progress.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TaskListData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TodoListPresenter extends BasePresenter<TodoListContract.View> implements TodoListContract.Presenter
{
    private Retrofit retrofit;

    @Inject
    public TodoListPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void loadList(String pageNo, String pageSize) {
        // checkView runs before mRootView is touched, so attachView must have been called first.
        checkView();
        mRootView.showProgress();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        // A new OkHttp client and Retrofit are built on every call, and Gson converts the body
        // straight into TaskListData with no RspModel wrapper.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonConstants.JB_TASK_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService api = retrofit.create(ApiService.class);
        // Each identity value starts as an empty string, so missing user details or null fields
        // are sent as empty values rather than null.
        String token = "";
        String userId = "";
        String userAccount = "";
        String userName = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if(userDetails.getUserId() != null){
                userId = userDetails.getUserId();
            }
            if (userDetails.getUserName() != null) {
                // userAccount takes the login user name from UserDetails, while userName below
                // takes the real name from CurrentUser.
                userAccount = userDetails.getUserName();
            }
            if (userDetails.getToken() != null) {
                token = userDetails.getToken();
            }
        }
        if (CurrentUser.getCurrentUser().getRealName() != null) {
            userName = CurrentUser.getCurrentUser().getRealName();
        }
        // The same empty isRead value fills two parameter slots of getTodo, and channelCode is
        // always android.
        String isRead = "";
        String channelCode = "android";
        api.getTodo(token, userId, userAccount, userName, isRead, pageNo, pageSize, isRead, channelCode).enqueue(new Callback<TaskListData>() {
            @Override
            public void onResponse(Call<TaskListData> call, Response<TaskListData> response) {
                // The view may have been detached while the request was in flight; the result is
                // then dropped and progress is not dismissed.
                if(mRootView == null) return;
                // A null body is passed on as it is, and loadSuccess shows the empty state for it.
                mRootView.loadSuccess(response.body());
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }
            @Override
            public void onFailure(Call<TaskListData> call, Throwable t) {
                if(mRootView == null) return;
                // Shows a fixed failure message rather than the throwable's text.
                ToastUtils.showLong("请求失败");
                mRootView.loadError();
                mRootView.dismissProgress();
            }
        });
    }
}
