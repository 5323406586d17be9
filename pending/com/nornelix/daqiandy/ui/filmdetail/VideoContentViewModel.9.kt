package com.nornelix.daqiandy.ui.filmdetail

import ads.display.AdsShowManager
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.tasks2.HashUtil
import com.alibaba.fastjson2.JSON
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBean
import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipFilmHelper
import com.nornelix.daqiandy.requestBody.GuestOrdersBody
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.setting.SettingRequests
import kotlinx.coroutines.Job
import app.logging2.AppHelper
import app.store.HttpPrefs
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

class VideoContentViewModel : BaseViewModel() {

    companion object {
        // Last film sent to the cast screen
        var cachedHelper: CastScreenFilm? = null
    }

    val settingsConfig: SettingRequests by lazy {
        SettingRequests(DqApplication.getInstance())
    }

    var domainMonitorRunning = false
    var loadJob: Job? = null

    lateinit var movie: MovieResult.MovieBean
    var movieId: Long = 0

    var castDevice: CastScreenDeviceBean? = null

    var episodeList: ArrayList<SeasonEpisodeBean>? = null
    var seasonBody: SeasonEpisodeBodyBean? = null

    var videoBean: VideoBean? = null
    var selectedLanguageId: Long = 0
    var currentEpisodeId: Long? = null
    var episodeId: Long? = null

    var selectedVideoIndex: Int? = null

    var episodeSelection: EpisodeSelectedData = EpisodeSelectedData()

    val loadingLiveData = MutableLiveData<Boolean>()
    val loadFailedLiveData = MutableLiveData<Boolean>()

    // Results of setVideoDefaultAudioAndSubtitle, keyed by episode and source
    val cacheMap = LinkedHashMap<String, ApiResult<VideoBean>>()

    val isDestroyed = AtomicBoolean(false)

    var bufferedDuration = 0L

    var mainTimer: Timer? = null
    var mainTimerTask: PlaybackTimerTask? = null
    var idleTimer: Timer? = null
    var idleTask: PlaybackTimerTask? = null

    var isRewardAdsTimeRunning = false
    var rewardAdsTime: DetailUiState? = null
    var bannerCallback: DetailUiState? = null

    var watchAdsTimeStart: Long = 0
    var watchAdsTime = 0L

    var adsMaxState: AdsMaxStateBean? = null

    var playDuration = 0L
    var watchTime = 0L

    var intervalTimeCount = 0

    suspend fun updateEpisodeLockState(bean: SeasonEpisodeBean, refresh: Boolean) {
        val body = seasonBody
        var filmId = -1L
        val serverTime: Long?
        val memberLevel: Int?
        val movieType: Int?
        val countdownHour: Int?
        val lastEpisodeCount: Int?
        val isFilmWoolUser: Boolean
        // Without a season body the lock inputs come from the loaded movie, and each one is null
        // if the movie isn't loaded yet.
        if (body == null) {
            lastEpisodeCount = getMovieOrNull()?.lastEpisodeCount
            memberLevel = getMovieOrNull()?.memberLevel
            movieType = getMovieOrNull()?.movieType
            getMovieOrNull()?.id?.let { filmId = it }
            countdownHour = getMovieOrNull()?.currentCountdownHour
            serverTime = getMovieOrNull()?.serverTime
            isFilmWoolUser = getMovieOrNull()?.isFilmWoolUser() == true
        } else {
            val quickPhoneState = ConfigKeys.getQuickPhoneState()
            // The newer countdown applies only while the quick phone state exists and remainMs is
            // still in the future. Otherwise the base countdownHour is used.
            val isNew24 =
                if (quickPhoneState == null || quickPhoneState.remainMs <= System.currentTimeMillis()) false
                else quickPhoneState.new24
            countdownHour = if (isNew24) body.countdownHourNew ?: body.countdownHour else body.countdownHour
            lastEpisodeCount = body.lastEpisodeCount
            memberLevel = body.movieMemberLevel
            movieType = body.movieType
            body.id?.let { filmId = it }
            serverTime = body.serverTime
            isFilmWoolUser = body.isFilmWoolUser()
        }
        // Both values are -1 when no episode list is loaded. A bean missing from the list also
        // gets index -1.
        val index = episodeList?.indexOf(bean) ?: -1
        val size = episodeList?.size ?: -1
        // Movie types 1, 5 and 6 lock the last episodes for VIP films or wool users
        if ((movieType == 1 || movieType == 5 || movieType == 6) && (memberLevel == 2 || isFilmWoolUser)) {
            if (lastEpisodeCount == null || lastEpisodeCount == 0 || index >= size - lastEpisodeCount) {
                bean.isVip = true
            }
        } else {
            bean.isVip = false
        }
        // First-look applies only to movie type 1 at member level 1. Every other film clears the
        // flag here.
        if (movieType != 1 || memberLevel != 1) {
            bean.isFirstLook = false
            return
        }
        val vipFilmHelper = VipFilmHelper.getInstance()
        val id = bean.id
        val time = serverTime ?: 0L
        val hour = countdownHour ?: 0
        val quickPhoneState = ConfigKeys.getQuickPhoneState()
        val isNew24 =
            if (quickPhoneState == null || quickPhoneState.remainMs <= System.currentTimeMillis()) false
            else quickPhoneState.new24
        val unlocked = vipFilmHelper.checkEpisodeUnlocked(
            filmId, id, time, hour, lastEpisodeCount, index, size, isNew24
        )
        if (!unlocked) {
            bean.isFirstLook = false
        }
        // This assignment decides the final flag: first-look is true exactly while the helper
        // reports the episode as still locked.
        bean.isFirstLook = !unlocked
    }

    fun reportBannerClick(data: BannerBean?, isClick: Boolean) {
        // Nothing is reported when the banner or its id is null. Action 2 marks a click and 1 any
        // other event.
        val bannerId = data?.id?.toLong() ?: return
        val actionType = if (isClick) 2 else 1
        DataPlatformManager.getInstance().reportBannerEvent(bannerId, null, actionType)
    }

    fun hasEpisodes(): Boolean {
        return !movie.episodes.isNullOrEmpty()
    }

    fun getSelectedTrack(): MovieResult.Track? {
        val currentEpisode = getCurrentEpisode() ?: return null
        if (episodeId == null) {
            selectDefaultTracks(currentEpisode)
        }

        var track: MovieResult.Track? = null

        // Exactly the track whose languageId equals episodeId is marked selected, and all others
        // are cleared. The result is null when none match.
        currentEpisode.tracks?.forEach {
            if (it.languageId == episodeId) {
                it.selected = true
                track = it
            } else {
                it.selected = false
            }
        }
        return track
    }

    fun getSelectedSubtitle(): MovieResult.Subtitle? {
        val currentEpisode = getCurrentEpisode() ?: return null
        if (currentEpisodeId == null) {
            selectDefaultTracks(currentEpisode)
        }

        var subtitle: MovieResult.Subtitle? = null

        // A selectedLanguageId of -1 means subtitles come from the episode itself. Otherwise they
        // come from the subtitles nested under the selected audio track.
        if (selectedLanguageId != -1L) {
            currentEpisode.tracks?.forEach {
                if (it.languageId == selectedLanguageId) {
                    it.subtitles?.forEach { it1 ->
                        if (it1.languageId == currentEpisodeId) {
                            it1.selected = true
                            subtitle = it1
                        } else {
                            it1.selected = false
                        }
                    }
                }
            }
            // Clearing the id when nothing matched makes the next call fall back to
            // selectDefaultTracks.
            if (subtitle == null) {
                currentEpisodeId = null
            }
        } else {
            currentEpisode.subtitles?.forEach {
                if (it.languageId == currentEpisodeId) {
                    it.selected = true
                    subtitle = it
                } else {
                    it.selected = false
                }
            }
            if (subtitle == null) {
                currentEpisodeId = null
            }
        }
        return subtitle
    }

    fun setVideoDefaultAudioAndSubtitle(
        episodeId: Int,
        embySourceId: Any?,
        videoBean: ApiResult<VideoBean>,
    ) {
        if (videoBean is Success) {
            val data = videoBean.data
            var language: String? = HttpPrefs.getLanguage()?.value
            val languagePreference = ConfigKeys.getLanguagePreference()
            // The stored preference overrides the app language only when online and when it is
            // neither empty nor "default".
            if (DqApplication.isNetworkConnected() && languagePreference != null) {
                if (languagePreference.abbreviate?.isNotEmpty() == true
                    && languagePreference.abbreviate != "default"
                ) {
                    AppHelper.logInfoTagged("language===setVideoDefaultAudioAndSubtitle===languagePreference=${language}===${languagePreference.abbreviate}")
                    language = languagePreference.abbreviate
                }
            }
            var hasDefaultLanguage = false
            data?.subtitles?.forEach {
                AppHelper.logInfoTagged("language===setVideoDefaultAudioAndSubtitle==sysTemLanguage?.language=${language}===tracks.abbreviate===${it.abbreviate}")
                if (language?.contains(it.abbreviate ?: "") == true) {
                    hasDefaultLanguage = true
                }
            }
            // Flags are rewritten only if some subtitle matches the language. Otherwise the flags
            // delivered with the video are left as they are.
            if (hasDefaultLanguage && data != null) {
                data.subtitles?.forEach {
                    AppHelper.logInfoTagged("language===setVideoDefaultAudioAndSubtitle==language=${language}===tracks.abbreviate===${it.abbreviate}===${language?.contains(it.abbreviate ?: "") == true}")
                    it.default = (language?.contains(it.abbreviate ?: "") == true)
                    it.selected = (language?.contains(it.abbreviate ?: "") == true)
                }
            }
            // Only successful results are cached. The key combines the episode id with the JSON
            // form of the source id, so each source of an episode gets its own entry.
            cacheMap[HashUtil.buildKey(episodeId, JSON.toJSONString(embySourceId))] = videoBean
            this.videoBean = data
        }
    }

    fun loadMovie(movieId: String, intent: Intent?) {
        loadingLiveData.postValue(true)
        loadFailedLiveData.postValue(false)
        // isLoaded stays false when the request fails or returns no data, and the second block
        // reports that as a load failure.
        var isLoaded = false
        launch({
            val result = getDetailRepo().apiGetMovie(movieId)
            if (result is Success) {
                result.data?.let {
                    movie = it
                    isLoaded = true
                }
            }
        }, {
            if (!isLoaded) {
                loadFailedLiveData.postValue(true)
            }
        }, {
            loadingLiveData.postValue(false)
        }, false)
    }

    fun cancelRewardTimer() {
        AppHelper.logInfoTagged("rewardAdsTime====${isRewardAdsTimeRunning}====2222")
        rewardAdsTime?.cancel()
        rewardAdsTime = null
    }

    /**
     * Guards the lateinit movie so callers can read it before loadMovie has assigned it.
     */
    fun getMovieOrNull(): MovieResult.MovieBean? = if (::movie.isInitialized) movie else null

    fun stopTimer() {
        AppHelper.logInfoTagged("stopTimer===")
        // After destroy the timers and counters are left untouched.
        if (isDestroyed.get()) return
        mainTimer?.cancel()
        mainTimer = null
        mainTimerTask?.cancel()
        mainTimerTask = null
        playDuration = 0L
        watchTime = 0L
        intervalTimeCount = 1
        StringUtil.logLong(
            watchAdsTime,
            "showRewardAds=====adsTimeClear====111===watchAdsTime=="
        )
        watchAdsTimeStart = 0
        watchAdsTime = 0L
        AppHelper.logInfoTagged("showRewardAds=====adsTimeClear====111===watchAdsTime==0")
    }

    fun stopInviteTimer() {
        AppHelper.logDebugXLogPair("PhoneDataFeatureManager", "stopInviteTimer===")
        if (isDestroyed.get()) return
        idleTimer?.cancel()
        idleTimer = null
        idleTask?.cancel()
        idleTask = null
        bufferedDuration = 0L
    }

    fun stopVipTimer() {
        AppHelper.logInfoTagged("getVipTimeConfig====stopVipTimer")
        bannerCallback?.cancel()
        bannerCallback = null
    }

    suspend fun checkAnonymousOrder(): Boolean {
        val request = GuestOrdersBody(DqApplication.getGuestId(), null, null, null)
        val result = getVipDialog().fetchGuestOrders(request)
        // True only for a successful response whose flag is true. Failures count as having no
        // anonymous order.
        return result is Success && result.data?.haAnonymousOrder == true
    }

    fun unlockWithAd(onUnlocked: () -> Unit) {
        var unlocked = false

        // The callback replaces any earlier one on the shared manager. The local flag makes
        // onUnlocked run at most once, however often a reward is reported.
        AdsShowManager.getInstance().callback = { rewarded: Boolean ->
            if (rewarded && !unlocked) {
                unlocked = true
                onUnlocked.invoke()
            }
        }

        AdsShowManager.getInstance().showAds(
            "film_ad_unlock",
            false,
            adsMaxState = adsMaxState,
            isPreload = false,
            movieName = getMovieOrNull()?.title,
            movieId = movieId
        )
    }

    fun startCast(id: Long, url: String?, title: String?) {
        // Without a selected cast device nothing is shown or cached.
        castDevice?.let { device ->
            getPlayerRef().showCastScreen(device, url, title, id)
            val episode = episodeSelection
            // The cached entry is shared by all instances through the companion. A null title
            // keeps the film name from the previous cast.
            cachedHelper = CastScreenFilm(
                mFilmId = movieId,
                mFilmName = title ?: cachedHelper?.mFilmName,
                mCurrentEpisode = episode.index,
                mEpisodeId = episode.eid,
                mCurrentResolution = selectedVideoIndex,
                mTimePosition = id
            )
        }
    }

    fun fetchEpisodeDetail(id: Long, onSuccess: (ArrayList<SeasonEpisodeBean>?) -> Unit) {
        launch({
            val result = getDetailRepo().getSeasonEpisodes(id)
            if (result is Success) {
                seasonBody = result.data
                // The response list is copied into a new ArrayList, or an empty one when there is
                // no data, so updateEpisodeLockState indexes against this list.
                episodeList = ArrayList(result.data?.data ?: emptyList())
                onSuccess(episodeList)
            }
        }, {
        }, {
        })
    }

    fun fetchEpisodeSelection(
        seasonId: Long,
        selectedEpisodeId: Long?,
        onSuccess: (ArrayList<SeasonEpisodeBean>?) -> Unit
    ) {
        launch({
            val result = getContentRepo().fetchEpisodeSelection(seasonId, selectedEpisodeId, 12)
            // onSuccess is called only on success, so failures give no callback.
            if (result is Success) {
                onSuccess(result.data)
            }
        }, {
        }, {
        }, false, false)
    }

    fun stopDomainTimer() {
        // The flag is cleared before the job is cancelled, so code checking it sees the monitor as
        // stopped.
        domainMonitorRunning = false
        loadJob?.cancel(null)
        loadJob = null
        AppHelper.logInfoTagged("DomainMonitor===stopTimer")
    }
}
