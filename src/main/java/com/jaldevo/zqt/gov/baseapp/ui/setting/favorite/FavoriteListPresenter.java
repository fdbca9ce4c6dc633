/*
 * Loads the current user's favorite list and deletes single entries through the Retrofit
 * ApiService, reporting each outcome to the attached view. Both requests show progress before
 * being enqueued, and every callback path dismisses it again. loadList sends the user id, category
 * and time range. Its callbacks also call completeLoading, so the list's loading state ends on
 * success, failure and auto-login alike. remove sends the entry id with a JSON content-type header
 * and never touches the list's loading state. Both methods call checkView before touching the
 * view, and every callback writes to mRootView.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteListData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Description: 收藏列表
 */
public class FavoriteListPresenter  extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public FavoriteListPresenter(Retrofit retrofit){
        this.retrofit = retrofit;
    }



    @Override
    public void loadList(String markCategory, String markTimeStart, String markTimeEnd) {

        // With no user details or no user id, loadList returns at once: no progress is shown, no
        // request is sent and no view callback fires.
        if(CurrentUser.getCurrentUser().getUserDetails() != null
                && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
            checkView();
            mRootView.showProgress();
            retrofit.create(ApiService.class)
                    .markList(CurrentUser.getCurrentUser().getUserDetails().getUserId(), markCategory, markTimeStart, markTimeEnd)
                    .enqueue(new RetrofitCallBack<RspModel<FavoriteListData>>() {
                        @Override
                        public void onSuc(Response<RspModel<FavoriteListData>> response) {
                            // The data payload goes to the view first, then the list's loading
                            // state and the progress indicator are both ended.
                            mRootView.loadSuccess(response.body().getData());
                            mRootView.completeLoading();
                            mRootView.dismissProgress();
                        }

                        @Override
                        public void onFail(String message) {
                            ToastUtils.showLong(message);
                            // Failure shows the server or network message, lets the view show its
                            // error state, and still ends loading so a refresh indicator stops.
                            mRootView.loadError();
                            mRootView.completeLoading();
                            mRootView.dismissProgress();
                        }

                        @Override
                        public void onAutoLogin() {
                            // On the auto-login path the view handles re-login, and loading and
                            // progress are ended the same way as on the other paths.
                            mRootView.onAutoLogin();
                            mRootView.completeLoading();
                            mRootView.dismissProgress();
                        }
                    });
        }
    }

    @Override
    public void remove(String markId) {
        checkView();
        mRootView.showProgress();
        // The header map is passed to deleteMark per call and marks the request data as UTF-8
        // JSON.
        Map<String, String> header = new HashMap<>();
        //设置网络请求的数据格式
        header.put("Content-Type", "application/json; charset=utf-8");
        retrofit.create(ApiService.class)
                .deleteMark(header, markId).enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                ToastUtils.showLong("删除成功！");
                // The list is not reloaded here; the view decides how to react to the removal.
                mRootView.removeSuccess();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                // On failure only the message and progress are handled; the view gets no error
                // callback.
                ToastUtils.showLong(message);
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.onAutoLogin();
                mRootView.dismissProgress();
            }
        });
    }
}
