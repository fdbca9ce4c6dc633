/*
 * Retrofit interface with one POST endpoint that uploads a PostCardBody with caller-supplied
 * headers and returns CardData wrapped in RspModel.
 */
package com.jaldevo.lib.container;

import com.jaldevo.lib.base.service.web.RspModel;
import com.jaldevo.lib.container.activity.bean.CardData;
import com.jaldevo.lib.container.activity.bean.PostCardBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/AGCS_zqc/v2/ocr/bcard/upload/format")
    Call<RspModel<CardData>> postCard(
            @HeaderMap Map<String, String> header,
            @Body PostCardBody body);

}
