/*
 * Declares Retrofit endpoints for the short-video feed: recommendations, comment lists and
 * reports, exposure and finish reports, behavior submission, and fetching a playback URL. Most
 * actions come in pairs, one keyed by user and one by device, and each pair shares a body type.
 * ExposedByUserBody serves both user exposure and finish reports, and ExposedByDeviceIdBody serves
 * both device ones. Each suspend call is one HTTP request against the domainName base URL.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.ShortVideoCommendListBean
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.requestBody.ExposedByDeviceIdBody
import com.nornelix.daqiandy.requestBody.ExposedByUserBody
import com.nornelix.daqiandy.requestBody.ShortVideoBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommendListBody
import com.nornelix.daqiandy.requestBody.ShortVideoCommentReportBody
import com.nornelix.daqiandy.requestBody.ShortVideoRecommendBehaviorBody
import com.king.retrofit.retrofithelper.annotation.DomainName

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Holds no state, and the caller decides which endpoint of each user/device pair to call. Retrofit
 * throws rather than returning a BaseResp when the request fails or the status is not 2xx.
 */
interface ShortVideoApi {
    /*根据用户Id查询小视频推荐列表*/
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/sv/recommend")
    suspend fun getRecommendedVideos(@Body body: ShortVideoBody): BaseResp<List<VideoDataBean>>

    /**
     * Device-keyed counterpart of getRecommendedVideos. Instead of ShortVideoBody it sends a raw
     * string map, which the registered converter serializes as the request body. It declares a
     * MutableList, so callers can change the list in place without copying it.
     */
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/sv/recommendByDeviceId")
    suspend fun getRecommendedVideosByDevice(@Body param: HashMap<String, String>): BaseResp<MutableList<VideoDataBean>>

    /*根据用户Id查询小视频评论列表*/
    @DomainName("domainName")
    @POST("film-api/v1.1.0/moviefragmentrecommend/get")
    suspend fun getCommentList(@Body body: ShortVideoCommendListBody): BaseResp<List<ShortVideoCommendListBean>>

    /*评论举报接口*/
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/report/comment")
    suspend fun reportComment(@Body body: ShortVideoCommentReportBody): BaseResp<String?>

    /*上传心跳日志接口（用户id）*/
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/sv/exposedByUser")
    suspend fun reportExposureByUser(@Body body: ExposedByUserBody): BaseResp<String?>

    /*上传心跳日志接口（设备Id）*/
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/sv/exposedByDeviceId")
    suspend fun reportExposureByDevice(@Body body: ExposedByDeviceIdBody): BaseResp<String?>

    /*上传浏览数据接口*/
    @DomainName("domainName")
    @POST("film-api/v1.1.0/moviefragmentrecommend/submitBehaviorData")
    suspend fun submitRecommendBehavior(@Body body: ShortVideoRecommendBehaviorBody): BaseResp<String?>

    /*获取小视频的播放地址（用户id）*/
    @DomainName("domainName")
    @GET("film-sv-vod/v1.1.0/sv/url")
    suspend fun getShortVideoUrl(@QueryMap param: HashMap<String, String>): BaseResp<String?>

    /*小视频播放结束上报(根据设备id)*/
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/sv/finishedByDeviceId")
    suspend fun reportFinishedByDevice(@Body body: ExposedByDeviceIdBody): BaseResp<String?>

    /*小视频播放结束上报(根据用户id)*/
    @DomainName("domainName")
    @POST("film-sv-vod/v1.1.0/sv/finishedByUser")
    suspend fun reportFinishedByUser(@Body body: ExposedByUserBody): BaseResp<String?>
}
