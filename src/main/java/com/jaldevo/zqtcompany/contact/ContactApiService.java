/*
 * Declares the Retrofit endpoints for the contact screens: the organisation tree, its departments
 * and members, user search and detail, external contacts, company and legal-person searches,
 * following a company, business-card upload and the user profile. Each method returns an unstarted
 * Call, so the caller chooses execute or enqueue and reads the RspModel wrapper, whose type
 * argument names the payload. Relative paths resolve against the Retrofit base URL, while
 * postCard's absolute URL goes to another host. Paging uses either a pageNum/rownum pair or a
 * single page string, and Retrofit leaves any null @Query value out of the URL.
 */
package com.jaldevo.zqtcompany.contact;

import com.jaldevo.lib.base.service.CommonConstants;
import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.zqtcompany.contact.company.data.CompanyTree;
import com.jaldevo.zqtcompany.contact.company.data.LinkManList;
import com.jaldevo.zqtcompany.contact.cosquare.data.CompanyListData;
import com.jaldevo.zqtcompany.contact.cosquare.data.LegalCompanyListData;
import com.jaldevo.zqtcompany.contact.data.MemberListData;
import com.jaldevo.zqtcompany.contact.detail.DetailData;
import com.jaldevo.zqtcompany.contact.orgstructure.data.OrgListData;
import com.jaldevo.zqtcompany.contact.outercontact.data.AddOuterBody;
import com.jaldevo.zqtcompany.contact.outercontact.data.CardData;
import com.jaldevo.zqtcompany.contact.outercontact.data.OuterMemberListData;
import com.jaldevo.zqtcompany.contact.outercontact.data.PostCardBody;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.UserInfoData;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 通讯录接口
 */
public interface ContactApiService {

    /**
     * 获取组织架构顶层部门
     *
     * @param govUserId 用户ID
     */
    @GET("v3/gov/contact/company/{govUserId}")
    Call<RspModel<List<CompanyTree>>> companyAll(@Path("govUserId") String govUserId);

    /**
     * 获取顶层部门下的子部门
     *
     * @param govUserId           用户ID
     * @param currentDepartmentId 父部门ID
     */
    @GET("v3/gov/contact/department/{govUserId}/currentDepartmentId1/{currentDepartmentId}")
    Call<RspModel<OrgListData>> getOrgDept(@Path("govUserId") String govUserId,
                                           @Path("currentDepartmentId") String currentDepartmentId);

    /**
     * Fetches one page of a department's members. Both ids fill path segments, where Retrofit
     * rejects a null value, while the paging strings go in the query as the same pageNum/rownum
     * pair used by searchUser and the external-contact calls.
     */
    @GET("v3/gov/contact/user/{govUserId}/{deptId}")
    Call<RspModel<MemberListData>> getOrgMember(@Path("govUserId") String govUserId,
                                                @Path("deptId") String deptId,
                                                @Query("pageNum") String pageNum,
                                                @Query("rownum") String rownum);

    /**
     * Loads one user's detail record; the id goes in the path, so it must not be null.
     */
    @GET("v3/gov/contact/user/detail/{govUserId}")
    Call<RspModel<DetailData>> userDetail(@Path("govUserId") String govUserId);

    /**
     * 搜索用户
     *
     * @param userId   当前用户Id
     * @param search   搜索关键词
     * @param pageNum  页码
     * @param rownum   分页数量
     */
    @GET("v3/gov/contact/user")
    Call<RspModel<MemberListData>> searchUser(@Query("userId") String userId,
                                              @Query("search") String search,
                                              @Query("pageNum") String pageNum,
                                              @Query("rownum") String rownum);


    /**
     * Company search with every filter sent as a query string; Retrofit drops any filter left null
     * from the URL, so a caller sends only the filters it uses. Paging here uses a single page
     * parameter instead of pageNum/rownum.
     */
    @GET("v2/search/companyList")
    Call<RspModel<CompanyListData>> companyList(@Query("sorter") String sorter,
                                                @Query("page") String page,
                                                @Query("key") String key,
                                                @Query("status") String status,
                                                @Query("capital") String capital,
                                                @Query("year") String year,
                                                @Query("industry") String industry,
                                                @Query("adcode") String adcode);

    /**
     * Takes the same filter set as companyList but calls a different search path and returns
     * LegalCompanyListData instead.
     */
    @GET("v2/search/staffMainList")
    Call<RspModel<LegalCompanyListData>> staffMainList(@Query("sorter") String sorter,
                                                @Query("page") String page,
                                                @Query("key") String key,
                                                @Query("status") String status,
                                                @Query("capital") String capital,
                                                @Query("year") String year,
                                                @Query("industry") String industry,
                                                @Query("adcode") String adcode);

    /**
     * Adds an external contact from the JSON body, and each headerMap entry is sent as a request
     * header. The RspModel is raw, so no payload type is declared.
     */
    @POST("v3/gov/contact/user/external")
    Call<RspModel> addOuter(@HeaderMap Map<String, String> headerMap,@Body AddOuterBody addOuterBody);

    @HTTP(method = "DELETE",path = "v3/gov/contact/user/external",hasBody = true)
    Call<RspModel> deleteOuter(@HeaderMap Map<String, String> headerMap,@Query("userId") String userId,@Query("externalId") String externalId);

    /**
     * Follows a company for a user; both ids travel as query parameters of a POST that declares no
     * body.
     */
    @POST("v3/gov/user/follow")
    Call<RspModel> followCompany(@HeaderMap Map<String, String> headerMap,@Query("userId") String userId,@Query("baseId") String baseId);

    /**
     * Lists a user's external contacts one page at a time.
     */
    @GET("v3/gov/contact/user/external/{userId}")
    Call<RspModel<OuterMemberListData>> externalUser(@Path("userId") String userId,
                                                     @Query("pageNum") String pageNum,
                                                     @Query("rownum") String rownum);

    /**
     * Searches external contacts; the Java parameter key is sent under the query name search.
     */
    @GET("v3/gov/contact/user/external/search")
    Call<RspModel<OuterMemberListData>> searchOuterUser(@Query("userId") String userId,
                                                        @Query("search") String key,
                                                        @Query("pageNum") String pageNum,
                                                        @Query("rownum") String rownum);

    /**
     * Pages through the link men of the company named by baseId in the path.
     */
    @GET("v3/gov/contact/user/linkman/{baseId}")
    Call<RspModel<LinkManList>> linkManAll(@Path("baseId") String baseId,
                                                       @Query("pageNum") String pageNum,
                                                       @Query("rownum") String rownum);

    /**
     * The full URL in this annotation overrides the Retrofit base URL, so this call goes to the
     * OCR gateway's host (CommonConstants.OCR_GATEWAY_URL) rather than to the backend.
     */
    @POST(CommonConstants.OCR_GATEWAY_URL + "AGCS_zqc/v2/ocr/bcard/upload/format")
    Call<RspModel<CardData>> postCard(@HeaderMap Map<String, String> headerMap,
                                        @Body PostCardBody postCardBody);

    /**
     * Fetches a user profile, with the user id sent as a query parameter rather than a path
     * segment.
     */
    @GET("v3/gov/user/profile")
    Call<RspModel<UserInfoData>> userProfile(@Query("userId") String userId);


}
