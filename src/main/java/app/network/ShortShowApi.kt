/*
 * Declares one Retrofit GET that fetches short-show content, passing each map entry as a query
 * parameter.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.ShortsBean
import com.king.retrofit.retrofithelper.annotation.DomainName

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ShortShowApi {
    @DomainName("domainName")
    @GET("film-api/v1.8.7/category/getShortShowContent")
    suspend fun getShortShowContent(
        @QueryMap params: HashMap<String, String>
    ): BaseResp<ShortsBean?>
}
