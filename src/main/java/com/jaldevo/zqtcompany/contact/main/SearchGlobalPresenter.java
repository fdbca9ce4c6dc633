/*
 * Sends the two contact searches through Retrofit's ContactApiService for the current user's id
 * and hands the results to the attached view. Each search runs only when the current user has
 * details with a non-null id, and otherwise returns without showing progress or calling the view.
 * Each request shows progress first, and each of its three callbacks dismisses it again. Only a
 * successful reply whose data and item list are both present reaches the view; a failure shows a
 * toast and calls searchError.
 */
package com.jaldevo.zqtcompany.contact.main;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.data.MemberListData;
import com.jaldevo.zqtcompany.contact.outercontact.data.OuterMemberListData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchGlobalPresenter extends BasePresenter<SearchGlobalContract.View> implements SearchGlobalContract.Presenter {



    /**
     * Injected client used to build the API service for each request.
     */
    private Retrofit retrofit;

    @Inject
    public SearchGlobalPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }


    @Override
    public void searchOuterUser(String fastKey) {


        // Without a logged-in user id nothing is sent and the view gets no callback, so the
        // activity's empty flags stay false.
        if (CurrentUser.getCurrentUser().getUserDetails() != null &&
                CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {

            checkView();
            mRootView.showProgress();

            // A service proxy is created on every call; the call is sent with the user id, the
            // keyword and fixed arguments "1" and "100".
            ContactApiService contactApiService = retrofit.create(ContactApiService.class);
            Call<RspModel<OuterMemberListData>> call = contactApiService.searchOuterUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(), fastKey, "1", "100");

            // enqueue sends the request asynchronously; the callbacks run later and use whatever
            // view is attached at that time.
            call.enqueue(new RetrofitCallBack<RspModel<OuterMemberListData>>() {
                @Override
                public void onSuc(Response<RspModel<OuterMemberListData>> response) {

                    // No data or a null item list produces no view callback; only the progress indicator is
                    // dismissed.
                    OuterMemberListData outerMemberList = response.body().getData();
                    if (outerMemberList != null && outerMemberList.getItemList() != null) {
                        mRootView.searchOuterSuccess(outerMemberList.getItemList());
                    }
                    mRootView.dismissProgress();


                }

                @Override
                public void onFail(String msg) {

                    // Shows the failure text, then tells the view, then clears progress.
                    ToastUtils.showLong(msg);
                    mRootView.searchError();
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
    public void searchUser(String fastKey) {


        if (CurrentUser.getCurrentUser().getUserDetails() != null &&
                CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {

            checkView();
            mRootView.showProgress();

            ContactApiService contactApiService = retrofit.create(ContactApiService.class);
            // Same flow as searchOuterUser, but with fixed arguments "1" and "1000", and it
            // reports to searchResult.
            Call<RspModel<MemberListData>> call = contactApiService.searchUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(), fastKey, "1", "1000");

            call.enqueue(new RetrofitCallBack<RspModel<MemberListData>>() {
                @Override
                public void onSuc(Response<RspModel<MemberListData>> response) {
                    MemberListData orgOrUserListData = response.body().getData();
                    if (orgOrUserListData != null && orgOrUserListData.getItemList() != null) {
                        mRootView.searchResult(orgOrUserListData.getItemList());
                    }
                    mRootView.dismissProgress();
                }

                @Override
                public void onFail(String msg) {
                    ToastUtils.showLong(msg);
                    mRootView.searchError();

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
