/*
 * Presenter that sends a keyword search to the contact service for the current user and reports
 * the outcome to the attached view. searchUser shows progress, builds the service from the
 * injected Retrofit and enqueues the call. Each callback path (success, failure, auto-login) ends
 * by dismissing progress, and only success or failure also update the view's content.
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

public class SearchOrgPresenter extends BasePresenter<SearchOrgContract.View> implements
        SearchOrgContract.Presenter {


    private Retrofit retrofit;

    @Inject
    public SearchOrgPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void searchUser(String searchkey) {
        // The base class's view check runs before mRootView is touched, so it must be attached
        // through register first.
        checkView();
        mRootView.showProgress();
        ContactApiService contactApiService = retrofit.create(ContactApiService.class);
        // Sends the current user's id, the keyword, and the fixed strings "1" and "1000" exactly
        // as given.
        Call<RspModel<MemberListData>> call = contactApiService.searchUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(), searchkey, "1", "1000");
        call.enqueue(new RetrofitCallBack<RspModel<MemberListData>>() {
            @Override
            public void onSuc(Response<RspModel<MemberListData>> response) {
                MemberListData memberListData = response.body().getData();
                // A null item list skips searchResult, so the view keeps its earlier rows while
                // progress is still dismissed.
                if (memberListData.getItemList() != null) {
                    mRootView.searchResult(memberListData.getItemList());
                }
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errMsg) {
                // Shows the error message as a toast and switches the view to its error state.
                ToastUtils.showLong(errMsg);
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
