/*
 * Declares the Retrofit call that posts an allow-login decision as the request body to the host
 * keyed "domainName" and returns a wrapped string.
 */
package com.nornelix.base.dialog

import com.nornelix.base.BaseResp
import com.nornelix.base.bean.AllowUserLoginApply
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.POST

interface AllowUserLoginApi {

    @POST("film-passport/v1.9.5/user/allowUserLoginApply")
    @DomainName("domainName")
    suspend fun applyAllowUserLogin(@Body allowUserLoginApply: AllowUserLoginApply): BaseResp<String>
}
