/*
 * Runs the outer-contact keyword search for the screen. It shows progress on the view, calls
 * ContactApiService.searchOuterUser through Retrofit with the current user's id and the keyword,
 * then reports to the view. On success with a non-null item list the list goes to
 * searchOuterSuccess; on failure a toast and searchError follow. Each path ends by dismissing
 * progress.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.outercontact.data.OuterMemberListData;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchOuterPresenter extends BasePresenter<SearchOuterContract.View> implements SearchOuterContract.Presenter{

    private Retrofit retrofit;

    @Inject
    public SearchOuterPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void searchOuterUser(String keyword ) {
        // Runs before any use of mRootView, which is only set while the view is attached.
        checkView();
        mRootView.showProgress();
        // Alongside the user id and keyword, two fixed string arguments, "1" and "100", go to the
        // service.
        retrofit.create(ContactApiService.class).searchOuterUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(), keyword,"1","100")
                .enqueue(new RetrofitCallBack<RspModel<OuterMemberListData>>() {
                    @Override
                    public void onSuc(Response<RspModel<OuterMemberListData>> response) {
                        OuterMemberListData rspModel = response.body().getData();
                        // A null item list skips searchOuterSuccess, so the screen keeps whatever
                        // it showed before; progress is still dismissed.
                        if(rspModel.getItemList() != null ){
                            mRootView.searchOuterSuccess(rspModel.getItemList());
                        }
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onFail(String msg) {
                        // The server or transport message is shown as a toast, then the view
                        // switches to its error panel.
                        ToastUtils.showLong(msg);
                        mRootView.searchError();
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onAutoLogin() {
                        // Only clears the progress indicator; the view gets neither results nor an
                        // error.
                        mRootView.dismissProgress();
                    }
                });
    }
}
