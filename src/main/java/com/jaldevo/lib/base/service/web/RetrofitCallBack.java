package com.jaldevo.lib.base.service.web;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts every answer into one of three outcomes: onSuc, onFail(msg) or onAutoLogin (the session is
 * gone: HTTP 401, or an envelope whose code is 401). A non-2xx answer or an envelope with another
 * code than 200 is a failure carrying the server's msg.
 */
public abstract class RetrofitCallBack<T> implements Callback<T> {

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(String msg);

    public abstract void onAutoLogin();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == RspModel.CODE_SESSION_EXPIRED) {
            onAutoLogin();
            return;
        }
        if (!response.isSuccessful()) {
            onFail("请求失败(" + response.code() + ")");
            return;
        }
        T body = response.body();
        if (body instanceof RspModel && !((RspModel) body).isoK()) {
            RspModel rsp = (RspModel) body;
            if (rsp.getCode() == RspModel.CODE_SESSION_EXPIRED) {
                onAutoLogin();
            } else {
                onFail(rsp.getMsg() == null ? "请求失败(" + rsp.getCode() + ")" : rsp.getMsg());
            }
            return;
        }
        onSuc(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail("网络连接失败，请稍后重试");
    }
}
