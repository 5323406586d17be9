/*
 * Declares Retrofit suspend endpoints that all share one DomainName key and return a BaseResp
 * envelope. GET calls take no arguments. POST calls send their parameter as the request body.
 */
package com.nornelix.base.bean

import com.nornelix.base.BaseResp
import com.king.retrofit.retrofithelper.annotation.DomainName
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GlobalService {

    @GET("v0.1/system/getSecurityKey/1")
    @DomainName("domainName")
    suspend fun getSecurityKey(): BaseResp<String>

    @GET("v0.1/system/getSystemTime")
    @DomainName("domainName")
    suspend fun getSystemTime(): BaseResp<String>

    @POST("film-sv-vod/v1.1.0/sv/getUploadAddress")
    @DomainName("domainName")
    suspend fun getUploadAuth(@Body body: UploadAuthBody): BaseResp<UploadAuthBean>

    @POST("film-sv-vod/v1.1.0/sv/update")
    @DomainName("domainName")
    suspend fun getUploadShortVideo(@Body body: RequestBody): BaseResp<String>

    @GET("film-passport/v1.3.0/user/isPremiumPro")
    @DomainName("domainName")
    suspend fun isVipPremiumPro(): BaseResp<Boolean>
}
