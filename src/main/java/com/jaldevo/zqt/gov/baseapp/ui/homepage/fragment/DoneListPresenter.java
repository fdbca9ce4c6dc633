/*
 * Loads one page of done tasks for the current user and reports the result to the attached view.
 * loadList shows progress, builds a Retrofit client on the task base URL, sends the user's token,
 * id, username and real name with the page number and size, and enqueues the call. On success the
 * view gets loadSuccess, completeLoading and dismissProgress in that order; on failure it gets a
 * toast, loadError and dismissProgress.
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

public class DoneListPresenter extends BasePresenter<DoneListContract.View> implements DoneListContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public DoneListPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void loadList(String pageNo, String pageSize) {
        // Runs before mRootView is used on the next line.
        checkView();
        mRootView.showProgress();
        // Each call builds its own OkHttpClient and Retrofit on the task base URL, with Gson
        // turning the JSON body into TaskListData.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonConstants.JB_TASK_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Each missing user detail stays an empty string rather than null, so a request is still
        // sent without a stored user.
        UserDetails userDetails = null;
        String token = "";
        String userId = "";
        String userName ="";
        String realName ="";

        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId() != null) {
                userId = userDetails.getUserId();
            }
            if (userDetails.getUserName() != null) {
                userName = userDetails.getUserName();
            }
            if (userDetails.getToken() != null) {
                token = userDetails.getToken();
            }
        }
        if (CurrentUser.getCurrentUser().getRealName()!= null){
            realName = CurrentUser.getCurrentUser().getRealName();
        }
        // Argument order follows ApiService.getDone; two empty strings and "android" fill the
        // fixed slots.
        Call<TaskListData> call = apiService.getDone(token,userId,userName,realName,"",pageNo,pageSize,"","android");
        call.enqueue(new Callback<TaskListData>() {
            @Override
            public void onResponse(Call<TaskListData> call, Response<TaskListData> response) {
                /* 当通常出现回调接口出来慢时，可能View有可能会被销毁 */
                if (mRootView == null) {
                    return;
                }
                // May pass null when the HTTP response was not successful; the view treats null as
                // empty.
                mRootView.loadSuccess(response.body());
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }

            @Override
            public void onFailure(Call<TaskListData> call, Throwable t) {
                if (mRootView == null) {
                    return;
                }
                ToastUtils.showLong("请求失败");
                mRootView.loadError();
                mRootView.dismissProgress();
            }
        });
    }
}
