/*
 * Issues three asynchronous Retrofit requests through ApiService and hands each result to the
 * bound view in mRootView: the user profile, the home tabs and a list of custom apps. tabType and
 * getCustomApp call checkView and showProgress before sending, and every one of their callbacks
 * ends with dismissProgress, so each show is paired with a dismiss; userProfile shows no progress.
 * CurrentUser is the shared state: userProfile writes the real name into it, and the other two
 * read the user's details from it to skip or shape their request.
 */
package com.jaldevo.zqt.gov.baseapp.ui.homepage;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppBody;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TabData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeMainPresenter extends BasePresenter<HomeMainContract.View> implements HomeMainContract.Presenter {

    /**
     * Injected through the constructor; each request builds its ApiService proxy with
     * retrofit.create.
     */
    private Retrofit retrofit;

    @Inject
    public HomeMainPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void userProfile(String userId) {
        retrofit.create(ApiService.class).userProfile(userId).enqueue(new RetrofitCallBack<RspModel<UserInfoData>>() {
            @Override
            public void onSuc(Response<RspModel<UserInfoData>> response) {
                // Only the nickname is used from the profile, and it becomes the current user's
                // real name.
                UserInfoData userInfoData = response.body().getData();

                // A null or empty nickname is reported through getError, the same call a failed
                // request makes, so the view handles both cases on one path.
                if (userInfoData.getNickName() != null && !StringUtil.isEmpty(userInfoData.getNickName())) {
                    CurrentUser.getCurrentUser().setRealName(userInfoData.getNickName());
                    mRootView.getUserProfileSuccess();
                } else {
                    mRootView.getError();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mRootView.getError();
            }

            @Override
            public void onAutoLogin() {
                mRootView.onAutoLogin();
            }
        });
    }

    @Override
    public void tabType() {
        String baseId = CurrentUser.getCurrentUser().getUserDetails().getBaseId();
        // For this one fixed base id the method returns before checkView and showProgress, so no
        // progress shows, no request is sent and the view gets no tab callback.
        if (TextUtils.equals(baseId, "1ec1243b-7a47-467d-abd4-d1a345f5dfbe")) {
            return;
        }
        checkView();
        mRootView.showProgress();
        retrofit.create(ApiService.class).tabType().enqueue(new RetrofitCallBack<RspModel<List<TabData>>>() {
            @Override
            public void onSuc(Response<RspModel<List<TabData>>> response) {
                List<TabData> tabDataList = response.body().getData();
                // The view receives the list before the progress is dismissed, and the list is
                // passed on as returned, with no null or empty check here.
                mRootView.getTabTypeSuccess(tabDataList);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errorMsg) {
                // Only this failure shows the message as a long toast; getCustomApp's failure
                // shows none.
                ToastUtils.showLong(errorMsg);
                mRootView.getTabTypeError();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.onAutoLogin();
                mRootView.dismissProgress();
            }
        });
    }

    @Override
    public void getCustomApp() {
        checkView();
        mRootView.showProgress();
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json; charset=utf-8");
        // Filters go out as empty strings, with recommend false and moblie true. offset is set
        // twice and ends as "0", which with limit "7" asks for up to seven apps from the start.
        HomeAppBody homeAppBody = new HomeAppBody();
        homeAppBody.setCity("");
        homeAppBody.setTitle("");
        homeAppBody.setRecommend(false);
        homeAppBody.setMoblie(true);
        homeAppBody.setType("");
        homeAppBody.setOffset("");
        homeAppBody.setPageNum("");
        homeAppBody.setSize("");
        homeAppBody.setOffset("0");
        homeAppBody.setLimit("7");
        // userId is added only when the user has details and a non-null id; otherwise the body is
        // sent without it.
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            if (userDetails.getUserId() != null) {
                homeAppBody.setUserId(userDetails.getUserId());
            }
        }
        retrofit.create(ApiService.class).customerList(header, homeAppBody).enqueue(new RetrofitCallBack<RspModel<List<HomeAppData>>>() {
            @Override
            public void onSuc(Response<RspModel<List<HomeAppData>>> response) {
                List<HomeAppData> homeAppDataList = response.body().getData();
                mRootView.getCustomAppSuccess(homeAppDataList);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errorMsg) {
                // A failure switches the view to its empty-app state instead of an error message.
                mRootView.loadCustomAppNull();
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
