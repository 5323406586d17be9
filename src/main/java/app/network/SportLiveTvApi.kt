/*
 * Declares the Retrofit endpoints for sports and live TV: sport video groups, details and like
 * state; match schedules, fixtures and subscriptions; comment lists, counts, image upload and
 * saving; live TV channels, categories, languages, follows and watch history; play reports and
 * play URL refreshes; and messaging login info. Most reads take a HashMap whose entries Retrofit
 * turns into query parameters, or into a converted request body for the POST variants. Several
 * paths are declared twice, once as GET with a query map and once as POST with a body map, and
 * callers pick the verb. Each suspend call is one HTTP request to the domainName base URL.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.Channel
import com.nornelix.daqiandy.bean.ImInfoBean
import com.nornelix.daqiandy.bean.LineupsInfo
import com.nornelix.daqiandy.bean.LiveTVLanguageBean
import com.nornelix.daqiandy.bean.LiveTvCategoryBean
import com.nornelix.daqiandy.bean.LiveTvChannelBean
import com.nornelix.daqiandy.bean.LiveTvChannelDetailBean
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.bean.ScheduleBean
import com.nornelix.daqiandy.bean.SportCommentBean
import com.nornelix.daqiandy.bean.SportCommentImgBean
import com.nornelix.daqiandy.bean.SportGroupBean
import com.nornelix.daqiandy.bean.SportGroupListBean
import com.nornelix.daqiandy.bean.SportLiveTvBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.bean.SportVideoBean
import com.nornelix.daqiandy.bean.SubscribeBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.requestBody.ImInfoBody
import com.nornelix.daqiandy.requestBody.LiveTvAttentionBody
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody
import com.nornelix.daqiandy.requestBody.LiveTvAttentionStateBody1
import com.nornelix.daqiandy.requestBody.LiveTvWatchHistoryBody
import com.nornelix.daqiandy.requestBody.PlayRecordBody
import com.nornelix.daqiandy.requestBody.SaveSportCommentBody
import com.nornelix.daqiandy.requestBody.SportSubscribeBody
import com.nornelix.daqiandy.requestBody.SportVideoLikeStateBody
import com.nornelix.daqiandy.requestBody.SportVideoLikeStateSaveBody
import com.nornelix.daqiandy.requestBody.SportVideoPlayBody
import com.king.retrofit.retrofithelper.annotation.DomainName

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * uploadDiscussImage takes an OkHttp RequestBody, which Retrofit sends unchanged without going
 * through the converter. The caller must therefore build that body with the content type the
 * server expects, such as a multipart body.
 */
interface SportLiveTvApi {
    /*查询该球队下的详情列表*/
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/sportVideo/getVideoListByGroupName")
    suspend fun getVideoListByGroupName(
        @QueryMap param: HashMap<String, String>
    ): BaseResp<SportGroupListBean>

    /**
     * This is the only endpoint under the film-im-emqx prefix. It posts ImInfoBody and returns an
     * ImInfoBean whose type argument is non-null, unlike most lookups here.
     */
    @DomainName("domainName")
    @POST("film-im-emqx/v1.1.0/message/getLoginInfo")
    suspend fun getImLoginInfo(
        @Body body: ImInfoBody
    ): BaseResp<ImInfoBean>

    /*播放日志*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/sportVideo/playingReport")
    suspend fun reportPlaying(@Body body: SportVideoPlayBody): BaseResp<String?>

    /**
     * Shares SportVideoPlayBody with reportPlaying above, so one body object can serve both the
     * in-progress report and the play-over report. Only the path differs.
     */
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/sportVideo/playOverReport")
    suspend fun reportPlayOver(@Body body: SportVideoPlayBody): BaseResp<String?>

    /*查询每日赛程列表*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/schedule/list")
    suspend fun postScheduleList(@Body param: HashMap<String, String>): BaseResp<List<ScheduleBean>>

    /*查询赛事视频列表*/
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/sportVideo/getVideoListByBanner")
    suspend fun getVideoListByBanner(
        @QueryMap param: HashMap<String, String>
    ): BaseResp<List<SportVideo>>


    /*获取视频链接*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/sportVideo/detail")
    suspend fun postSportVideoDetail(@Body param: HashMap<String, String>): BaseResp<SportVideoBean>

    /*查询评论列表*/
    @DomainName("domainName")
    @GET("film-api/v1.2/discuss/list")
    suspend fun getDiscussList(@QueryMap param: HashMap<String, String>): BaseResp<SportCommentBean>

    /*评论上传图片返回地址*/
    @DomainName("domainName")
    @POST("film-api/v1.2.0/discuss/uploadImage")
    suspend fun uploadDiscussImage(@Body body: RequestBody): BaseResp<SportCommentImgBean>

    /*保存评论*/
    @DomainName("domainName")
    @POST("film-api/v1.2/discuss/save")
    suspend fun saveDiscuss(@Body body: SaveSportCommentBody): BaseResp<String?>

    /*查询评论数量*/
    @DomainName("domainName")
    @GET("film-api/v1.2/discuss/count")
    suspend fun getDiscussCount(@QueryMap param: HashMap<String, String>): BaseResp<Long>

    /**
     * POST twin of getDiscussList on the same discuss/list path. The map is serialized as the
     * request body instead of being appended to the URL, and the result type is the same
     * SportCommentBean.
     */
    @DomainName("domainName")
    @POST("film-api/v1.2/discuss/list")
    suspend fun postDiscussList(@Body param: HashMap<String, String>): BaseResp<SportCommentBean>

    /**
     * A later list3 path version with the same query-map input and SportCommentBean result as
     * getDiscussList. Callers can switch between the two without changing how they build
     * parameters or read results.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.6/discuss/list3")
    suspend fun getSportCommentList3(@QueryMap param: HashMap<String, String>): BaseResp<SportCommentBean>



    /*查询赛事直播*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.8.9/livetv/channel/getSportsDetail")
    suspend fun getSportsLiveTvDetail(
        @QueryMap param: HashMap<String, String>
    ): BaseResp<SportLiveTvBean>

    /*播放日志*/
    @DomainName("domainName")
    @POST("film-live-tv/v1.1.0/livetv/channel/playRecord")
    suspend fun recordLiveTvPlay(@Body body: PlayRecordBody): BaseResp<String?>

    /*用户直播关注*/
    @DomainName("domainName")
    @POST("film-live-tv/v1.8.4/livetv/follow")
    suspend fun followLiveTv(@Body liveTvAttentionStateBody: LiveTvAttentionStateBody): BaseResp<List<Channel>?>

    /*查询赛程详情*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/schedule/detail")
    suspend fun postScheduleDetail(@Body param: HashMap<String, String>): BaseResp<ScheduleBean?>

    /**
     * GET twin of postScheduleDetail on schedule/detail. Both return a nullable ScheduleBean, so
     * callers must handle null data even when the request succeeds.
     */
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/schedule/detail")
    suspend fun getScheduleDetail(@QueryMap param: HashMap<String, String>): BaseResp<ScheduleBean?>

    /**
     * GET twin of postScheduleList, with the parameters sent in the query string. For example, a
     * map holding key=1 requests schedule/list?key=1.
     */
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/schedule/list")
    suspend fun getScheduleList(@QueryMap param: HashMap<String, String>): BaseResp<List<ScheduleBean>>
    /**
     * Retrofit omits a query parameter whose value is null. So matchType 1 with secure null
     * requests schedule/list2?matchType=1, while secure 0 adds &secure=0. matchType is a non-null
     * Int and is always sent.
     */
    @DomainName("domainName")
    @GET("film-sport/v2.0.1/schedule/list2")
    suspend fun getScheduleListByMatchType(@Query("matchType") matchType: Int,@Query("secure")
    secure: Int?): BaseResp<List<ScheduleBean>>

    /*订阅赛事接口*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/schedule/subscribe")
    suspend fun subscribeSchedule(@Body body: SportSubscribeBody): BaseResp<String?>

    /*查询当前用户预约列表*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/schedule/subscriptionList")
    suspend fun getSubscriptionList(): BaseResp<List<SubscribeBean>>

    /*赛事详情*/
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/sportVideo/detail")
    suspend fun getSportVideoDetail(@QueryMap param: HashMap<String, String>): BaseResp<SportVideoBean>

    /**
     * Returns a single SportGroupBean built from the query-map parameters.
     * getVideoListByGroupName, at the top of this interface, takes the same input style but
     * returns a SportGroupListBean.
     */
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/sportVideo/getGroupsAndVideos")
    suspend fun getSportGroupsAndVideos(@QueryMap param: HashMap<String, String>): BaseResp<SportGroupBean>

    /*获取行程赛事信息*/
    @DomainName("domainName")
    @GET("film-sport/v2.0.6/schedule/sportFixtures")
    suspend fun getSportFixtures(@Query("id") matchId: Long): BaseResp<LineupsInfo?>

    /*检测当前赛事是否收藏*/
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/contentLike/isLike")
    suspend fun isSportVideoLiked(@Body body: SportVideoLikeStateBody): BaseResp<Boolean?>

    /**
     * Write side of isSportVideoLiked. It takes SportVideoLikeStateSaveBody, a different body type
     * from the check, and returns a string payload, whereas the check returns a Boolean? whose
     * data may be null.
     */
    @DomainName("domainName")
    @POST("film-sport/v1.1.1/contentLike/save")
    suspend fun saveSportVideoLike(@Body body: SportVideoLikeStateSaveBody): BaseResp<String?>

    /*查询直播频道语言*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.1.0/livetv/language/get")
    suspend fun getLiveTvLanguages(@Query("clientType") clientType: Int): BaseResp<List<LiveTVLanguageBean>>

    /*查询直播频道列表*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.9.9/livetv/channel/getList")
    suspend fun getLiveTvChannelList(@QueryMap param: HashMap<String, String>): BaseResp<List<Channel>>

    /*查询所有直播分类列表接口*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.1.0/livetv/category/getAll")
    suspend fun getAllLiveTvCategories(@QueryMap param: HashMap<String, String>): BaseResp<List<Channel>>

    /*查询出用户频道关注状态*/
    @DomainName("domainName")
    @POST("film-live-tv/v1.8.4/livetv/getFollowStatus")
    suspend fun getLiveTvFollowStatus(@Body liveTvAttentionStateBody: LiveTvAttentionStateBody1): BaseResp<Boolean?>

    /*获取用户关注直播频道列表*/
    @DomainName("domainName")
    @POST("film-live-tv/v1.8.4/livetv/getFollow")
    suspend fun getLiveTvFollows(@Body liveTvAttentionBody: LiveTvAttentionBody): BaseResp<List<Channel>?>

    /*查询用户观看历史*/
    @DomainName("domainName")
    @POST("film-live-tv/v1.8.4/livetv/getWatchHistory")
    suspend fun getLiveTvWatchHistory(@Body liveTvWatchHistoryBody: LiveTvWatchHistoryBody): BaseResp<List<Channel>>

    /*查询直播分类*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.9.7/livetv/category/get")
    suspend fun getLiveTvCategory(@QueryMap param: HashMap<String, String>): BaseResp<LiveTvCategoryBean?>

    /*查询直播频道*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.8.9/livetv/channel/get")
    suspend fun getLiveTvChannel(@QueryMap param: HashMap<String, String>): BaseResp<LiveTvChannelBean?>

    /*查询直播频道详情*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.8.9/livetv/channel/getDetail")
    suspend fun getLiveTvChannelDetail(@QueryMap param: HashMap<String, String>): BaseResp<LiveTvChannelDetailBean?>

    /*获取直播频道播放链接*/
    @DomainName("domainName")
    @GET("film-live-tv/v1.1.0/livetv/channel/getVideoUrl")
    suspend fun getLiveTvVideoUrl(@QueryMap param: HashMap<String, String>): BaseResp<VideoBean?>

    /*查询赛事列表播放视频链接*/
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/schedule/playUrlFlush")
    suspend fun refreshSchedulePlayUrl(@QueryMap param: HashMap<String, String>): BaseResp<List<PlayInfo>>

    /*查询赛程视频链接*/
    @DomainName("domainName")
    @GET("film-sport/v1.1.1/sportVideo/playUrlFlush")
    suspend fun refreshSportVideoPlayUrl(@QueryMap param: HashMap<String, String>): BaseResp<List<PlayInfo>>
}
