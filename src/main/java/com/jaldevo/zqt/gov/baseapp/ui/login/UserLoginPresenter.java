/*
 * Validates the credentials, posts an authentication request through an ApiService built from
 * Retrofit and, on success, stores the returned UserDetails as the current user. userlogin stops
 * with a toast if either field is blank. Otherwise it checks the view, shows progress and builds a
 * LoginBody from the credentials, client constants, the push device token and a fixed device type.
 * Each of the three asynchronous callback methods hides progress. On success it also saves IM
 * account data when both the IM id and the IM token are present.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login;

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
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.Retrofit;

public class UserLoginPresenter extends BasePresenter<UserLoginContract.View> implements UserLoginContract.Presenter {

    /**
     * Held from construction; a new ApiService is created from it on each login call.
     */
    private Retrofit retrofit;

    @Inject
    public UserLoginPresenter(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public void userlogin(Context context, final String username, final String password) {
        // isSpace treats null, empty and whitespace-only strings as blank. These checks run before
        // checkView, so blank input shows a toast even when no view is attached.
        if (StringUtils.isSpace(username)) {
            ToastUtils.showLong(R.string.lgoin_username_cannot_empty);
            return;
        }
        if (StringUtils.isSpace(password)) {
            ToastUtils.showLong(R.string.login_password_cannot_empty);
            return;
        }
        checkView();
        mRootView.showProgress();
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json; charset=utf-8");
        LoginBody loginBody = new LoginBody();
        loginBody.setUsername(username);
        loginBody.setPassword(password);
        loginBody.setClientId(CommonConstants.CLIENT_ID);
        loginBody.setClientSecret(CommonConstants.CLIENT_SECRET);
        // The device id is set only when a push token is known; otherwise LoginBody keeps its own
        // default.
        if (CurrentPushParams.getCurrentPushParams().getDeviceToken() != null) {
            loginBody.setDeviceId(CurrentPushParams.getCurrentPushParams().getDeviceToken());
        }
        loginBody.setDeviceType("2");
        loginBody.setAppCode(CommonConstants.APP_CODE);
        // enqueue returns at once. The callback runs later and uses the final username and
        // password captured from this call.
        retrofit.create(ApiService.class).authentication(headerMap,loginBody).enqueue(new RetrofitCallBack<RspModel<UserDetails>>() {
            @Override
            public void onSuc(Response<RspModel<UserDetails>> response) {
                UserDetails details = response.body().getData();
                // The authority is taken from the token of the same data object, so details ends
                // up with authority equal to its token.
                details.setAuthority(response.body().getData().getToken());
                details.setUserName(username);
                details.setPassword(password);
                // The stored details combine the server data with the username and password typed
                // in this call.
                CurrentUser.getCurrentUser().updateCurrentUser(details);
                // The IM login info is saved only when both the id and the token were returned;
                // otherwise the earlier Preferences values are left untouched.
                if (details.getImId() != null && details.getImToken() != null) {
                    saveLoginInfo(details.getImId(), details.getImToken());
                }
                // The view is told of success before progress is hidden.
                mRootView.loginSuccess();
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

    /**
     * The account is saved to Preferences as given but cached in lower case. For example, "AbC" is
     * stored as "AbC" and set in DemoCache as "abc".
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
        DemoCache.setAccount(account.toLowerCase());
    }


}
