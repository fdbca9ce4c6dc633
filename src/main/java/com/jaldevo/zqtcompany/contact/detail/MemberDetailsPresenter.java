/*
 * Loads one member's details over Retrofit and passes them to the attached view. getDetail checks
 * the view, shows progress, then enqueues an asynchronous call. Each of the three callback
 * outcomes dismisses the progress indicator, but only success hands data to the view.
 */
package com.jaldevo.zqtcompany.contact.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqtcompany.contact.ContactApiService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MemberDetailsPresenter extends BasePresenter<MemberDetailsContract.View> implements MemberDetailsContract.Presenter{

    private Retrofit retrofit;

    @Inject
    public MemberDetailsPresenter(Retrofit retrofit){this.retrofit = retrofit;}

    @Override
    public void getDetail(String id) {
        checkView();
        mRootView.showProgress();
        // A new ContactApiService is created from the injected Retrofit on every call.
        ContactApiService service = retrofit.create(ContactApiService.class);
        Call<RspModel<DetailData>> call = service.userDetail(id);
        call.enqueue(new RetrofitCallBack<RspModel<DetailData>>() {
            @Override
            public void onSuc(Response<RspModel<DetailData>> response) {
                DetailData detailData = response.body().getData();
                mRootView.getDetailSuccess(detailData);
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the message is shown as a long toast and the view gets no data.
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
