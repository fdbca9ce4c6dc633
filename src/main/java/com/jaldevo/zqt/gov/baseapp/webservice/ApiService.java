/*
 * Declares the Retrofit endpoints the government-side app uses for login and password changes,
 * profile edits, favourites and follows, app lists, home tabs, messages and to-do and done task
 * lists. A Retrofit instance supplies the implementation of this interface. Each method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Paths without a
 * leading slash resolve against that instance's base URL. Most responses are parsed into RspModel
 * with a typed payload, and every entry of a header map argument is sent as a request header
 * alongside the body.
 */
package com.jaldevo.zqt.gov.baseapp.webservice;

import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqt.common.db.authority.UserDetails;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.AppFatherData;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.CompanyAppBody;
import com.jaldevo.zqt.gov.baseapp.ui.app.data.SinglePageData;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.EditBody;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppBody;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.HomeAppData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.RecNewsListData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TabData;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.data.TaskListData;
import com.jaldevo.zqt.gov.baseapp.ui.login.LoginBody;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.ChangePwdBody;
import com.jaldevo.zqt.gov.baseapp.ui.main.GetMessageListData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.PortraitBody;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.CategoryData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.data.FavoriteListData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.data.FocusListData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailBody;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameBody;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * The header map and the LoginBody are sent together, so the caller chooses which headers
     * accompany the credentials; the user details come back as the RspModel payload.
     */
    @POST("v3/gov/user/login")
    Call<RspModel<UserDetails>> authentication(@HeaderMap Map<String, String> headers, @Body LoginBody model);

    /**
     * The phone number goes in the query string of a GET, so it is part of the request URL; the
     * reply is a raw RspModel with no declared payload type.
     */
    @GET("v3/gov/user/forgetpassword/createcheckcode")
    Call<RspModel> createCheckCode(@Query("phone") String phone);

    @POST("v3/gov/user/forgetpassword/changepassword")
    Call<RspModel> changepassword(@HeaderMap Map<String, String> headers, @Body ChangePwdBody body);
    
    /**
     * Unlike the forgot-password call above, this one also puts the user id in the query string,
     * next to an UpdatePwdBody.
     */
    @POST("v3/gov/user/changepassword")
    Call<RspModel> changepasswordHasLogin(@HeaderMap Map<String, String> headers,@Query("userId") String userId,@Body UpdatePwdBody bodyLogin);

    @GET("v3/app/home/type")
    Call<RspModel<List<TabData>>> tabType();

    @GET("v3/gov/user/profile")
    Call<RspModel<UserInfoData>> userProfile(@Query("userId") String userId);

    /**
     * profile, profileNickName and profileEmail post to the same path and differ only in the body
     * class, so which fields a request carries depends solely on the body passed.
     */
    @POST("v3/gov/user/profile")
    Call<RspModel<UserInfoData>> profile(@HeaderMap Map<String, String> headers, @Query("userId") String userId,@Body PortraitBody body);

    @POST("v3/gov/user/profile")
    Call<RspModel<UserInfoData>> profileNickName(@HeaderMap Map<String, String> headers, @Query("userId") String userId,@Body NickNameBody body);

    @POST("v3/gov/user/profile")
    Call<RspModel<UserInfoData>> profileEmail(@HeaderMap Map<String, String> headers, @Query("userId") String userId,@Body EmailBody body);

    /**
     * Search returns one page wrapped in SinglePageData, while customerList below posts the same
     * HomeAppBody type to a different path and gets a plain list back.
     */
    @POST("v3/gov/app/list")
    Call<RspModel<SinglePageData>> searchApp(@HeaderMap Map<String, String> headers,@Body HomeAppBody body);

    @POST("v3/gov/app/customer/list")
    Call<RspModel<List<HomeAppData>>> customerList(@HeaderMap Map<String, String> headers, @Body HomeAppBody body);

    @GET("v3/gov/user/markCategory3")
    Call<RspModel<List<CategoryData>>> markCategory(@Query("userId") String userId);

    /**
     * Page number and size are strings, so the caller formats them; markList and followList call
     * the same path and differ only in the class the response is parsed into.
     */
    @GET("v3/gov/user/mark3")
    Call<RspModel<FavoriteListData>> markList(@Query("userId") String userId,@Query("category") String category,@Query("pageNum") String pageNum,@Query("pageSize") String pageSize);

    /**
     * The item id travels in the query string of this DELETE; deleteFollow below declares the
     * identical request.
     */
    @HTTP(method = "DELETE", path = "v3/gov/user/mark2", hasBody = true)
    Call<RspModel> deleteMark(@HeaderMap Map<String, String> headers,@Query("id") String id);

    @GET("v3/gov/user/followCategory")
    Call<RspModel<List<CategoryData>>> followCategory(@Query("userId") String userId);

    @GET("v3/gov/user/mark3")
    Call<RspModel<FocusListData>> followList(@Query("userId") String userId,@Query("category") String category,@Query("pageNum") String pageNum,@Query("pageSize") String pageSize);

    @HTTP(method = "DELETE", path = "v3/gov/user/mark2", hasBody = true)
    Call<RspModel> deleteFollow(@HeaderMap Map<String, String> headers,@Query("id") String id);

    @PUT("v3/gov/app/customer/edit")
    Call<RspModel> editApp(@HeaderMap Map<String, String> headers,@Body EditBody body);

    /**
     * A bare GET takes its whole target from tabAPI, resolved against the base URL when relative,
     * so each tab can name its own list endpoint while sharing the paging parameters.
     */
    @GET
    Call<RspModel<RecNewsListData>> getTabList(@Url String tabAPI,@Query("pageNum") String pageNum,@Query("pageSize") String pageSize);

    /**
     * Retrofit URL-encodes msgtype before placing it in the path, so a value containing a slash
     * stays a single path segment.
     */
    @GET("v3_1/msgcenter/query/inbox/{msgtype}")
    Call<RspModel<GetMessageListData>> getMessageId(@Path("msgtype") String msgtype,@Query("toUserid") String toUserid,@Query("toUsertype") String toUsertype,@Query("outboxid") String outboxid);

    /**
     * getTodo and getDone send the token as a header and parse into TaskListData directly instead
     * of an RspModel, so callers read these results without that wrapper.
     */
    @GET("todoList")
    Call<TaskListData> getTodo(@Header("token") String token,@Query("uid") String uid, @Query("uname") String uname, @Query("realname") String realname,
                                         @Query("name") String name, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                         @Query("clientVersion") String clientVersion,@Query("clientType") String clientType);

    @GET("doneList")
    Call<TaskListData> getDone(@Header("token") String token,@Query("uid") String uid, @Query("uname") String uname, @Query("realname") String realname,
                                @Query("name") String name, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize,
                                @Query("clientVersion") String clientVersion,@Query("clientType") String clientType);

    /**
     * keyName picks the path segment under app/init, and a CompanyAppBody is posted with it; the
     * reply carries an AppFatherData payload.
     */
    @POST("v3/gov/app/init/{keyName}")
    Call<RspModel<AppFatherData>> allAppList(@HeaderMap Map<String, String> headers,@Path("keyName") String keyName,@Body CompanyAppBody body);

}
