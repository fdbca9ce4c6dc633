/*
 * Tries a silent re-login on the splash screen with the name and password stored for the last
 * account that logged in. checkAlreadyLoginUserDetail reads CurrentUser and posts an
 * authentication request through a Retrofit ApiService. On success it writes the returned details
 * back into CurrentUser, saves the im credentials to Preferences and DemoCache, then tells the
 * view loginSuccess. Every other path, whether synchronous or from a callback, ends in loginFail.
 * Progress is shown only when a request is actually sent, and each callback hides it before
 * reporting.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.BasePresenter;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.common.db.push.CurrentPushParams;
import com.jaldevo.zqt.gov.baseapp.ui.login.LoginBody;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private Retrofit retrofit;

    @Inject
    public SplashPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void checkAlreadyLoginUserDetail(Context context) {
        CurrentUser currentUser = CurrentUser.getCurrentUser();

        String lastLoginAccount = currentUser.getLastLoginUsername();
        if (!StringUtils.isSpace(lastLoginAccount)) {
            //有登录过的用户信息
            UserDetails details = currentUser.getUserDetails(lastLoginAccount);
            // The stored entry needs both a name and a password; if either is missing, the view
            // gets loginFail without any network call.
            if (details != null && details.getUserName() != null && details.getPassword() != null) {
                String userName = details.getUserName();
                String password = details.getPassword();
                mRootView.showProgress();

                Map<String, String> headMap = new HashMap<>();
                headMap.put("Content-Type", "application/json; charset=utf-8");
                LoginBody data = new LoginBody();
                data.setUsername(details.getUserName());
                data.setPassword(details.getPassword());
                data.setClientId(CommonConstants.CLIENT_ID);
                data.setClientSecret(CommonConstants.CLIENT_SECRET);
                // The device token is optional; when push registration has none yet, deviceId is
                // simply left unset in the body.
                if (CurrentPushParams.getCurrentPushParams().getDeviceToken() != null) {
                    data.setDeviceId(CurrentPushParams.getCurrentPushParams().getDeviceToken());
                }
                data.setDeviceType("2");
                data.setAppCode(CommonConstants.APP_CODE);
                Call<RspModel<UserDetails>> call = retrofit.create(ApiService.class).authentication(headMap, data);
                call.enqueue(new RetrofitCallBack<RspModel<UserDetails>>() {

                    @Override
                    public void onSuc(Response<RspModel<UserDetails>> response) {
                        // The token is copied into the authority field, and the name and password
                        // captured from the stored details overwrite what came back, so the next
                        // splash launch can repeat this same login.
                        UserDetails userDetails = response.body().getData();
                        userDetails.setAuthority(response.body().getData().getToken());
                        userDetails.setUserName(userName);
                        userDetails.setPassword(password);
                        // CurrentUser is updated before the view hears of success, so anything
                        // reading it in response to loginSuccess sees the new details.
                        CurrentUser.getCurrentUser().updateCurrentUser(userDetails);
                        if (userDetails.getImId() != null && userDetails.getImToken() != null) {
                            saveLoginInfo(userDetails.getImId(), userDetails.getImToken());
                        }
                        mRootView.dismissProgress();
                        mRootView.loginSuccess();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showLong(msg);
                        mRootView.dismissProgress();
                        mRootView.loginFail();
                    }

                    @Override
                    public void onAutoLogin() {
                        mRootView.dismissProgress();
                        mRootView.loginFail();
                    }

                });
            } else {
                mRootView.loginFail();
            }
        } else {
            mRootView.loginFail();
        }
    }

    /**
     * Stores account and token in Preferences, then sets DemoCache to the lower-cased account; the
     * stored account keeps its original case, so "Abc" is saved as "Abc" but cached as "abc".
     */
    private void saveLoginInfo(final String account, final String token) {
        // 保存账号和token
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
        // 设置帐号
        DemoCache.setAccount(account.toLowerCase());
    }
}
