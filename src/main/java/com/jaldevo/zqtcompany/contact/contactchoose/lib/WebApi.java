package com.jaldevo.zqtcompany.contact.contactchoose.lib;

import com.jaldevo.lib.base.service.web.RspModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The contact chooser's calls: the same endpoints as ContactApiService's member search,
 * department level and department members, as Rx observables.
 */
public interface WebApi {

    /**
     * 搜索用户
     */
    @GET("v3/gov/contact/user")
    Observable<RspModel<MemListData>> searchUser(@Query("userId") String userId,
                                                 @Query("search") String search,
                                                 @Query("pageNum") String pageNum,
                                                 @Query("rownum") String rownum);

    /**
     * 部门下的子部门和人员
     */
    @GET("v3/gov/contact/department/{govUserId}/currentDepartmentId1/{currentDepartmentId}")
    Observable<RspModel<OrgModel>> getOrgDept(@Path("govUserId") String govUserId,
                                              @Path("currentDepartmentId") String currentDepartmentId);

    /**
     * 部门人员
     */
    @GET("v3/gov/contact/user/{govUserId}/{deptId}")
    Observable<RspModel<MemListData>> getOrgMember(@Path("govUserId") String govUserId,
                                                   @Path("deptId") String deptId,
                                                   @Query("pageNum") String pageNum,
                                                   @Query("rownum") String rownum);
}
