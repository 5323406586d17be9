/*
 * Declares the Retrofit service for the film backend. Each suspend method maps to one HTTP
 * endpoint. Retrofit builds the request from the path annotation and the query, query-map or body
 * arguments, then decodes the reply into a BaseResp that wraps the typed payload. Every method
 * carries the same @DomainName tag, so RetrofitHelper picks one registered base URL for all of
 * them while the relative paths stay fixed. Calls must run in a coroutine, and transport failures
 * or non-2xx statuses are thrown at the call site rather than returned in a BaseResp.
 */
package app.network

import com.nornelix.base.BaseResp
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CanDownRequestBean
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.CommentDetailBody
import com.nornelix.daqiandy.bean.DomainDataResponse
import com.nornelix.daqiandy.bean.DomainMonitorResult
import com.nornelix.daqiandy.bean.FilmAdUnLockStateBean
import com.nornelix.daqiandy.bean.FilmCategoryBean
import com.nornelix.daqiandy.bean.FilmCategoryContentBean
import com.nornelix.daqiandy.bean.FilmCommentBean
import com.nornelix.daqiandy.bean.FilmLanguageBean
import com.nornelix.daqiandy.bean.FilmLanguageItemBean
import com.nornelix.daqiandy.bean.FilmLibraryBean
import com.nornelix.daqiandy.bean.FilmRankBean
import com.nornelix.daqiandy.bean.FilmTag
import com.nornelix.daqiandy.bean.FilmTagRankBean
import com.nornelix.daqiandy.bean.FilmUnlockDetailBean
import com.nornelix.daqiandy.bean.FilmUnlockState1Bean
import com.nornelix.daqiandy.bean.FilmUnlockStateBean
import com.nornelix.daqiandy.bean.FilmWorkerDetailBean
import com.nornelix.daqiandy.bean.FilmWorkerInfoBean
import com.nornelix.daqiandy.bean.FilmWorkerWorkBean
import com.nornelix.daqiandy.bean.LibraryStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.PageBean
import com.nornelix.daqiandy.bean.ScoreDetailBean
import com.nornelix.daqiandy.bean.SearchConditionBean
import com.nornelix.daqiandy.bean.SearchConditionFilmBean
import com.nornelix.daqiandy.bean.SearchKeyWordBean
import com.nornelix.daqiandy.bean.SearchKeyWorldBean
import com.nornelix.daqiandy.bean.SearchWorkerKeyWordBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean
import com.nornelix.daqiandy.bean.UserDownloadDetailBean
import com.nornelix.daqiandy.bean.UserLikeBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.bean.VipTimeConfigBean
import com.nornelix.daqiandy.requestBody.CategoryDislikeBody
import com.nornelix.daqiandy.requestBody.ClickTypeBody
import com.nornelix.daqiandy.requestBody.DeleteCommentBody
import com.nornelix.daqiandy.requestBody.DomainTestBody
import com.nornelix.daqiandy.requestBody.FilmAdUnLockBody
import com.nornelix.daqiandy.requestBody.FilmCommentReportBody
import com.nornelix.daqiandy.requestBody.FilmStartPlayBody
import com.nornelix.daqiandy.requestBody.FilmUnlockBody
import com.nornelix.daqiandy.requestBody.FilmUnlockDetailBody
import com.nornelix.daqiandy.requestBody.FilmUnlockState1Body
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryBody
import com.nornelix.daqiandy.requestBody.LibraryDeleteBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.requestBody.LibraryStateListBody
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.nornelix.daqiandy.requestBody.MovieVideoErrorBody
import com.nornelix.daqiandy.requestBody.MovieVideoErrorListBody
import com.nornelix.daqiandy.requestBody.ReportFilmDataBody
import com.nornelix.daqiandy.requestBody.SaveFilmCommentBody
import com.nornelix.daqiandy.requestBody.SaveSearchHistoryBody
import com.nornelix.daqiandy.requestBody.SearchAiLikeBody
import com.nornelix.daqiandy.requestBody.SendBulletCommentBody
import com.nornelix.daqiandy.requestBody.UserLikeBody
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.requestBody.VipTimeConfigBody
import com.king.retrofit.retrofithelper.annotation.DomainName
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * No path has a leading slash, so each one is resolved relative to the base URL chosen for
 * domainName. A base URL without a trailing slash would lose its last segment during that
 * resolution.
 */
interface FilmApi {

    /**
     * A null rating or secure is left out of the URL entirely, so the server sees no such
     * parameter. The non-null strings are always sent, and an empty string still appears as
     * contentLang= with no value.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.0/movie/getSearchRank")
    suspend fun getSearchRank(
        @Query("clientType") clientType: Int,
        @Query("mode") mode: Int,
        @Query("rating") rating: Int?,
        @Query("secure") secure: Int?,
        @Query("contentLang") contentLang: String,
        @Query("appMarket") appMarket: String,
    ): BaseResp<MutableList<FilmRankBean>>

    /**
     * Every map entry becomes one query parameter, so the caller decides which keys reach the
     * server. An empty map sends the bare path.
     */
    @DomainName("domainName")
    @GET("film-api/v2.1.2/movie")
    suspend fun getMovieDetail(@QueryMap map: HashMap<String, String>): BaseResp<MovieResult.MovieBean>

    /**
     * The reply is paged, but this method declares no page parameter, so any paging keys must
     * travel inside the map.
     */
    @DomainName("domainName")
    @GET("film-api/v2.1.1/category/home2")
    suspend fun getHomeCategories(@QueryMap map: HashMap<String, String>): BaseResp<PageBean<CategoryBean>>

    /**
     * Takes only clientType. Unlike the other movie calls, it sends no mode, rating or contentLang
     * filters.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.8/movie/getSearchCondition")
    suspend fun getSearchCondition(
        @Query("clientType") clientType: Int,
    ): BaseResp<MutableList<SearchConditionBean>>

    /**
     * Query parameters are written in declaration order, with the map entries inserted between
     * size and clientType. A map key that repeats a named parameter, such as page, is not merged,
     * so the URL then carries that name twice.
     */
    @DomainName("domainName")
    @GET("film-api/v1.1.0/movie/getMovieBySearchCondition")
    suspend fun getMovieBySearchCondition(
        @Query("page") page: Int,
        @Query("mode") mode: Int,
        @Query("rating") rating: Int?,
        @Query("secure") secure: Int?,
        @Query("contentLang") contentLang: String,
        @Query("size") size: Int,
        @QueryMap map: HashMap<String, String>,
        @Query("clientType") clientType: Int,
        @Query("packageName") packageName: String,
        @Query("appMarket") appMarket: String,
    ): BaseResp<SearchConditionFilmBean>

    /**
     * Shares FilmLanguageItemBean with getFilmsByLanguage1 and getFilmsByLanguage2, so one list
     * handler can consume all three replies.
     */
    @DomainName("domainName")
    @GET("film-api/v1.7.0/movie/getByPremium")
    suspend fun getPremiumMovies(@QueryMap map: HashMap<String, String>): BaseResp<FilmLanguageItemBean>

    /**
     * The map is sent as the request body through the configured converter. getRecommendMovie uses
     * the same path with GET and puts its map in the query string, so the server receives the
     * values in different places and the two calls are not interchangeable.
     */
    @DomainName("domainName")
    @POST("film-api/v2.0.8/movie/getRecommendMovie")
    suspend fun postRecommendMovie(@Body requestBody: HashMap<String, String>): BaseResp<List<MovieResult.MovieBean>>

    /**
     * The payload type is nullable, so a successful reply may still carry no tip text and callers
     * must handle null data.
     */
    @DomainName("domainName")
    @GET("film-api/v0.1/movie/getSearchTips")
    suspend fun getSearchTips(): BaseResp<String?>

    /**
     * movieId is a Long here, while getEpisodes takes its movieId as a String.
     */
    @DomainName("domainName")
    @GET("film-api/v0.1/movie/getRecommend")
    suspend fun getRecommendMovies(
        @Query("movieId") movieId: Long,
        @Query("mode") mode: Int,
        @Query("rating") rating: Int?,
        @Query("secure") secure: Int?,
        @Query("contentLang") contentLang: String,
        @Query("appMarket") appMarket: String,
    ):
            BaseResp<List<MovieResult.MovieBean>>

    /**
     * Both this call and getWorkerDetailInfo send only the id; they differ in path and in the bean
     * they return.
     */
    @DomainName("domainName")
    @GET("film-api/v0.1/movieworker/getBasicInfo")
    suspend fun getWorkerBasicInfo(@Query("id") id: String): BaseResp<FilmWorkerInfoBean>

    @DomainName("domainName")
    @GET("film-api/v0.1/movie/getByMovieWorker")
    suspend fun getWorkerMovies(@QueryMap map: HashMap<String, String>): BaseResp<FilmWorkerWorkBean>

    /**
     * The add, delete and get library calls each post their own body type. All replies except get
     * are a plain String payload.
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/movielibrary/add")
    suspend fun addMovieLibrary(@Body requestBody: LibraryAddBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v0.1/movielibrary/delete")
    suspend fun deleteMovieLibrary(@Body requestBody: LibraryDeleteBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v0.1/movielibrary/get")
    suspend fun getMovieLibrary(@Body requestBody: LibraryBody): BaseResp<FilmLibraryBean>

    /**
     * Returns the same VideoBean as getVideo and getVideo2, so the player code can treat all three
     * replies alike.
     */
    @DomainName("domainName")
    @GET("film-api/v0.1/movie/getTitbitsVideo")
    suspend fun getTitbitsVideo(@QueryMap params: HashMap<String, String>): BaseResp<VideoBean>

    @DomainName("domainName")
    @GET("film-api/v0.1/category/getCategoryContent")
    suspend fun getCategoryContent(@QueryMap map: HashMap<String, String>): BaseResp<FilmCategoryContentBean>

    @DomainName("domainName")
    @GET("film-api/v1.2.0/movie/getListByLanguage")
    suspend fun getFilmsByLanguage1(@QueryMap map: HashMap<String, String>): BaseResp<FilmLanguageItemBean>

    /**
     * The path is movie/getListByTag, not a language endpoint. It shares its response type with
     * getFilmsByLanguage1, which calls getListByLanguage.
     */
    @DomainName("domainName")
    @GET("film-api/v1.7.1/movie/getListByTag")
    suspend fun getFilmsByLanguage2(@QueryMap map: HashMap<String, String>): BaseResp<FilmLanguageItemBean>

    /**
     * getTags and getLanguages both return FilmLanguageBean lists, so tag and language pickers can
     * reuse one item type.
     */
    @DomainName("domainName")
    @GET("film-api/v1.7.1/movie/getTags")
    suspend fun getTags(@QueryMap map: HashMap<String, String>): BaseResp<MutableList<FilmLanguageBean>>

    @DomainName("domainName")
    @GET("film-api/v1.1.0/movie/getLanguages")
    suspend fun getLanguages(@QueryMap map: HashMap<String, String>): BaseResp<MutableList<FilmLanguageBean>>

    /**
     * Sends mode and rating but, unlike the other filtered movie calls, no secure or contentLang.
     * A null rating is omitted from the URL.
     */
    @DomainName("domainName")
    @GET("film-api/v0.1/category/getCategoryById")
    suspend fun getCategoryById(
        @Query("categoryId") categoryId: String,
        @Query("clientType") clientType: Int,
        @Query("mode") mode: Int,
        @Query("rating") rating: Int?,
        @Query("appMarket") appMarket: String,
    ): BaseResp<FilmCategoryBean>

    @DomainName("domainName")
    @POST("film-api/v0.1/comment/save")
    suspend fun createCommentContent(@Body requestBody: SaveFilmCommentBody): BaseResp<String>

    /**
     * locationIds is a list, so Retrofit writes one pair per element: [1, 3] becomes
     * locationIds=1&locationIds=3. An empty list adds no locationIds parameter at all, and a null
     * secure is dropped.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.7/banner/getBannersByClientAndLocation")
    suspend fun getBannersByClientType(
        @Query("clientType") clientType: Int,
        @Query("locationIds") locationIds: List<Int>,
        @Query("packageName") packageName: String,
        @Query("version") version: String,
        @Query("secure") secure: Int?,
    ): BaseResp<MutableList<BannerBean>>

    /**
     * The singular variant takes all filters through the map and yields one BannerBean instead of
     * a list.
     */
    @DomainName("domainName")
    @GET("film-api/v2.0.7/banner/getBannerByClientAndLocation")
    suspend fun getBannerByClientAndLocation(@QueryMap map: HashMap<String, String>): BaseResp<BannerBean>

    //评论内容
    @DomainName("domainName")
    @GET("film-api/v2.0.5/comment/list")
    suspend fun getCommentList(@QueryMap map: HashMap<String, String>): BaseResp<PageBean<FilmCommentBean>>

    //评论内容
    @DomainName("domainName")
    @POST("film-api/v0.1/comment/detailt")
    suspend fun getCommentDetailt(@Body requestBody: CommentDetailBody): BaseResp<FilmCommentBean?>

    @DomainName("domainName")
    @POST("film-api/v0.1/comment/uploadImage")
    suspend fun uploadMoreCommentImage(@Body requestBody: RequestBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v0.1/category/click")
    suspend fun getClickTypeContent(@Body requestBody: ClickTypeBody): BaseResp<String>

    /**
     * The payload is nullable, so a movie with no library record can come back as null data rather
     * than as an error.
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/movielibrary/getStatusByMovieId")
    suspend fun getLibraryState(@Body requestBody: LibraryStateBody): BaseResp<LibraryStateBean?>

    @DomainName("domainName")
    @POST("film-api/v1.2.0/comment/delete")
    suspend fun deleteReviewsById(@Body requestBody: DeleteCommentBody): BaseResp<String?>

    /**
     * Posts a string map as the body rather than a typed request class, so the server-side field
     * names live with the caller.
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/commentThumbsUpLog/save")
    suspend fun addCommentThumbsUp(@Body map: HashMap<String, String>): BaseResp<String?>

    @DomainName("domainName")
    @POST("film-api/v0.1/searchhistory/add")
    suspend fun addSearchHistory(@Body requestBody: SaveSearchHistoryBody): BaseResp<String?>

    @DomainName("domainName")
    @GET("film-api/v1.8.2/movieworker/searchByKeyword")
    suspend fun getWorkesByKeyword(@QueryMap map: HashMap<String, String>): BaseResp<SearchWorkerKeyWordBean>

    @DomainName("domainName")
    @POST("film-api/v0.3/bulletComments/send")
    suspend fun sendBullet(@Body requestBody: SendBulletCommentBody): BaseResp<String>

    /**
     * This path starts with user-layer instead of film-api, yet it still resolves against the
     * domainName base URL. The reply payload may be null.
     */
    @DomainName("domainName")
    @POST("user-layer/v2.1.0/ftc/freeTry")
    suspend fun freeTryVip(@Body requestBody: VipTimeConfigBody): BaseResp<VipTimeConfigBean?>

    @DomainName("domainName")
    @POST("film-api/v1.2.0/moviesource/apply")
    suspend fun sendMovieSourceApply(@Body requestBody: MovieSourceApplyBody): BaseResp<String?>

    @DomainName("domainName")
    @GET("film-api/v0.1/movieworker/getDetailInfo")
    suspend fun getWorkerDetailInfo(@Query("id") id: String): BaseResp<FilmWorkerDetailBean>

    /**
     * Posts to movieunlock/getStatus and returns FilmUnlockState1Bean. The unlock call itself
     * returns the separate FilmUnlockStateBean.
     */
    @DomainName("domainName")
    @POST("film-api/v1.8.6/movieunlock/getStatus")
    suspend fun getFilmUnlockState1(@Body requestBody: FilmUnlockState1Body): BaseResp<FilmUnlockState1Bean>

    @DomainName("domainName")
    @GET("film-api/v1.9.7/movie/getMovieTagRank")
    suspend fun getMovieTagRank(@QueryMap map: HashMap<String, String>): BaseResp<List<FilmTagRankBean>>

    /**
     * The payload is typed Any, so nothing typed can be read from the reply beyond the wrapper.
     * Results posted here come from domains obtained through getTestDomains.
     */
    @DomainName("domainName")
    @POST("film-api/v2.1.1/system/domain/reportTestResult")
    suspend fun reportDomainTestResult(@Body requestBody: DomainMonitorResult): BaseResp<Any>

    @DomainName("domainName")
    @GET("film-api/v2.1.2/movie/searchByKeyword")
    suspend fun searchByKeyword(@QueryMap map: HashMap<String, String>): BaseResp<SearchKeyWordBean>

    /**
     * The single report takes MovieVideoErrorBody; batchReportMovieVideoError posts
     * MovieVideoErrorListBody to the batchReport path.
     */
    @DomainName("domainName")
    @POST("film-api/v1.8.0/movievideo/report")
    suspend fun reportMovieVideoError(@Body requestBody: MovieVideoErrorBody): BaseResp<String>

    /**
     * Returns the same SearchKeyWorldBean as searchByKeywordAndHighLight but under the movieworker
     * path, filtered only by keyword and channel.
     */
    @DomainName("domainName")
    @GET("film-api/v1.8.2/movieworker/searchByKeywordAndHighLight")
    suspend fun searchWorkerByKeywordAndHighLight(
        @Query("keyword") keyword: String,
        @Query("channel") channel: String,
    ): BaseResp<SearchKeyWorldBean>

    @DomainName("domainName")
    @POST("film-api/v1.8.0/movievideo/batchReport")
    suspend fun batchReportMovieVideoError(@Body requestBody: MovieVideoErrorListBody): BaseResp<String>

    @DomainName("domainName")
    @GET("film-api/v1.9.7/movie/getMovieTypeTagRank")
    suspend fun getMovieTypeTagRank(@QueryMap map: HashMap<String, String>): BaseResp<FilmTag>

    @DomainName("domainName")
    @POST("film-api/v1.2.0/movieunlock/unlock")
    suspend fun unlockFilm(@Body requestBody: FilmUnlockBody): BaseResp<FilmUnlockStateBean>

    @DomainName("domainName")
    @GET("film-api/v1.1.0/movie/getScoreDetail")
    suspend fun getScoreDetail(@Query("movieId") movieId: Long): BaseResp<ScoreDetailBean>

    /**
     * Reuses LibraryStateBody, the body type of getLibraryState, so the same movie identifier can
     * both look up and remove a library entry.
     */
    @DomainName("domainName")
    @POST("film-api/v0.1/movielibrary/deleteByMovieId")
    suspend fun deleteLibraryByMovieId(@Body requestBody: LibraryStateBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v0.1/movielibrary/getStatus")
    suspend fun getLibraryStates(@Body requestBody: LibraryStateListBody): BaseResp<List<LibraryStateBean>>

    /**
     * adUnlockFilm posts the same FilmAdUnLockBody type but returns a bare Int instead of this
     * state bean.
     */
    @DomainName("domainName")
    @POST("film-api/v2.0.6/usermovie/getAdUnlockStatus")
    suspend fun getAdUnlockStatus(@Body requestBody: FilmAdUnLockBody): BaseResp<FilmAdUnLockStateBean>

    /**
     * Shares SearchKeyWordBean with searchByKeyword, so AI and keyword results can fill the same
     * list.
     */
    @DomainName("domainName")
    @GET("film-api/v1.9.8/movie/searchByAiAndHighLight")
    suspend fun searchByAiAndHighLight(@QueryMap map: HashMap<String, String>): BaseResp<SearchKeyWordBean>

    @DomainName("domainName")
    @POST("film-api/v1.7.1/moviedailystatistics/report")
    suspend fun reportFilmData(@Body requestBody: ReportFilmDataBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v1.9.8/movie/likeAiSearch")
    suspend fun likeAiSearch(@Body requestBody: SearchAiLikeBody): BaseResp<String>

    /**
     * Like reportDomainTestResult, the reply payload is typed Any and carries no readable fields.
     */
    @DomainName("domainName")
    @POST("film-api/v2.1.1/category/dislike")
    suspend fun dislikeCategory(@Body requestBody: CategoryDislikeBody): BaseResp<Any>

    /**
     * Both nullable filters, rating and secure, are omitted when null. The keyword is placed in
     * the URL as given, and Retrofit percent-encodes it.
     */
    @DomainName("domainName")
    @GET("film-api/v2.1.2/movie/searchByKeywordAndHighLight")
    suspend fun searchByKeywordAndHighLight(
        @Query("keyword") keyword: String,
        @Query("mode") mode: Int,
        @Query("rating") rating: Int?,
        @Query("appMarket") appMarket: String,
        @Query("secure") secure: Int?,
        @Query("contentLang") contentLang: String,
    ): BaseResp<SearchKeyWorldBean>

    @DomainName("domainName")
    @GET("film-api/v1.9.8/banner/getBannersWithRate")
    suspend fun getBannersWithRate(@QueryMap map: HashMap<String, String>): BaseResp<List<BannerBean>>

    /**
     * Sends its parameters as a string-map body, while getVideo posts the typed VideoBody. The
     * path differs only by the trailing 2.
     */
    @DomainName("domainName")
    @POST("film-api/v2.0.7/movie/getVideo2")
    suspend fun getVideo2(@Body requestBody: HashMap<String, String>): BaseResp<VideoBean>

    /**
     * Like uploadMoreCommentImage, this call sends a caller-built RequestBody without the
     * converter.
     */
    @DomainName("domainName")
    @POST("film-api/v1.1.0/moviereport/create")
    suspend fun createMovieReport(@Body requestBody: RequestBody): BaseResp<String>

    @DomainName("domainName")
    @POST("film-api/v2.0.7/movie/getVideo")
    suspend fun getVideo(@Body requestBody: VideoBody): BaseResp<VideoBean>

    @DomainName("domainName")
    @POST("film-api/v2.0.6/usermovie/adUnlock")
    suspend fun adUnlockFilm(@Body requestBody: FilmAdUnLockBody): BaseResp<Int>

    @DomainName("domainName")
    @POST("film-api/v1.1.0/movie/getGuess")
    suspend fun getGuessLike(@Body requestBody: UserLikeBody): BaseResp<List<UserLikeBean>>

    @DomainName("domainName")
    @POST("film-api/v1.2.0/movieunlock/getShareDetail")
    suspend fun getUnlockShareDetail(@Body requestBody: FilmUnlockDetailBody): BaseResp<FilmUnlockDetailBean>

    /**
     * Same path as getCommentList, but posted with the map as a body instead of query parameters.
     */
    @DomainName("domainName")
    @POST("film-api/v2.0.5/comment/list")
    suspend fun postCommentList(@Body requestBody: HashMap<String, String>): BaseResp<PageBean<FilmCommentBean>>

    @DomainName("domainName")
    @GET("film-api/v2.0.8/movie/getRecommendMovie")
    suspend fun getRecommendMovie(@QueryMap map: HashMap<String, String>): BaseResp<List<MovieResult.MovieBean>>

    @DomainName("domainName")
    @POST("film-api/v1.1.0/moviecommentreport/create")
    suspend fun reportComment(@Body requestBody: FilmCommentReportBody): BaseResp<String>

    /**
     * The map values are Booleans, unlike the string-valued map bodies elsewhere in this
     * interface.
     */
    @DomainName("domainName")
    @POST("film-api/v1.7.0/moviedownloadhistory/getUserDownloadDetail")
    suspend fun getUserDownloadDetail(@Body requestBody: HashMap<String, Boolean>): BaseResp<UserDownloadDetailBean>

    /**
     * The payload is a plain Boolean, so the caller learns only whether the download is allowed,
     * with no reason attached.
     */
    @DomainName("domainName")
    @POST("film-api/v1.9.2/moviedownloadhistory/canDownload")
    suspend fun canDownload(@Body requestBody: CanDownRequestBean): BaseResp<Boolean>

    @DomainName("domainName")
    @POST("film-api/v2.1.1/system/domain/getTestDomains")
    suspend fun getTestDomains(@Body requestBody: DomainTestBody): BaseResp<DomainDataResponse>

    /**
     * All four query parameters are non-null and therefore always sent. movieId travels as a
     * String here.
     */
    @DomainName("domainName")
    @GET("film-api/v1.8.7/movie/getEpisodes")
    suspend fun getEpisodes(
        @Query("channel") channel: String,
        @Query("clientType") clientType: Int,
        @Query("movieId") movieId: String,
        @Query("packageName") packageName: String,
    ): BaseResp<SeasonEpisodeBodyBean>

    /**
     * Returns only a String payload, so callers get no detail data back from this call.
     */
    @DomainName("domainName")
    @POST("film-api/v1.2.0/movie/enterDetail")
    suspend fun enterDetail(@Body requestBody: FilmStartPlayBody): BaseResp<String>
}
