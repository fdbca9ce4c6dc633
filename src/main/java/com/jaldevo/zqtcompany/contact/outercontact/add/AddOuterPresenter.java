/*
 * Sends a new outer contact to the server for the add-contact screen and reports the outcome to
 * the attached view. addOuter shows progress, stamps the request with the current user's id, and
 * queues the call through the Retrofit-built ContactApiService. Each callback path dismisses the
 * progress indicator; only success also calls addSuccess.
 */
package com.jaldevo.zqtcompany.contact.outercontact.add;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class AddOuterPresenter extends BasePresenter<AddOuterContract.View> implements AddOuterContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public AddOuterPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void addOuter(AddOuterBody body) {
        // The view is checked before any call on mRootView, so a presenter with no attached view
        // fails here rather than partway through.
        checkView();
        mRootView.showProgress();

        // The user id is filled in here rather than by the screen, so a body from the view never
        // needs to carry it.
        body.setUserid(CurrentUser.getCurrentUser().getUserDetails().getUserId());

        Map<String, String> headMap = new HashMap<>();
        headMap.put("Content-Type", "application/json; charset=utf-8");
        // enqueue returns at once; the callbacks below run later, when the server answers.
        retrofit.create(ContactApiService.class).addOuter(headMap, body).enqueue(new RetrofitCallBack<RspModel>() {

            @Override
            public void onSuc(Response<RspModel> response) {
                RspModel model = response.body();
                ToastUtils.showLong("添加外部联系人成功");
                // addSuccess finishes the activity, and the progress indicator is dismissed after
                // that call.
                mRootView.addSuccess();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLong(message);
                mRootView.dismissProgress();
            }

            @Override
            public void onAutoLogin() {
                // On an auto-login callback only the progress indicator is cleared, with no toast
                // and no success call.
                mRootView.dismissProgress();
            }
        });
    }
}
