/*
 * Loads organization members over Retrofit for the view it is attached to. getUsers shows
 * progress, sends the current user's id with the department id, and reports back through
 * getUserSuccess or getUserError. searchUser sends a keyword instead and returns results through
 * searchResult. Both requests pass the fixed arguments "1" and "1000", and every callback branch
 * dismisses the progress indicator.
 */
package com.jaldevo.zqtcompany.contact.orgstructure;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.data.MemberListData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OrgChildPresenter extends BasePresenter<OrgChildContract.View>
        implements OrgChildContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public OrgChildPresenter(Retrofit retrofit){
        this.retrofit = retrofit;

    }



    @Override
    public void searchUser(String key) {
        // Without user details or a user id the search is dropped silently: no progress is shown
        // and the view receives no callback.
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            if (CurrentUser.getCurrentUser().getUserDetails().getUserId() != null){

                checkView();
                mRootView.showProgress();
                Call<RspModel<MemberListData>> call=retrofit.create(ContactApiService.class)
                        .searchUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(),key,"1", "1000");
                call.enqueue(new RetrofitCallBack<RspModel<MemberListData>>() {

                    @Override
                    public void onSuc(Response<RspModel<MemberListData>> response) {
                        MemberListData memberListData = response.body().getData();
                        if (memberListData.getItemList() != null) {
                            mRootView.searchResult(memberListData.getItemList());
                        }
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showLong(msg);
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onAutoLogin() {
                        mRootView.dismissProgress();
                    }
                });

            }
        }
    }

    @Override
    public void getUsers(String departmentId) {
        checkView();
        mRootView.showProgress();
        // Unlike searchUser, a missing user still sends the request, with an empty user id.
        String userId = "";
        if (CurrentUser.getCurrentUser().getUserDetails() != null) {
            userId = CurrentUser.getCurrentUser().getUserDetails().getUserId();
        }

        Call<RspModel<MemberListData>> call=retrofit.create(ContactApiService.class)
                .getOrgMember(userId,departmentId,"1", "1000");
        call.enqueue(new RetrofitCallBack<RspModel<MemberListData>>() {

            @Override
            public void onSuc(Response<RspModel<MemberListData>> response) {
                MemberListData memberListData = response.body().getData();
                // A null item list triggers neither success nor error, so the view keeps its
                // current state; only the progress is dismissed.
                if (memberListData.getItemList() != null) {
                    mRootView.getUserSuccess(memberListData.getItemList());
                }
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLong(msg);
                // On failure the message is toasted and the view switches to its error panel
                // before progress is dismissed.
                mRootView.getUserError();
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                // The auto-login case only dismisses progress; the view gets no data or error
                // callback.
                mRootView.dismissProgress();
            }
        });
    }

}
