/*
 * Declares the Retrofit endpoints behind the chat and push-message screens: a tab summary, paged
 * lists per message type, searching, per-app detail lists, and marking a message read or deleting
 * it. Every GET here sends the same four recipient identifiers: user, user type, department and
 * organisation. The read and delete calls instead take a header map and put the message id in the
 * path.
 */
package com.jaldevo.zqtcompany.chat;

import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqtcompany.chat.main.TabListData;
import com.jaldevo.zqtcompany.chat.push.data.PushDetailListData;
import com.jaldevo.zqtcompany.chat.push.data.PushListData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatApiService {

    @GET("v3_1/msgcenter/report/main")
    Call<RspModel<TabListData>> tabList(@Query("toUserid") String toUserid, @Query("toUsertype") String toUsertype, @Query("toDeptid") String toDeptid, @Query("toOrgid") String toOrgid);

    /**
     * Paging is sent as pageNo and pageSize strings; searchPushList adds an appname filter on the
     * inbox query path, which ApiService.getMessageId also calls with other parameters and another
     * result type.
     */
    @GET("v3_1/msgcenter/report/msgtype/{msgtype}")
    Call<RspModel<PushListData>> pushList(@Path("msgtype") String msgtype,@Query("toUserid") String toUserid, @Query("toUsertype") String toUsertype, @Query("toDeptid") String toDeptid, @Query("toOrgid") String toOrgid
            ,@Query("pageNo") String page,@Query("pageSize") String pageSize);

    @POST("v3_1/msgcenter/read/{id}")
    Call<RspModel> setRead(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @DELETE("v3_1/msgcenter/delete/inbox/{id}")
    Call<RspModel> deleteMsg(@HeaderMap Map<String, String> headers, @Path("id") String id);

    @GET("v3_1/msgcenter/query/inbox/{msgtype}")
    Call<RspModel<PushListData>> searchPushList(@Path("msgtype") String msgtype,@Query("toUserid") String toUserid, @Query("toUsertype") String toUsertype,
                                                @Query("toDeptid") String toDeptid, @Query("toOrgid") String toOrgid,@Query("appname") String appname
            ,@Query("pageNo") String page,@Query("pageSize") String pageSize);

    /**
     * msgtype and appId are both path segments, so the list is limited to one message type and one
     * app before the recipient and paging queries apply.
     */
    @GET("v3_1/msgcenter/list/inbox/{msgtype}/{appid}")
    Call<RspModel<PushDetailListData>> pushDetail(@Path("msgtype") String msgtype,@Path("appid") String appId,@Query("toUserid") String toUserid, @Query("toUsertype") String toUsertype, @Query("toDeptid") String toDeptid, @Query("toOrgid") String toOrgid
            ,@Query("pageNo") String page,@Query("pageSize") String pageSize);

}
