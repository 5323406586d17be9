/*
 * Retrofit interface with two suspend POST calls that share a body type, a response type and a
 * DomainName key.
 */
package com.nornelix.daqiandy.log

import com.nornelix.base.BaseResp
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.POST

interface LogEventService {
    @POST("gather/report")
    @DomainName("domainName")
    suspend fun updateLogEvent(@Body body: LogBodyRequestBean): BaseResp<String>

    /**
     * Differs from updateLogEvent only in its path.
     */
    @POST("gather/batch")
    @DomainName("domainName")
    suspend fun updateLogEventList(@Body body: LogBodyRequestBean): BaseResp<String>
}
