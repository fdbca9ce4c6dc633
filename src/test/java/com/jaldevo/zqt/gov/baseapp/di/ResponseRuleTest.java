/*
 * Builds the real Retrofit client from AppModule's Gson converter and OkHttp client, pointed at
 * the stub server. Each call's result is sorted into one of three RetrofitCallBack outcomes,
 * turned into a string: "suc", "fail:" plus the message, or "auto". One test walks through login
 * with a good and a bad password, an authorised profile call, the same call after the saved token
 * is overwritten, and finally the call with the server stopped. Stopping the inherited server
 * comes last, because every call after it fails on the network.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.testsupport.AppTest;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.ui.login.LoginBody;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;

import org.junit.Test;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

/**
 * The response rule every call rests on: success, failure with the server's message, and an
 * expired session, through the app's own client (AppModule), RspCheckInterceptor and RetrofitCallBack.
 */
public class ResponseRuleTest extends AppTest {

    private final AppModule module = new AppModule();
    /**
     * The client is built per test instance from the same AppModule factory methods, so whatever
     * interceptors those methods install apply to these calls.
     */
    private final ApiService api = module.getRetrofit(module.getGsonConverterFactory(), module.getOkHttpClient()).create(ApiService.class);

    @Test
    public void answersAreSortedIntoSuccessFailureAndExpiry() throws Exception {
        // authentication takes a header map and a body; an empty map sends no extra headers.
        assertEquals("suc", outcome(api.authentication(Collections.<String, String>emptyMap(), body("admin", "123456"))));
        assertEquals("fail:用户名或密码错误", outcome(api.authentication(Collections.<String, String>emptyMap(), body("admin", "bad"))));

        UserDetails details = loginAs("admin", "123456");
        assertEquals("suc", outcome(api.userProfile(details.getUserId())));
        // Token and authority are both replaced with a value the server does not know and saved
        // through updateCurrentUser so the client sends them; the answer then lands in
        // onAutoLogin, not onFail.
        details.setToken("expired");
        details.setAuthority("expired");
        CurrentUser.getCurrentUser().updateCurrentUser(details);
        assertEquals("auto", outcome(api.userProfile(details.getUserId())));

        // With the server stopped the call cannot connect, and the callback reports a network
        // failure message instead of auto-login.
        server.stop();
        assertEquals("fail:网络连接失败，请稍后重试", outcome(api.userProfile(details.getUserId())));
    }

    /**
     * Builds the login request body from a user name and password.
     */
    private static LoginBody body(String user, String password) {
        LoginBody body = new LoginBody();
        body.setUsername(user);
        body.setPassword(password);
        return body;
    }

    /**
     * Enqueues the call and polls with waitFor until one of the three callbacks fills the
     * one-element array; an array is used because the anonymous class can only capture effectively
     * final locals.
     */
    private static <T> String outcome(Call<T> call) {
        final String[] result = new String[1];
        call.enqueue(new RetrofitCallBack<T>() {
            @Override
            public void onSuc(Response<T> response) {
                result[0] = "suc";
            }

            @Override
            public void onFail(String msg) {
                result[0] = "fail:" + msg;
            }

            @Override
            public void onAutoLogin() {
                result[0] = "auto";
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
