/*
 * Handles a push broadcast by asking the server for the matching message, marking it read and
 * opening its detail page in an H5 container. Missing extras default to "0", and a new Retrofit
 * client with token and response-check interceptors is built on each broadcast. The message lookup
 * runs first. If it returns an item with an id, a second call marks that item read, and the page
 * opens only after that call succeeds. An empty id skips the read call and opens the page
 * directly; any failure shows a toast instead.
 */
package com.jaldevo.zqt.gov.baseapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RetrofitCallBack;
import com.jaldevo.lib.base.service.web.RspCheckInterceptor;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.lib.container.ContainerApp;
import com.jaldevo.lib.container.util.ContainerUtil;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.common.db.authority.TokenIntercepter;
import com.jaldevo.zqt.gov.baseapp.ui.main.GetMessageListData;
import com.jaldevo.zqt.gov.baseapp.webservice.ApiService;
import com.jaldevo.zqtcompany.chat.ChatApiService;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PushReceiver extends BroadcastReceiver {


    private static long SERVICE_CONNECT_TIMEOUT = 10;
    private static long SERVICE_READ_TIMEOUT = 20;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras are optional; a missing or empty value is sent to the server as "0".
        String msgtype = intent.getStringExtra("msgtype");
        String outboxid = intent.getStringExtra("outboxid");

        if (StringUtil.isEmpty(msgtype)) {
            msgtype = "0";
        }
        if (StringUtil.isEmpty(outboxid)) {
            outboxid = "0";
        }

        // Built for each broadcast; the token interceptor adds the login token, and the response
        // check runs before the callbacks see the body.
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenIntercepter())
                .addInterceptor(new RspCheckInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CommonConstants.BASE_URL)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService restApi = retrofit.create(ApiService.class);
        // With no logged-in user there is no user id to ask for the message with.
        if (CurrentUser.getCurrentUser().getUserDetails() == null) {
            ToastUtils.showLong("详情获取失败！");
            return;
        }
        // Sends the message type, the current user id, the literal "1" and the outbox id; the
        // reply is handled asynchronously by listBack.
        Call<RspModel<GetMessageListData>> call = restApi.getMessageId(msgtype, CurrentUser.getCurrentUser().getUserDetails().getUserId(), "1", outboxid);
        RetrofitCallBack<RspModel<GetMessageListData>> listBack = new RetrofitCallBack<RspModel<GetMessageListData>>() {

            @Override
            public void onSuc(Response<RspModel<GetMessageListData>> response) {
                // Assigned exactly once below, before the anonymous classes capture it, which
                // keeps it effectively final as Java requires.
                String url;
                GetMessageListData data = response.body().getData();
                // Only the first item of the list is used; an empty or missing list shows the
                // failure toast.
                if (data.getItemList() != null && data.getItemList().size() > 0) {
                    String id = "";
                    // A missing id becomes "", which later selects the branch that skips the read
                    // call.
                    if (data.getItemList().get(0).getId() != null) {
                        id = data.getItemList().get(0).getId();
                    }
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    // This call is only created here; it is sent further down, and only when the
                    // id is not empty.
                    Call<RspModel> call = retrofit.create(ChatApiService.class).setRead(headers, id);

                    // The page path needs both the base id and the user id, so without them no
                    // page opens and the failure toast appears.
                    if (CurrentUser.getCurrentUser().getUserDetails() != null && CurrentUser.getCurrentUser().getUserDetails().getBaseId() != null && CurrentUser.getCurrentUser().getUserDetails().getUserId() != null) {

                        // The path joins five segments in this fixed order. Example: id "42",
                        // hasatt "1", needreply "0", base id "7" and user id "9" give a path
                        // ending in /message/42/1/0/7/9.
                        url = "https://message.app.example/message/" + id + "/"
                                + data.getItemList().get(0).getHasatt() + "/"
                                + data.getItemList().get(0).getNeedreply() + "/"
                                + CurrentUser.getCurrentUser().getUserDetails().getBaseId() + "/"
                                + CurrentUser.getCurrentUser().getUserDetails().getUserId();
                        if (!StringUtil.isEmpty(id)) {
                            // The page opens only after the server accepts the read mark; on
                            // failure the server's message is shown and no page opens.
                            call.enqueue(new RetrofitCallBack<RspModel>() {
                                @Override
                                public void onSuc(Response<RspModel> response) {
                                    // The container gets the built url, no id, and the title "详情".
                                    ContainerApp appEntry = new ContainerApp() {
                                        @Override
                                        public String getUrl() {
                                            return url;
                                        }

                                        @Override
                                        public String getId() {
                                            return null;
                                        }

                                        @Override
                                        public String getName() {
                                            return "详情";
                                        }
                                    };
                                    ContainerUtil.openPrivateH5(context, appEntry);
                                }

                                @Override
                                public void onFail(String msg) {
                                    ToastUtils.showLong(msg);
                                }

                                @Override
                                public void onAutoLogin() {
                                }
                            });

                        } else {
                            // With an empty id there is nothing to mark read, so the page opens at
                            // once.
                            ContainerApp appEntry = new ContainerApp() {
                                @Override
                                public String getUrl() {
                                    return url;
                                }

                                @Override
                                public String getId() {
                                    return null;
                                }

                                @Override
                                public String getName() {
                                    return "详情";
                                }
                            };
                            ContainerUtil.openPrivateH5(context, appEntry);
                        }
                    } else {
                        ToastUtils.showLong("详情获取失败！");
                    }
                } else {
                    ToastUtils.showLong("详情获取失败！");
                }
            }

            @Override
            public void onFail(String msg) {
                // Any failure of the lookup shows the same fixed message and discards the server's
                // text.
                ToastUtils.showLong("详情获取失败！");
            }

            @Override
            public void onAutoLogin() {
            }
        };


        // Runs asynchronously, so onReceive returns before any response arrives and the callbacks
        // run later.
        call.enqueue(listBack);
    }
}
