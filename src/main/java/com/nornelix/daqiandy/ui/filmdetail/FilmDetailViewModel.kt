/*
 * Film-detail data access: each suspend method forwards a request body, id or parameter map to one
 * of two service objects obtained from AppHelper, and passes the call through BaseRepository's
 * executeResp. filmService carries the content, unlock, video and bullet-comment calls, while
 * userActionService carries activity reports, watch history and download history. The
 * recommendation and video-parameter calls read current user and device settings at call time, so
 * results follow whatever those settings hold when the call is made.
 */
package com.nornelix.daqiandy.ui.filmdetail

import app.config.AppConfig
import app.logging2.AppHelper
import app.network.FilmApi
import app.network.FilmService
import app.support2.AppUtils
import com.nornelix.base.BaseRepository
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager2
import com.nornelix.daqiandy.requestBody.DownloadBody
import com.nornelix.daqiandy.requestBody.FilmAdUnLockBody
import com.nornelix.daqiandy.requestBody.FilmStartPlayBody
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import com.nornelix.daqiandy.requestBody.SendBulletCommentBody
import com.nornelix.daqiandy.requestBody.UserActionReportBody
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.requestBody.VipTimeConfigBody

open class FilmDetailViewModel : BaseRepository() {

    init {
        // Reads the config value before the services are created.
        val baseUrl = AppConfig.BASE_URL
    }

    private val filmService: FilmApi = AppHelper.getInstance().getService(FilmApi::class.java)

    private val userActionService: FilmService = AppHelper.getInstance().getService(FilmService::class.java)

    suspend fun getAdUnlockStatus(filmAdUnLockBody: FilmAdUnLockBody) = executeResp(filmService.getAdUnlockStatus(filmAdUnLockBody))

    /**
     * Callers must put only String values in the map, because the cast to HashMap<String, String>
     * is unchecked under type erasure and the same map object is handed on as is.
     */
    suspend fun getTitbitsVideo(params: HashMap<String, Any>) = executeResp(filmService.getTitbitsVideo(params as HashMap<String, String>))

    suspend fun getScoreDetail(movieId: Long) = executeResp(filmService.getScoreDetail(movieId))

    /**
     * The service takes its arguments in a different order from this method: sourceId first, then
     * the constant 1, then movieId and line.
     */
    suspend fun getEpisodes(movieId: String, sourceId: String, line: String) = executeResp(filmService.getEpisodes(sourceId, 1, movieId, line))

    /**
     * Privacy lock, rating, safe mode, token and market channel are read fresh on every call
     * rather than cached, so a settings change applies to the next request.
     */
    suspend fun getRecommendMovies(contentId: Long) = run {
        val privacyLockStatus = User.getUserPrivacyLockStatus()
        val privacyRating = User.getUserPrivacyRating()

        val safeMode = PhoneDataFeatureManager2.getInstance().getContentSafeMode()

        // A null token is sent as an empty contentLang through orEmpty().
        val apiToken = ConfigKeys.getApiToken()
        // A null market channel throws here, before any request is sent.
        val marketChannel = AppUtils.getMarketChannel(AppContextHelper.getApp())!!

        executeResp(
            filmService.getRecommendMovies(
                movieId = contentId,
                mode = privacyLockStatus,
                rating = privacyRating,
                secure = safeMode,
                contentLang = apiToken.orEmpty(),
                appMarket = marketChannel,
            )
        )
    }

    /**
     * Same String-only rule as getTitbitsVideo, which also applies to postRecommendMovie.
     */
    suspend fun getRecommendMovie(params: HashMap<String, Any>) = executeResp(filmService.getRecommendMovie(params as HashMap<String, String>))

    suspend fun postRecommendMovie(params: HashMap<String, Any>) = executeResp(filmService.postRecommendMovie(params as HashMap<String, String>))

    suspend fun getMovieDetail(params: HashMap<String, String>) = executeResp(filmService.getMovieDetail(params))

    suspend fun enterMovieDetail(body: FilmStartPlayBody) = executeResp(filmService.enterDetail(body))

    suspend fun freeTryVip(body: VipTimeConfigBody) = executeResp(filmService.freeTryVip(body))

    suspend fun adUnlockMovie(body: FilmAdUnLockBody) = executeResp(filmService.adUnlockFilm(body))

    suspend fun reportUserAction(detailBody: UserActionReportBody) = executeResp(userActionService.reportUserWatchActivity(detailBody))

    /**
     * Takes the same body type as saveWatchHistory but goes to a separate userActionService
     * endpoint.
     */
    suspend fun reportWatchHistory(historyBody: SaveWatchHistoryBody) = executeResp(userActionService.reportWatchHistory(historyBody))

    suspend fun saveWatchHistory(historyBody: SaveWatchHistoryBody) = executeResp(userActionService.saveWatchHistory(historyBody))

    suspend fun getVideo(body: VideoBody) = executeResp(filmService.getVideo(body))

    /**
     * Mutates the caller's map: when safe mode is non-null, its toInt() result is stored as text
     * under "secure", so a value giving 1 puts "1" and replaces any earlier entry. A null safe
     * mode leaves the map unchanged.
     */
    suspend fun getVideo2(params: HashMap<String, String>) = run {
        val safeMode = PhoneDataFeatureManager2.getInstance().getContentSafeMode()

        safeMode?.let {
            params["secure"]= it.toInt().toString()
        }

        executeResp(filmService.getVideo2(params))
    }

    suspend fun sendBulletComment(body: SendBulletCommentBody) = executeResp(filmService.sendBullet(body))

    suspend fun addDownloadHistory(downloadBody: DownloadBody) = executeResp(userActionService.addDownloadHistory(downloadBody))
}
