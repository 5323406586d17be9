/*
 * Wraps the FilmApi search endpoints and passes every response through the inherited executeResp.
 * The API client is created once in init and shared by all methods. searchMovie and
 * fetchSearchConfig read the privacy lock status and rating, the market channel, the content safe
 * mode and the server domain on each call, so changes to these take effect on the next request.
 * The map-based methods forward caller-built query maps unchanged. The body-based methods post
 * request objects for source applications, AI likes and search history.
 */
package com.nornelix.daqiandy.ui.search

import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import app.network.FilmApi
import app.support2.AppUtils
import com.nornelix.base.ApiResult
import com.nornelix.base.BaseRepository
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.SearchKeyWordBean
import com.nornelix.daqiandy.bean.SearchKeyWorldBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.requestBody.MovieSourceApplyBody
import com.nornelix.daqiandy.requestBody.SaveSearchHistoryBody
import com.nornelix.daqiandy.requestBody.SearchAiLikeBody
import java.util.HashMap

class SearchRepository : BaseRepository() {

    val searchApi: FilmApi

    init {
        searchApi = AppHelper.getInstance().create(FilmApi::class.java)
    }

    suspend fun uploadMapRequest(map: HashMap<String, *>): ApiResult<SearchKeyWordBean> {
        // Callers must put only String values in the map, because this generic cast is not checked
        // at runtime.
        return executeResp(searchApi.searchByKeyword(map as HashMap<String, String>))
    }

    suspend fun searchMovie(keyWord: String): ApiResult<SearchKeyWorldBean> {
        val lockStatus = User.getUserPrivacyLockStatus()
        val lockRating = User.getUserPrivacyRating()
        // The !! throws if no market channel is available. A missing server domain, by contrast,
        // becomes an empty string.
        val channel = AppUtils.getMarketChannel(DqApplication.getContext())!!
        val featureValue = PhoneDataFeatureManager2.getInstance().getContentSafeMode()
        val serverDomain = ConfigKeys.getServerDomain().orEmpty()
        return executeResp(
            searchApi.searchByKeywordAndHighLight(
                keyWord,
                lockStatus,
                lockRating,
                channel,
                featureValue,
                serverDomain
            )
        )
    }

    suspend fun fetchMapData(map: HashMap<String, String>) = executeResp(searchApi.getWorkesByKeyword(map))

    suspend fun fetchSearchHint(keyWord: String): ApiResult<SearchKeyWorldBean> {
        // The !! throws if this call returns null.
        val channel = f_2.D(DqApplication.Companion)!!
        return executeResp(searchApi.searchWorkerByKeywordAndHighLight(keyWord, channel))
    }

    suspend fun submitMapRequest(map: HashMap<String, Any>): ApiResult<SearchKeyWordBean> {
        // As in uploadMapRequest, the unchecked cast requires every value to be a String.
        return executeResp(searchApi.searchByAiAndHighLight(map as HashMap<String, String>))
    }

    suspend fun applyMovieSource(requestBody: MovieSourceApplyBody): Any? {
        return executeResp(searchApi.sendMovieSourceApply(requestBody))
    }

    suspend fun aiLikeSearch(searchAiLikeBody: SearchAiLikeBody): Any {
        return executeResp(searchApi.likeAiSearch(searchAiLikeBody))
    }

    suspend fun saveSearchHistory(requestBody: SaveSearchHistoryBody): Any? {
        return executeResp(searchApi.addSearchHistory(requestBody))
    }

    suspend fun fetchSearchConfig(): Any {
        val lockStatus = User.getUserPrivacyLockStatus()
        val lockRating = User.getUserPrivacyRating()
        val featureValue = PhoneDataFeatureManager2.getInstance().getContentSafeMode()
        val serverDomain = ConfigKeys.getServerDomain().orEmpty()
        val channel = AppUtils.getMarketChannel(DqApplication.getContext())!!
        // The argument order differs from searchMovie: here the channel comes last, after the
        // server domain.
        return executeResp(
            searchApi.getSearchRank(
                1,
                lockStatus,
                lockRating,
                featureValue,
                serverDomain,
                channel
            )
        )
    }
}
