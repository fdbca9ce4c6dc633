/*
 * Fetches the favorite categories of the current user and passes them to the tab view. It shows
 * progress, sends the user id (or an empty id), and dismisses progress on every callback path. On
 * failure it also shows the server or network message and the view's error state.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.favorite;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * @Description:收藏tab
 */
public class FavouriteTabPresenter extends BasePresenter<FavouriteTabContract.View> implements FavouriteTabContract.Presenter {
    private Retrofit retrofit;

    @Inject
    public FavouriteTabPresenter(Retrofit retrofit){
        this.retrofit = retrofit;
    }


    @Override
    public void getTab() {
        checkView();
        mRootView.showProgress();
        // Unlike FavoriteListPresenter.loadList, this method always sends the request. With no
        // user details or no user id it sends the empty string as the id.
        String resultId = "";
        if(CurrentUser.getCurrentUser().getUserDetails() != null){
           UserDetails userDetail = CurrentUser.getCurrentUser().getUserDetails();
            if(userDetail.getUserId() != null){
                resultId = userDetail.getUserId();
            }
        }
        retrofit.create(ApiService.class)
                .markCategory(resultId)
                .enqueue(new RetrofitCallBack<RspModel<List<CategoryData>>>() {
                    @Override
                    public void onSuc(Response<RspModel<List<CategoryData>>> response) {
                        // The data may be null; the activity treats null as an empty category
                        // list.
                        mRootView.getTabSuccess(response.body().getData());
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showLong(message);
                        mRootView.getError();
                        mRootView.dismissProgress();
                    }

                    @Override
                    public void onAutoLogin() {
                        // On auto-login only progress is dismissed. The view gets neither
                        // categories nor an error, so its panels stay as they were.
                        mRootView.dismissProgress();
                    }
                });

    }
}
