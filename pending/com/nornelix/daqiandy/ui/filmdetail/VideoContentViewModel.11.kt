package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson2.JSON
import com.bytedance.sdk.openadsdk.core.a_2
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CanDownRequestBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity
import com.nornelix.daqiandy.ui.vip.VipRepository
import com.nornelix.daqiandy.utils.SignatureUtils
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import androidx.media3.exoplayer.f_2
import app.support2.AppUtils
import app.logging2.AppHelper
import app.tasks2.HashUtil
import textutils.StringBuilderUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This excerpt of VideoContentViewModel covers video info and body requests, the download
// permission check, and the timing of rewarded ad watching, with a small cache of results.
// Members used here that are declared in other parts of the class:
//   fun getSelectedTrack(): MovieResult.Track?
//   val selectedMovie: MovieResult.MovieBean?
//   val downloadModel: DownloadRepository
//   fun getApiService(): FilmDetailViewModel
//   fun setVideoDefaultAudioAndSubtitle(type: Int, payload: Any?, result: ApiResult<*>)
class VideoContentViewModel : BaseViewModel() {

    var selectedVideoIndex: Int? = null
    var isFirstLoad = false
    var movieId: Long = 0
    var watchAdsTimeStart: Long = 0L
    lateinit var movie: MovieResult.MovieBean
    var watchAdsTime: Long = 0
    var historyTime: Long = 0
    var configItem: ConfigItem? = null
    var isJumpHistoryTime = false
    var videoBean: VideoBean? = null
    var detailPlayer: DetailPlayer? = null
    var activity: VideoContentActivity? = null
    var castDevice: CastScreenDeviceBean? = null
    var adsState4: AdsStateBean? = null
    var isCasting = false
    var banner2: BannerBean? = null
    var pageSource: String? = null
    val loadingState = MutableLiveData<Any>()
    val vipRepositoryLazy: Lazy<VipRepository> = lazy { VipRepository() }
    var isCollected2: Boolean? = null
    var retryCount: Int = 0
    var intervalTimeCount = 0

    // Results of earlier video requests, keyed by request type and serialized request
    val cacheMap = LinkedHashMap<String, ApiResult<*>>()
    var keyword: String? = null

    /**
     * Logged-in users go through requestVideoBody as a type 2 request. Everyone else sends a query
     * map as a type 1 request. Either way, an unexpired cached Success is reused before any
     * network call.
     */
    suspend fun requestVideoInfo(movieId: Long, episodeId: Long, resolution: Int?): ApiResult<*> {
        val track = getSelectedTrack()
        // A language is sent only when the selected track has its own video. Otherwise it is left
        // out.
        val languageId = if (track != null && track.existIndividualVideo == true) track.languageId else null
        if (isLogin()) {
            // The start task is launched and not awaited, so it runs on the main thread alongside
            // the body request.
            viewModelScope.launch(Dispatchers.Main, block = VideoBodyRequestStartTask(2, null))
            return requestVideoBody(movieId, episodeId, resolution, languageId, null)
        }
        val map: HashMap<String, String> = f_2.m("clientType", "1")
        map["episodeId"] = episodeId.toString()
        map["movieId"] = movieId.toString()
        // A null resolution is sent as the text "null", as Kotlin's toString gives for a null
        // Int?.
        map["resolution"] = resolution.toString()
        if (languageId != null) {
            map["languageId"] = languageId.toString()
        }
        map["mode"] = User.getUserPrivacyLockStatus().toString()
        val userPrivacyRating = User.getUserPrivacyRating()
        if (userPrivacyRating != null) {
            f_2.q(userPrivacyRating, map, "rating")
        }
        map["woolUser"] = this.selectedMovie?.isFilmWoolUser.toString()
        map["appMarket"] = AppUtils.getAppMarket(AppContextHelper.getApp()).toString()

        // The cache key is taken at this point, so it covers only the fields added above. Requests
        // that differ only in first access time, signature, CDN flag or network fields share an
        // entry.
        val cachedVideo = this.getCachedVideo(1, map)
        if (cachedVideo != null) {
            if (cachedVideo is Success<*>) {
                this.videoBean = cachedVideo.data as VideoBean?
            }
            return cachedVideo
        }

        val compatActivity = this.activity
        if (compatActivity != null) {
            val dao = AppDatabase.getInstance(compatActivity).vipFilmTimeEntityDao()
            // Type 2 films are looked up by film alone; other types by film and episode.
            val entity = if (this.movie.movieType == 2) {
                dao.getVipFilmTimeEntity(movieId)
            } else {
                dao.getVipFilmEpisodeTimeEntity(movieId, episodeId)
            }
            if (entity != null) {
                map["firstAccessTime"] = entity.realFirstAccessTime.toString()
            }
        }

        val signInfo = SignatureUtils.getSignInfo(AppContextHelper.getApp(), "SHA1")
        var ispName = ""
        var signKey = ""
        // Only the last signature is kept, with colons removed, so "AB:CD" becomes "ABCD". With no
        // signatures nothing is sent.
        for (sign in signInfo) {
            signKey = sign.replace(":", "")
        }
        if (signKey.length > 0) {
            map["apkSignKey"] = signKey
        }
        map["androidVersion"] = AppUtils.getAndroidVersion()
        val film = this.selectedMovie
        if (film != null) {
            map["isNewUser"] = film.isNewPHone.toString()
        }
        map["useVipCdn"] = this.isFirstLoad.toString()
        val networkType = PhoneDataFeatureManager.getNetworkType()
        val telephonyManager = PhoneDataFeatureManager.getTelephonyManager()
        if (telephonyManager != null) {
            val networkOperatorName = telephonyManager.networkOperatorName
            if (networkOperatorName != null) {
                ispName = networkOperatorName
            }
        }
        map["networkType"] = networkType
        if (ispName.length > 0) {
            map["isp"] = ispName
        }
        val response = this.getApiService().getVideoInfo(map)
        this.setVideoDefaultAudioAndSubtitle(1, map, response)
        return response
    }

    /**
     * A call with false marks the start of an ad, and a call with true adds the elapsed span to
     * watchAdsTime. For example, start 10000, finish 25000 and a prior total of 5000 give 20000.
     */
    fun updateWatchTime(isFinished: Boolean) {
        a_2.v(
            StringBuilder("showRewardAds=====adsTime==11111===").append(isFinished)
                .append(" watchAdsTime===").append(this.watchAdsTime)
                .append(" intervalTimeCount===").append(this.intervalTimeCount)
                .append("  watchAdsTimeStart==="),
            this.watchAdsTimeStart
        )
        if (isFinished) {
            val currentTimeMillis = System.currentTimeMillis()
            AppHelper.logInfoTagged(
                StringBuilderUtils.wrap(
                    this.watchAdsTime,
                    "showRewardAds=====adsTime==3333===watchAdsTime===",
                    " System.currentTimeMillis() - watchAdsTimeStart===="
                ).append(currentTimeMillis - this.watchAdsTimeStart)
                    .append(" intervalTimeCount===").append(this.intervalTimeCount)
                    .append("  watchAdsTimeStart===").append(this.watchAdsTimeStart).toString()
            )
            this.watchAdsTime =
                System.currentTimeMillis() - this.watchAdsTimeStart + this.watchAdsTime
        } else {
            this.watchAdsTimeStart = System.currentTimeMillis()
        }
        a_2.v(
            StringBuilder("showRewardAds=====adsTime==22222===").append(isFinished)
                .append(" watchAdsTime===").append(this.watchAdsTime)
                .append(" intervalTimeCount===").append(this.intervalTimeCount)
                .append("  watchAdsTimeStart==="),
            this.watchAdsTimeStart
        )
    }

    /**
     * The key joins the type with the payload's JSON, so equal payloads under types 1 and 2 stay
     * apart. Only a Success with non-null data is ever returned, and its data is read as a
     * VideoBean.
     */
    fun getCachedVideo(type: Int, payload: Any?): ApiResult<*>? {
        val hashKey = HashUtil.key(type, JSON.toJSONString(payload))
        val obj = this.cacheMap[hashKey]
        if (obj != null && obj is Success<*>) {
            val data = obj.data
            if (data != null) {
                if (!(data as VideoBean).isExpire) {
                    return obj
                }
                // An expired video is dropped from the cache
                this.cacheMap.remove(hashKey)
            }
        }
        return null
    }

    fun refreshUnlock(isUnlock: Boolean) {
        // The keyword is cleared before the check below, so it is reset even when no film is set.
        this.keyword = ""
        f_2.v("unlockState===isUnlock==", isUnlock)
        // movieId starts at 0, so nothing is refreshed until a film id has been assigned.
        if (this.movieId == 0L) {
            return
        }
        this.configItem = ConfigKeys.getConfigItem()
        launch(
            LoadShareStatisticsCoroutine(this, null),
            ShareErrorToastTask(this, null),
            IdleSuspendAction(1, null)
        )
    }

    suspend fun requestVideoBody(
        movieId: Long?,
        episodeId: Long,
        resolution: Int?,
        languageId: Long?,
        preload: Boolean?
    ): ApiResult<*> {
        var aVar: VipFilmTimeEntity? = null
        val compatActivity = this.activity
        // Without an activity or a movieId, no first access time is sent.
        if (movieId != null && compatActivity != null) {
            val isMovie = this@VideoContentViewModel.movie.movieType == 2
            if (isMovie) {
                val compatDb = AppDatabase.getInstance(compatActivity)
                aVar = compatDb.vipFilmTimeEntityDao().getVipFilmTimeEntity(movieId)
            } else {
                aVar = AppDatabase.getInstance(compatActivity).vipFilmTimeEntityDao()
                    .getVipFilmEpisodeTimeEntity(movieId, episodeId)
            }
        }
        val firstAccessTime = aVar?.realFirstAccessTime
        AppHelper.logInfoTagged("vipFilmTimeEntity====" + firstAccessTime)
        val signInfo = SignatureUtils.getSignInfo(AppContextHelper.getApp(), "SHA1")
        var str2: String? = null
        for (str3 in signInfo) {
            str2 = str3.replace(":", "")
        }
        val networkType = PhoneDataFeatureManager.getNetworkType()
        val telephonyManager = PhoneDataFeatureManager.getTelephonyManager()
        // When there is no telephony manager or operator name, isp is an empty string, and unlike
        // in the query map it is still sent.
        val str = telephonyManager?.networkOperatorName ?: ""

        val videoBody = VideoBody(
            episodeId.toString(), movieId.toString(), languageId, resolution,
            mode = User.getUserPrivacyLockStatus(),
            firstAccessTime = aVar?.realFirstAccessTime,
            apkSignKey = str2,
            appMarket = f_2.D(DqApplication.Companion),
            woolUser = this.selectedMovie?.isFilmWoolUser,
            isNewUser = this.selectedMovie?.isNewPHone,
            useVipCdn = this.isFirstLoad,
            preload = preload,
            networkType = networkType,
            isp = str
        )

        AppHelper.logDebugTagged("player：videoBody =" + videoBody)

        // Here the whole body, including network type and isp, forms the cache key, so a network
        // change misses the cache.
        val cachedVideo = this.getCachedVideo(2, videoBody)

        if (cachedVideo != null) {
            if (cachedVideo is Success<*>) {
                this.videoBean = cachedVideo.data as VideoBean?
            }
            return cachedVideo
        }
        val apiService = this.getApiService()
        val response = apiService.submitVideoInfo(videoBody)

        this.setVideoDefaultAudioAndSubtitle(2, videoBody, response)

        return response
    }

    suspend fun canDownload(episodeId: Long, isMovie: Boolean, movieId: Long): Boolean {
        // When f_2.B() returns true, downloading is allowed without asking the server.
        if (f_2.B()) {
            return true
        }
        var vipTime: VipFilmTimeEntity? = null
        if (isMovie) {
            vipTime = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
                .getVipFilmTimeEntity(movieId)
        } else {
            vipTime = AppDatabase.getInstance(AppContextHelper.getApp()).vipFilmTimeEntityDao()
                .getVipFilmEpisodeTimeEntity(movieId, episodeId)
        }
        val requestBean = CanDownRequestBean(
            episodeId.toString(),
            movie.id.toString(),
            vipTime?.realFirstAccessTime ?: System.currentTimeMillis(),
            adsState4 != null
        )
        val result = downloadModel.checkCanDownload(requestBean)
        when (result) {
            is Success<*> -> {
                // A Success with null data counts as not allowed.
                return (result.data as Boolean?) ?: false
            }

            is ErrorResult -> {
                // A server error is shown as a toast and treated as not allowed.
                toastStr.postValue(result.exception.msg)
                return false
            }

            else -> return false
        }
    }

    /**
     * The repository is built on the first call and reused afterwards.
     */
    fun getVipRepository(): VipRepository = vipRepositoryLazy.value
}
