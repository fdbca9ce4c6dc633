/*
 * Loads organization data over Retrofit and hands it to the attached view. Both requests follow
 * one pattern: check the view, show progress, and enqueue a ContactApiService call. On success the
 * payload is passed on, on failure the message is toasted, and progress is dismissed in every
 * callback. Only getOrgDept tells the view about a failure; searchUser just shows the toast.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.data.MemberListData;
import com.jaldevo.zqtcompany.contact.orgstructure.data.OrgListData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrgMainPresenter extends BasePresenter<OrgMainContract.View> implements OrgMainContract.Presenter{
    /**
     * Kept for the presenter's lifetime; a fresh ContactApiService is created from it on each
     * request.
     */
    private Retrofit retrofit;
    @Inject
    public OrgMainPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    @Override
    public void searchUser(String searchKey) {
        // Without a logged-in user id nothing happens: no progress, no request, and searchResult
        // is never called.
        if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {
            checkView();
            mRootView.showProgress();
            ContactApiService contactApiService = retrofit.create(ContactApiService.class);
            Call<RspModel<MemberListData>> call = contactApiService.searchUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(),searchKey,"1","1000");
            call.enqueue(new RetrofitCallBack<RspModel<MemberListData>>() {
                @Override
                public void onSuc(Response<RspModel<MemberListData>> response) {
                    MemberListData memberListData = response.body().getData();
                    // With no data or a null item list, searchResult is not called, but progress is
                    // still dismissed.
                    if(memberListData != null && memberListData.getItemList()!= null){
                        mRootView.searchResult(memberListData.getItemList());
                    }
                    mRootView.dismissProgress();
                }

                @Override
                public void onFail(String errorMsg) {
                    ToastUtils.showLong(errorMsg);
                    mRootView.dismissProgress();
                }

                @Override
                public void onAutoLogin() {
                    mRootView.dismissProgress();
                }

            });
        }
    }

    @Override
    public void getOrgDept(String deptId) {
        // The view is checked before use, and every showProgress is matched by dismissProgress in
        // each of the three callbacks below.
        checkView();
        mRootView.showProgress();
        ContactApiService contactApiService = retrofit.create(ContactApiService.class);
        // Without user details an empty user id is sent, and the answer reaches the view as usual.
        String userId = CurrentUser.getCurrentUser().getUserDetails() != null ? CurrentUser.getCurrentUser().getUserDetails().getUserId() : "";
        Call<RspModel<OrgListData>> call = contactApiService.getOrgDept(userId,deptId);
        call.enqueue(new RetrofitCallBack<RspModel<OrgListData>>() {
            @Override
            public void onSuc(Response<RspModel<OrgListData>> response) {
                // The payload is passed on even when it is null; getOrgDeptSuccess treats null as
                // an empty level.
                OrgListData orgListData = response.body().getData();
                        mRootView.getOrgDeptSuccess(orgListData);
                        mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showLong(errorMsg);
                // Unlike the search failure path, the view is told here so it can switch to its
                // error layout.
                mRootView.getOrgDeptError();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.dismissProgress();
            }

        });
    }

}
