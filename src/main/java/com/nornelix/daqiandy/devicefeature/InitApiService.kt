package com.nornelix.daqiandy.devicefeature

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.FInitBean
import com.nornelix.daqiandy.bean.InitAinitBean
import com.nornelix.daqiandy.bean.InviteAttributionBody
import com.nornelix.daqiandy.requestBody.CategoryIdsByGuidBody
import com.nornelix.daqiandy.requestBody.SaveFcmTokenBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.POST

import java.util.HashMap

/**
 * Every call selects its base URL by the "domainName" key. Each path carries its own version
 * segment, so endpoints change version one at a time.
 */
interface InitApiService {

    @DomainName("domainName")
    @POST("share-init/v1.9.4/init/tinit")
    suspend fun postTInit(@Body params: HashMap<String, String>): BaseResp<String?>

    @DomainName("domainName")
    @POST("share-init/v1.9.6/init/einit")
    suspend fun postEInit(@Body params: HashMap<String, String>): BaseResp<String?>

    @DomainName("domainName")
    @POST("film-passport/v1.8.7/invite/attribution")
    suspend fun postInviteAttribution(@Body params: InviteAttributionBody): BaseResp<String?>

    @DomainName("domainName")
    @POST("share-init/v2.1.1/init/pinit")
    suspend fun postPInit(@Body params: HashMap<String, String>): BaseResp<InitAinitBean?>

    /**
     * Retrofit resolves a leading "/" from the host root and drops any path in the base URL. The
     * paths without it are appended to that base path.
     */
    @DomainName("domainName")
    @POST("/share-init/v2.1.3/init/pinit2")
    suspend fun postPInit2(@Body params: HashMap<String, String>): BaseResp<InitAinitBean?>

    @DomainName("domainName")
    @POST("film-passport/v1.5.2/systemMessage/bindDeviceToken")
    suspend fun postBindDeviceToken(@Body params: SaveFcmTokenBody): BaseResp<String?>

    /**
     * Leading "/": this resolves from the host root, not from the base URL path.
     */
    @DomainName("domainName")
    @POST("/share-init/v1.9.1/init/dinit")
    suspend fun postDInit(@Body params: HashMap<String, String>): BaseResp<String?>

    @DomainName("domainName")
    @POST("film-api/v2.1.3/category/getCategoryIdsByGuid")
    suspend fun postCategoryIdsByGuid(@Body params: CategoryIdsByGuidBody): BaseResp<List<Long>?>

    /**
     * Leading "/" like dinit. Returns the same InitAinitBean type as ainit and pinit.
     */
    @DomainName("domainName")
    @POST("/share-init/v1.9.1/init/cinit")
    suspend fun postCInit(@Body params: HashMap<String, String>): BaseResp<InitAinitBean?>

    @DomainName("domainName")
    @POST("share-init/v2.0.2/init/ginit")
    suspend fun postGInit(@Body params: HashMap<String, String>): BaseResp<String?>

    @DomainName("domainName")
    @POST("share-init/v1.8.7/init/ainit")
    suspend fun postAInit(@Body params: HashMap<String, String>): BaseResp<InitAinitBean?>

    @DomainName("domainName")
    @POST("share-init/v1.9.7/init/finit")
    suspend fun postFInit(@Body params: HashMap<String, String>): BaseResp<FInitBean?>
}
