package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.CricketBannerBean
import com.nornelix.daqiandy.bean.CricketHotMatchBean
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.CricketScoreCardBean
import com.nornelix.daqiandy.bean.CricketSquadBean
import com.nornelix.daqiandy.bean.CricketStandGroupBean
import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.requestBody.SportReportBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 板球相关 API
 */
interface CricketApi {

    /**
     * 获取热门赛事
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getHot")
    suspend fun getHotMatches(
        @Query("channel") channel: String,
        @Query("secure") secure: Int?,
    ): BaseResp<List<CricketHotMatchBean>>

    /**
     * 获取板球赛事横幅
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/banner/getByMatchType")
    suspend fun getBannersByMatchType(@QueryMap params: HashMap<String, String>): BaseResp<List<CricketBannerBean>>

    /**
     * 获取赛事频道直播链接
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getLiveItemUrl")
    suspend fun getLiveItemUrl(@QueryMap params: HashMap<String, String>): BaseResp<CricketLiveBean>

    /**
     * 获取记分卡
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getScorecard")
    suspend fun getScorecard(
        @Query("channel") channel: String,
        @Query("id") id: Long,
    ): BaseResp<CricketScoreCardBean>

    /**
     * 获取球队名单
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getSquad")
    suspend fun getMatchSquad(
        @Query("channel") channel: String,
        @Query("id") id: Long,
    ): BaseResp<CricketSquadBean>

    /**
     * 获取热门赛事（v1.9.9 接口）
     */
    @DomainName("domainName")
    @GET("film-sport/v1.9.9/match/getHot2")
    suspend fun getHotMatchesV2(
        @Query("channel") channel: String,
        @Query("secure") secure: Int?,
    ): BaseResp<List<CricketHotMatchBean>>

    /**
     * 获取球队积分榜
     */
    @DomainName("domainName")
    @GET("film-sport/v1.8.3/match/getTeamStatByGroup")
    suspend fun getTeamStandingsByGroup(
        @Query("channel") channel: String,
        @Query("id") id: Long
    ): BaseResp<List<CricketStandGroupBean>>

    /**
     * 获取直播链接
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getLiveUrl")
    suspend fun getLiveUrls(
        @Query("channel") channel: String,
        @Query("id") id: Long
    ): BaseResp<List<CricketLiveBean>>

    /**
     * 获取系列赛
     */
    @DomainName("domainName")
    @GET("film-sport/v1.8.3/match/getSeriesGroup")
    suspend fun getSeriesGroups(@Query("channel") channel: String): BaseResp<List<MatchSeriesBean>>

    /**
     * 赛程
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getSchedule")
    suspend fun getSchedule(
        @Query("channel") channel: String,
        @Query("day") day: Long,
    ): BaseResp<List<CricketHotMatchBean>>

    /**
     * 体育赛程上报
     */
    @DomainName("domainName")
    @POST("film-sport/v2.1.1/schedule/report")
    suspend fun reportSchedule(@Body body: SportReportBody): BaseResp<String>

    /**
     * 获取赛事详情
     */
    @DomainName("domainName")
    @GET("film-sport/v1.6.0/match/getDetail")
    suspend fun getMatchDetail(@Query("channel") channel: String, @Query("id") id: Long): BaseResp<CricketHotMatchBean>

}
