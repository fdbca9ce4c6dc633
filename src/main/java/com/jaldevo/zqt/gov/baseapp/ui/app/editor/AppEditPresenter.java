/*
 * Loads the user's own app list and the full app catalogue for the editor screen, and saves the
 * edited list back to the server. Each of these goes through a Retrofit call to ApiService with a
 * JSON content-type header. Each request shows progress, enqueues the call, and every callback
 * hides progress, while results go to the attached view held in mRootView. The catalogue result is
 * trimmed on a worker thread so only menus that end up with apps remain, and a Handler hands the
 * trimmed list back to the view. The user id is sent only when the logged-in user's details and id
 * are both present.
 */
package com.jaldevo.zqt.gov.baseapp.ui.app.editor;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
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

public class AppEditPresenter extends BasePresenter<AppEditContract.View> implements AppEditContract.Presenter {

    /**
     * Shared Retrofit instance; each request builds a fresh ApiService from it with create().
     */
    private Retrofit retrofit;

    @Inject
    public AppEditPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void getCustomApp() {
        checkView();
        mRootView.showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        // Every filter and paging field is blank, with mobile set true and recommend false;
        // setOffset is called twice with the same blank value.
        HomeAppBody homeApp = new HomeAppBody();
        homeApp.setCity("");
        homeApp.setTitle("");
        homeApp.setRecommend(false);
        homeApp.setMoblie(true);
        homeApp.setType("");
        homeApp.setOffset("");
        homeApp.setPageNum("");
        homeApp.setSize("");
        homeApp.setOffset("");
        homeApp.setLimit("");
        // The user id is attached only when both the details and the id are non-null; otherwise
        // the body goes without one.
        if(CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
            homeApp.setUserId(CurrentUser.getCurrentUser().getUserDetails().getUserId());
        }
        Call<RspModel<List<HomeAppData>>> rspCall = retrofit.create(ApiService.class).customerList(headers,homeApp);
        rspCall.enqueue(new RetrofitCallBack<RspModel<List<HomeAppData>>>() {
            @Override
            public void onSuc(Response<RspModel<List<HomeAppData>>> response) {
                // The data list is handed to the view as it arrives; the view decides what to do
                // with a null or empty list.
                List<HomeAppData> customApp = response.body().getData();
                mRootView.getCustomAppSuccess(customApp);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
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
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        CompanyAppBody appBody = new CompanyAppBody();
        appBody.setCity("");
        appBody.setTitle("");
        appBody.setRecommend(false);
        appBody.setMoblie(true);
        appBody.setType("");
        appBody.setOffset("");
        appBody.setPageNum("");
        appBody.setSize("");
        // This second setOffset replaces the blank value set above, so the catalogue asks for
        // offset 0 with limit 100.
        appBody.setOffset("0");
        appBody.setLimit("100");
        if(CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
            appBody.setUserId(CurrentUser.getCurrentUser().getUserDetails().getUserId());
        }
        // gov_all_app is passed as the extra argument of allAppList, alongside the headers and
        // body.
        Call<RspModel<AppFatherData>> rspCall = retrofit.create(ApiService.class).allAppList(headers,"gov_all_app",appBody);
        rspCall.enqueue(new RetrofitCallBack<RspModel<AppFatherData>>() {
            @Override
            public void onSuc(Response<RspModel<AppFatherData>> response) {
                AppFatherData data = response.body().getData();
                List<AppMenuData> appMenuData=new ArrayList<>();
                // Created inside onSuc, this Handler binds to that thread's Looper, so
                // getAllAppSuccess runs there rather than on the worker thread; it writes the kept
                // menus into data before handing data to the view.
                final Handler handler=new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        if(msg.obj=="DELETE"){
                            data.setAppTypeChildren(appMenuData);
                            mRootView.getAllAppSuccess(data);
                        }
                    }
                };
                // Filter out menus without apps off the main thread, then report back via the handler
                new Thread(){
                    @Override
                    public void run() {
                        // Two-level filter: a menu with a non-empty item list is kept as is; a
                        // menu without items but with children is kept only if some child has
                        // items, and then its children are cut to those children. Example: A with
                        // 3 items is kept; B with no items and children C (0 items) and D (2
                        // items) is kept with only D; E with neither is dropped. Grandchildren are
                        // not examined.
                        for (int i = 0; i < data.getAppTypeChildren().size(); i++) {
                            if(data.getAppTypeChildren().get(i).getAppList()!=null&&data.getAppTypeChildren().get(i).getAppList()
                                    .getItemList()!=null&&data.getAppTypeChildren().get(i).getAppList()
                                    .getItemList().size()>0){
                                appMenuData.add(data.getAppTypeChildren().get(i));
                            }else if(data.getAppTypeChildren().get(i).getAppTypeChildren() != null && data.getAppTypeChildren().get(i)
                                    .getAppTypeChildren().size() > 0){
                                // The condition never reads j, so every pass repeats the same
                                // check: on a non-empty result the menu is kept and the loop ends
                                // at once, otherwise it runs out without keeping the menu.
                                for (int j = 0; j < data.getAppTypeChildren().get(i).getAppTypeChildren().size(); j++) {
                                    if(getAppTypeChildren(data.getAppTypeChildren().get(i)
                                            .getAppTypeChildren()) != null && getAppTypeChildren(data.getAppTypeChildren().get(i)
                                            .getAppTypeChildren()).size() > 0){
                                        data.getAppTypeChildren().get(i).setAppTypeChildren(getAppTypeChildren(data.getAppTypeChildren().get(i)
                                                .getAppTypeChildren()));
                                        appMenuData.add(data.getAppTypeChildren().get(i));
                                        break;
                                    }
                                }

                            }
                        }
                        // Sent after the loop finishes, so the handler reads appMenuData only once
                        // it is complete.
                        Message message = handler.obtainMessage();
                        message.obj = "DELETE";
                        handler.sendMessage(message);
                    }
                }.start();
                // Progress is hidden as soon as the thread starts, before the filtered list
                // reaches the view.
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                // Unlike the custom list, a failure here is reported so the view can show its
                // error state.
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

    @Override
    public void postApp(List<String> appIds) {
        checkView();
        mRootView.showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        EditBody editBody = new EditBody();
        if(CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){
            editBody.setUserId(CurrentUser.getCurrentUser().getUserDetails().getUserId());
        }
        // The ids are sent in the order given, so the caller's list order is what gets saved.
        editBody.setAppIds(appIds);
        Call<RspModel> rspCall = retrofit.create(ApiService.class).editApp(headers,editBody);
        rspCall.enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                ToastUtils.showLong("编辑成功");
                mRootView.postSuccess();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                // The failure message from the callback is shown as given.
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

    /**
     * Returns a new list with only those children whose item list exists and is non-empty, keeping
     * their order; an empty input yields an empty list, and the input list itself is not changed.
     * The argument must be non-null, since size() is called on it.
     */
    public static List<DividAppData> getAppTypeChildren(List<DividAppData> appTypeChildren) {
        List<DividAppData> appTypeChildrenResult = new ArrayList<>();
        for (int i = 0; i < appTypeChildren.size(); i++) {
            if(appTypeChildren.get(i).getAppList()!=null&&appTypeChildren.get(i).getAppList().getItemList()!=null&&appTypeChildren.get(i).getAppList()
                    .getItemList().size()>0){
                appTypeChildrenResult.add(appTypeChildren.get(i));
            }
        }
        return appTypeChildrenResult;
    }
}
