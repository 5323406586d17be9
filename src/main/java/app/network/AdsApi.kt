/*
 * Declares Retrofit suspend endpoints that fetch ad slot states, banners and ad configs, and ask
 * whether the user is in a user group. Each call returns a BaseResp wrapper and must run inside a
 * coroutine.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.FilmDetailAdsConfigBean
import com.nornelix.daqiandy.requestBody.AdUserGroupBatchBody
import com.nornelix.daqiandy.requestBody.AdUserGroupBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AdsApi {

    /**
     * The DomainName annotation routes the call to the base URL registered under the key
     * domainName. Every endpoint here carries it, so they all share one switchable host.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.4/bannerlocation/getById")
    suspend fun getAdsState(
        @Query("id") id: Int
    ): BaseResp<AdsStateBean>

    @DomainName("domainName")
    @POST("user-layer/v1.9.0/ug/isInUserGroup")
    suspend fun checkUserGroup(@Body requestBody: AdUserGroupBody): BaseResp<Boolean>

    @DomainName("domainName")
    @POST("user-layer/v1.9.0/ug/isInUserGroupBatch")
    suspend fun checkUserGroupBatch(@Body requestBody: AdUserGroupBatchBody): BaseResp<List<Boolean>>

    /**
     * Retrofit repeats the ids parameter once for each list element, so listOf(3, 7) becomes
     * ids=3&ids=7.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.4/bannerlocation/getByIds")
    suspend fun getAdsStatesByIds(
        @Query("ids") ids: List<Int>
    ): BaseResp<List<AdsStateBean>>


    /**
     * Each map entry becomes one query parameter.
     */
    @DomainName("domainName")
    @GET("film-api/v1.9.8/banner/getMultipleBannerByClientAndLocation")
    suspend fun getMultipleBanners(@QueryMap queryMap: HashMap<String, String>): BaseResp<List<BannerBean>>

    @DomainName("domainName")
    @GET("film-api/v1.3.0/banner/getConfigs")
    suspend fun getAdsConfigs(): BaseResp<List<FilmDetailAdsConfigBean>>
}
