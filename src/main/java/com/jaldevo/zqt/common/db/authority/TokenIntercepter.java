/*
 * Reads the current user's token from CurrentUser on every request, so a login or logout takes
 * effect on the next call.
 */
package com.jaldevo.zqt.common.db.authority;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's session token with every request as "Authorization: Bearer <token>".
 */
public class TokenIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserDetails details = CurrentUser.getCurrentUser().getUserDetails();
        // A request that already carries Authorization, or any request sent while no user or token
        // is stored, goes out unchanged.
        if (details != null && details.getToken() != null && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + details.getToken()).build();
        }
        return chain.proceed(request);
    }
}
