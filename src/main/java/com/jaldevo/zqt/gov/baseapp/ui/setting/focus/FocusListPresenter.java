/*
 * Presenter behind a list of follows. loadList fetches one page of the current user's follows in a
 * category through followList, and remove deletes one follow through deleteFollow. Both run
 * asynchronously on a Retrofit-created ApiService and report back only through mRootView, the view
 * that BasePresenter holds, so a view must be attached before either is called. Each callback ends
 * by dismissing the progress shown at the start, and the loadList callbacks also call
 * completeLoading.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.focus;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.data.FocusListData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Description: 关注列表
 */
public class FocusListPresenter extends BasePresenter<FocusListContract.View> implements FocusListContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public FocusListPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Loads one page of the follows of one category for the current user. Without a user the
     * view is only told the load is over, so its refresh spinner stops.
     */
    @Override
    public void loadList(String category, String pageNum, String pageSize) {
        checkView();
        if (CurrentUser.getCurrentUser().getUserDetails() == null
                || CurrentUser.getCurrentUser().getUserDetails().getUserId() == null) {
            // showProgress has not run yet on this path, so only completeLoading is needed here.
            mRootView.completeLoading();
            return;
        }
        mRootView.showProgress();
        // A new ApiService proxy is created on every call, and the id, category, page number and
        // page size are passed through unchanged as strings.
        retrofit.create(ApiService.class)
                .followList(CurrentUser.getCurrentUser().getUserDetails().getUserId(), category, pageNum, pageSize)
                .enqueue(new RetrofitCallBack<RspModel<FocusListData>>() {
                    @Override
                    public void onSuc(Response<RspModel<FocusListData>> response) {
                        // The view gets the page data before completeLoading, so the rows are
                        // already there when its refresh state ends.
                        mRootView.loadSuccess(response.body().getData());
                        mRootView.completeLoading();
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showLong(message);
                        // loadError lets the view show its failure state, while the toast carries
                        // the message that came back.
                        mRootView.loadError();
                        mRootView.completeLoading();
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onAutoLogin() {
                        // The view decides how to handle the expired session, and the loading and
                        // progress indicators are still cleared afterwards.
                        mRootView.onAutoLogin();
                        mRootView.completeLoading();
                        mRootView.dismissProgress();
                    }
                });
    }

    /**
     * Deletes one follow by its id. On success the view removes the row.
     */
    @Override
    public void remove(String id) {
        checkView();
        mRootView.showProgress();
        // The headers go in as a map argument, so this single request declares a JSON body type.
        Map<String, String> header = new HashMap<>();
        //设置网络请求的数据格式
        header.put("Content-Type", "application/json; charset=utf-8");
        retrofit.create(ApiService.class)
                .deleteFollow(header, id).enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                ToastUtils.showLong("删除成功！");
                mRootView.removeSuccess();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                // On failure the row stays and the view gets no removal call; only the toast and
                // the progress dismiss happen.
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
