/*
 * Loads the two app lists for the app screen from the web API and hands them to the attached view.
 * Each call builds a JSON body with paging values and the current user id, enqueues a Retrofit
 * call, and maps the success, failure and auto-login callbacks onto view methods while showing and
 * dismissing progress. The full catalogue is pruned on a worker thread to the categories that
 * contain apps, then delivered on the handler's thread. getAppTypeChildren does the sub-category
 * filtering.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app;

import android.os.Handler;
import android.os.Message;

import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppFatherData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppMenuData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.CompanyAppBody;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.DividAppData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppBody;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppMainPresenter extends BasePresenter<AppMainContract.View> implements AppMainContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public AppMainPresenter(Retrofit retrofit){
        this.retrofit = retrofit;
    }

    @Override
    public void getCustomApp() {
        checkView();
        mRootView.showProgress();
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Type","application/json; charset=utf-8");
        HomeAppBody body = new HomeAppBody();
        body.setCity("");
        body.setTitle("");
        body.setRecommend(false);
        body.setMoblie(true);
        body.setType("");
        body.setOffset("");
        body.setPageNum("");
        body.setSize("");

        // Overwrites the empty offset set above, so the request asks for offset 0 and limit 7.
        body.setOffset("0");
        body.setLimit("7");
        // userId is set only when the stored user has details with a non-null id; otherwise it
        // stays unset in the body.
        if(CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
            body.setUserId(CurrentUser.getCurrentUser().getUserDetails().getUserId());
        }
        Call<RspModel<List<HomeAppData>>> call = retrofit.create(ApiService.class).customerList(headers, body);
        call.enqueue(new RetrofitCallBack<RspModel<List<HomeAppData>>>() {
            @Override
            public void onSuc(Response<RspModel<List<HomeAppData>>> response) {
                // The data list goes to the view as it is, even when null; the fragment turns null
                // or empty into an empty list.
                List<HomeAppData> appData = response.body().getData();
                mRootView.getCustomAppSuccess(appData);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errMsg) {
                // Failure only hides the progress indicator: the strip keeps what it showed, and
                // no error reaches the view.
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
    public void getAllApp() {
        checkView();
        mRootView.showProgress();
        Map<String,String> headers = new HashMap<>();
        headers.put("Content-Type","application/json; charset=utf-8");
        CompanyAppBody body = new CompanyAppBody();
        body.setCity("");
        body.setTitle("");
        body.setRecommend(false);
        body.setMoblie(true);
        body.setType("");
        body.setOffset("");
        body.setPageNum("");
        body.setSize("");

        body.setOffset("0");
        // Limit 100 for the whole catalogue, compared with 7 for the user's own apps.
        body.setLimit("100");
        if(CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
            body.setUserId(CurrentUser.getCurrentUser().getUserDetails().getUserId());
        }
        // Besides the headers and the body, the call passes the fixed string gov_all_app to the
        // API method.
        Call<RspModel<AppFatherData>> call = retrofit.create(ApiService.class).allAppList(headers,"gov_all_app",body);
        call.enqueue(new RetrofitCallBack<RspModel<AppFatherData>>() {
            @Override
            public void onSuc(Response<RspModel<AppFatherData>> response) {
                final AppFatherData data = response.body().getData();
                final List<AppMenuData> appMenuDataList = new ArrayList<AppMenuData>();
                // Created here, so it handles messages on the looper of the thread that runs
                // onSuc; the worker thread below posts its result to it.
                final Handler handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        // Compares references. Both sides use the same string literal, which Java
                        // interns, so the message sent below matches.
                        if(msg.obj == "DELETE"){
                            data.setAppTypeChildren(appMenuDataList);
                            mRootView.getAllAppSuccess(data);
                        }
                    }
                };
                //筛选出含有应用的分类，完成后通知主线程
                new Thread(){
                    @Override
                    public void run() {
                        // For each top-level category: keep it if it has at least one app of its
                        // own. Otherwise, if it has sub-categories, replace them with only those
                        // that hold apps, and keep the category when any remain. Example: A (2
                        // apps), B (no apps; subs with 0 and 3 apps) and C (no apps, no subs) give
                        // [A, B with one sub].
                        for(int i = 0;i < data.getAppTypeChildren().size(); i++){
                            if(data.getAppTypeChildren().get(i).getAppList() != null && data.getAppTypeChildren().get(i).getAppList().getItemList() != null && data.getAppTypeChildren().get(i).getAppList().getItemList().size() > 0){
                                appMenuDataList.add(data.getAppTypeChildren().get(i));
                            } else if(data.getAppTypeChildren().get(i).getAppTypeChildren() != null && data.getAppTypeChildren().get(i).getAppTypeChildren().size() > 0){
                                for(int j = 0; j < data.getAppTypeChildren().get(i).getAppTypeChildren().size(); j++){
                                    if(getAppTypeChildren(data.getAppTypeChildren().get(i).getAppTypeChildren()) != null && getAppTypeChildren(data.getAppTypeChildren().get(i).getAppTypeChildren()).size() > 0){
                                        data.getAppTypeChildren().get(i).setAppTypeChildren(getAppTypeChildren(data.getAppTypeChildren().get(i).getAppTypeChildren()));
                                        appMenuDataList.add(data.getAppTypeChildren().get(i));
                                        break;
                                    }
                                }
                            }
                        }

                        // Signals completion, and the handler then installs the filled list on
                        // data and calls getAllAppSuccess.
                        Message msg = handler.obtainMessage();
                        msg.obj = "DELETE";
                        handler.sendMessage(msg);
                    }
                }.start();
                // Progress is dismissed as soon as the thread starts, before the filtered result
                // arrives.
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errMsg) {
                // Unlike in getCustomApp, failure here reaches the view, which shows the error
                // state.
                mRootView.getAllAppError();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.onAutoLogin();
                mRootView.dismissProgress();
            }
        });
    }
    /**
     * Returns a new list with only the sub-categories whose app list has at least one item, in
     * input order; the input list is not changed. Example: entries with 2 items, 0 items and a
     * null app list give a one-element list. An empty input gives an empty list.
     */
    public static List<DividAppData> getAppTypeChildren(List<DividAppData> dividAppData){
        List<DividAppData> dataList = new ArrayList<>();
        for(int j = 0; j < dividAppData.size(); j++){
            if(dividAppData.get(j).getAppList() != null && dividAppData.get(j).getAppList().getItemList() != null && dividAppData.get(j).getAppList().getItemList().size() > 0){
                dataList.add(dividAppData.get(j));
            }
        }
        return dataList;
    }
}
