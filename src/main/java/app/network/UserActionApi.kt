/*
 * Declares Retrofit suspend endpoints that report user actions, viewing time and banner clicks,
 * and that fetch a movie's combined user-action info. The report calls return BaseResp<String>.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.FilmUserActionInfoBean
import com.nornelix.daqiandy.bean.UserActionsUploadReportBody
import com.nornelix.daqiandy.requestBody.BannerClickListBody
import com.nornelix.daqiandy.requestBody.FilmOrAdViewingTimeBody
import com.nornelix.daqiandy.requestBody.UserActionUploadBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserActionApi {

    /**
     * Like every endpoint in this interface, this call goes to the base URL registered under the
     * domainName key.
     */
    @DomainName("domainName")
    @POST("user-layer/v1.8.2/userPreference/actionsReport")
    suspend fun reportUserActions(@Body requestBody: UserActionsUploadReportBody): BaseResp<String>

    /**
     * When movieId is null, Retrofit omits the query parameter rather than sending an empty value.
     */
    @DomainName("domainName")
    @GET("film-api/v1.8.2/movie/getMovieTotalInfo")
    suspend fun getMovieTotalInfo(@Query("movieId") movieId: String?): BaseResp<FilmUserActionInfoBean>

    @DomainName("domainName")
    @POST("user-layer/v1.8.9/data/watch")
    suspend fun reportViewingTime(@Body requestBody: FilmOrAdViewingTimeBody): BaseResp<String>

    @DomainName("domainName")
    @POST("user-layer/v1.9.8/data/userAction")
    suspend fun reportUserAction(@Body requestBody: UserActionUploadBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v1.8.6/banner/batchClick")
    suspend fun reportBannerClicks(@Body requestBody: BannerClickListBody): BaseResp<String>

}
