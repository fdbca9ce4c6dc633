/*
 * Loads, deletes and looks up external contacts through a ContactApiService built from the
 * injected Retrofit, and reports results to the view held in mRootView. getOuter and remove need a
 * current user with a user id and return silently otherwise. They call checkView before touching
 * the view's progress indicator. scanCard and checkProfile show their own modal ZLoadingDialog
 * instead. In each request, the success, failure and auto-login callbacks all dismiss the progress
 * indicator or dialog that request opened.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.content.Context;
import android.graphics.Color;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.lib.base.view.progressdialog.ZLoadingDialog;
import com.jaldevo.lib.base.view.progressdialog.Z_TYPE;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqtcompany.contact.ContactApiService;
import com.jaldevo.zqtcompany.contact.outercontact.data.CardData;
import com.jaldevo.zqtcompany.contact.outercontact.data.OuterMemberListData;
import com.jaldevo.zqtcompany.contact.outercontact.data.PostCardBody;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.UserInfoData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class OuterPresenter extends BasePresenter<OuterContract.View> implements OuterContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public OuterPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void getOuter(String pageNo, String pageSize) {
        // Without user details or a user id there is nothing to query. The method returns before
        // any progress is shown, so nothing is left to dismiss.
        if (CurrentUser.getCurrentUser().getUserDetails() == null) {
            return;
        }

        if(CurrentUser.getCurrentUser().getUserDetails().getUserId()==null){
            return;
        }

        checkView();

        mRootView.showProgress();
        ContactApiService contactApiService = retrofit.create(ContactApiService.class);
        contactApiService.externalUser(CurrentUser.getCurrentUser().getUserDetails().getUserId(), pageNo, pageSize).enqueue(new RetrofitCallBack<RspModel<OuterMemberListData>>() {
            @Override
            public void onSuc(Response<RspModel<OuterMemberListData>> response) {

                RspModel<OuterMemberListData> rspModel = response.body();
                OuterMemberListData list = rspModel.getData();
                mRootView.loadSuccess(list);
                mRootView.completeLoading();
                mRootView.dismissProgress();
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLong(message);
                mRootView.loadError();
                mRootView.completeLoading();
                mRootView.dismissProgress();

            }

            // On auto-login the view is neither given data nor told of an error; loading only
            // stops.
            @Override
            public void onAutoLogin() {
                mRootView.completeLoading();
                mRootView.dismissProgress();

            }
        });
    }

    @Override
    public void remove(String id) {
        if (CurrentUser.getCurrentUser().getUserDetails() == null) {
            return;
        }

        if(CurrentUser.getCurrentUser().getUserDetails().getUserId()==null){
            return;
        }

        checkView();

        mRootView.showProgress();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        ContactApiService contactApiService = retrofit.create(ContactApiService.class);

        contactApiService.deleteOuter(headers, CurrentUser.getCurrentUser().getUserDetails().getUserId(), id).enqueue(new RetrofitCallBack<RspModel>() {
            @Override
            public void onSuc(Response<RspModel> response) {
                RspModel rspModel = response.body();
                ToastUtils.showLong("删除成功！");
                mRootView.removeSuccess();
                mRootView.dismissProgress();


            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLong(message);
                mRootView.dismissProgress();

            }

            @Override
            public void onAutoLogin() {
                mRootView.dismissProgress();

            }
        });
    }


    @Override
    public void scanCard(Context context,String image) {
        final ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.valueOf("ROTATE_CIRCLE"))
                .setHintText("加载中……")
                .setHintTextColor(Color.WHITE)
                .setCanceledOnTouchOutside(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .show();



        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        PostCardBody postCardBody = new PostCardBody();
        postCardBody.setImage(image);
        ContactApiService cardApiService = retrofit.create(ContactApiService.class);
        cardApiService.postCard(headers,postCardBody).enqueue(new RetrofitCallBack<RspModel<CardData>>() {
            @Override
            public void onSuc(Response<RspModel<CardData>> response) {

                mRootView.scanCardSuccess(response.body().getData());
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLong(message);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAutoLogin() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });



    }

    @Override
    public void checkProfile(Context context, final String userId) {

        final ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setLoadingBuilder(Z_TYPE.valueOf("ROTATE_CIRCLE"))
                .setHintText("加载中……")
                .setHintTextColor(Color.WHITE)
                .setCanceledOnTouchOutside(false)
                .setDialogBackgroundColor(Color.parseColor("#cc111111"))
                .show();



        ContactApiService apiService =retrofit.create(ContactApiService.class);
        apiService.userProfile(userId).enqueue(new RetrofitCallBack<RspModel<UserInfoData>>() {
            @Override
            public void onSuc(Response<RspModel<UserInfoData>> response) {
                RspModel<UserInfoData> rspModel = response.body();
                UserInfoData profile = rspModel.getData();
                mRootView.checkUserProfile(profile,userId);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLong("暂不支持扫描该二维码");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAutoLogin() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }
}
