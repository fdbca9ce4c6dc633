/*
 * Fetches company groups and per-group contacts over Retrofit and hands the results to the
 * attached view. Each request shows progress first and dismisses it in every callback, including
 * auto-login. Loading groups uses the current user's id; loading members is keyed by the group's
 * business key and passes back the position it was called with.
 */
package com.jaldevo.zqtcompany.contact.company;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.company.data.CompanyTree;
import com.jaldevo.zqtcompany.contact.company.data.LinkManList;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class GovernContactPresenter extends BasePresenter<GovernContactContract.View>
        implements GovernContactContract.Presenter{

    private Retrofit retrofit;

    @Inject
    public GovernContactPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void govAll() {
        checkView();
        mRootView.showProgress();
        // With no user details, no request is made and the view is told of the failure.
        if (CurrentUser.getCurrentUser().getUserDetails() != null){
            UserDetails userDetails = CurrentUser.getCurrentUser().getUserDetails();
            // A missing user id is sent as an empty string instead of skipping the request.
            String userId = "";
            if (userDetails.getUserId() != null){
                userId = userDetails.getUserId();
            }

            retrofit.create(ContactApiService.class).companyAll(userId).enqueue(new RetrofitCallBack<RspModel<List<CompanyTree>>>() {

                @Override
                public void onSuc(Response<RspModel<List<CompanyTree>>> response) {
                    RspModel<List<CompanyTree>> body = response.body();
                    // The body's data goes to the view as it is, including null; getGovAll treats
                    // null or empty as no data.
                    List<CompanyTree> data = body.getData();
                    mRootView.getGovAll(data);
                    mRootView.dismissProgress();
                }

                @Override
                public void onFail(String message) {
                    ToastUtils.showLong(message);
                    mRootView.getGovAllError();
                    mRootView.dismissProgress();
                }

                // On auto-login only the progress is dismissed. The view gets neither data nor an
                // error, so it stays as it was.
                @Override
                public void onAutoLogin() {
                    mRootView.dismissProgress();
                }
            });
        } else {
            mRootView.getGovAllError();
            mRootView.dismissProgress();
        }
    }

    @Override
    public void getLinkManAll(String businessKey, final int pos) {
        checkView();
        mRootView.showProgress();
        retrofit.create(ContactApiService.class).linkManAll(businessKey, "1", "200").enqueue(new RetrofitCallBack<RspModel<LinkManList>>() {

            @Override
            public void onSuc(Response<RspModel<LinkManList>> response) {
                RspModel<LinkManList> body = response.body();
                LinkManList data = body.getData();
                // A null item list sends nothing to the view, so the tapped group stays collapsed.
                // An empty list still reaches the view and opens the group with no rows.
                if (data.getItemList() != null){
                    mRootView.getLinkMainAll(data.getItemList(), pos);
                }
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                // Failure only shows the message. The view keeps its previous children at pos, and
                // the group is not expanded.
                ToastUtils.showLong(message);
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                mRootView.dismissProgress();
            }
        });
    }

}
