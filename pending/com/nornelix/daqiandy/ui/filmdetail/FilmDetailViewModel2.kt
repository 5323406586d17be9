package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import android.content.SharedPreferences
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import cn.jzvd.JZDataSource
import com.alibaba.fastjson2.JSON
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.ConfigItem
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.GroupSpecialConfigBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.SeasonEpisodeBodyBean
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.bean.VipTimeConfigState
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.episode.ScreenFactory
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadState
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.filmdetail.fragment.VipSubscribeSheet
import com.nornelix.daqiandy.ui.filmdetail.fragment.WatchAdsDialogFragment
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import kotlinx.coroutines.Job
import logging.Logger
import app.store.UserSession
import state.StateTracker
import java.util.Calendar
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

class FilmDetailViewModel2 : BaseViewModel() {

    init {
        MutableLiveData<Any>()
    }

    private var currentLanguage: String = ""
    private var playerStopped: Boolean = true
    private val likeStateLiveData = MutableLiveData<Any>()
    private val historyLiveData = MutableLiveData<Any>()

    /**
     * Kotlin lazy builds each delegate on first access, synchronized by default, so unused ones
     * are never created.
     */
    private val filmRepository = lazy(ScreenFactory(9))
    private val downloadModel = lazy(ScreenFactory(14))
    private val dataPlatformModel = lazy(ScreenFactory(15))
    private val lazyUserRepo = lazy(ScreenFactory(16))
    private val adUnlockService = lazy(ScreenFactory(17))
    private val adRepo = lazy(ScreenFactory(4))
    private val lazyBannerRepo = lazy(ScreenFactory(5))
    private val lazyEpisodeRepo = lazy(ScreenFactory(6))
    private val adRepository = lazy(ScreenFactory(7))
    private val dataPlatformLazy = lazy(ScreenFactory(8))
    private val adRepository2 = lazy(ScreenFactory(10))
    private val lazyDomainRepo = lazy(ScreenFactory(11))
    private val downloadModel2 = lazy(ScreenFactory(12))

    private var isLandscape: Boolean? = false
    private var episodeSelectedData: EpisodeSelectedData = EpisodeSelectedData(-1, 0L, 0)
    /**
     * Seeded with the initial value so observers receive it as soon as they attach.
     */
    private val episodeSelectedLiveData = MutableLiveData<EpisodeSelectedData>(episodeSelectedData)
    private var changedEpisodeId = -1L
    private var retryCount: Int = -1
    private val seekLiveData = MutableLiveData<Any>()
    private val adLiveData = MutableLiveData<Any>()
    private val episodeLiveData = MutableLiveData<Any>()
    private var playProgress: Pair<Int, Int> = Pair(0, 0)
    private val pageLiveData = MutableLiveData<Any>()
    private val bodyLiveData = MutableLiveData<Any>()
    private val bulletChatLiveData = MutableLiveData<MovieResult.MovieBean>()
    private val commentLiveData = MutableLiveData<Any>()
    private val reportLiveData = MutableLiveData<Any>()
    private val errorLiveData = MutableLiveData<Any>()
    private val subscribeLiveData = MutableLiveData<Any>()
    private val hdLiveData = MutableLiveData<Any>()
    private val errorLiveData3 = MutableLiveData<Any>()
    private var isAutoPlay = true
    private val errorLiveData4 = MutableLiveData<Any>()
    private val bannerLiveData = MutableLiveData<Any>()
    private var hasCurrentResolution = true
    private val cacheMap = LinkedHashMap<Any, Any>()
    private val errorLiveData2 = MutableLiveData<Boolean>()
    private val trackLiveData = MutableLiveData<Boolean>()
    private var hasMore = true
    private var isPlayerStopped: Boolean = true
    private val downloadCountLiveData = MutableLiveData<Any>()
    private val downloadLiveData = MutableLiveData<Any>()
    private var isAdShowing = true
    private var isAdShowing2 = true

    init {
        ArrayList<Any>()
    }

    private val downloadUrlLiveData = MutableLiveData<Any>()
    private val castLiveData = MutableLiveData<Any>()
    private val castLiveData3 = MutableLiveData<Any>()
    private var bufferThreshold = 2700
    private var intervalTimeCount: Int = 1
    private val bannerLiveData2 = MutableLiveData<Any>()
    private var episodeCountLiveDataValue = 15
    /**
     * An atomic flag, so it can be checked and set from timer or coroutine threads without a lock.
     */
    private val isDestroyed = AtomicBoolean(false)
    private val ratingLiveData = MutableLiveData<Any>()
    private val likeLiveData = MutableLiveData<Any>()
    private val adsIntervalMillis: Long = -99L
    private val playLiveData = MutableLiveData<Any>()
    private val seekLiveData2 = MutableLiveData<Any>()
    private val adStateLiveData = MutableLiveData<Any>()
    internal val shouldShowEpisodeLoading = MutableLiveData<Any>()
    private val toastLiveData = MutableLiveData<Any>()
    /**
     * Both states start as false so the first observer gets a defined state before any load
     * finishes.
     */
    private val addLibraryStateLiveData = MutableLiveData<LibraryState>(LibraryState(false, false))
    private val playStateLiveData = MutableLiveData<DownloadState>(DownloadState(false, false))
    private val loadingLiveData = MutableLiveData<Any>()
    private var timeoutMs = 300
    private val reportInterval = 30
    private var selectedLanguageId: Long = -1L
    private val statusMap = LinkedHashMap<Any, Any>()
    private val vipStateLiveData = MutableLiveData<Any>()
    private val maxAdsLiveData = MutableLiveData<Any>()
    private var relationAd = ""
    private val lazyService = lazy(ScreenFactory(13))
    private val progressTracker = StateTracker()
    private val eventTracker = StateTracker()
    private var qualities: String = ""
    private var selectedLanguageAbbreviate: String = ""
    private val domainLiveData = MutableLiveData<Any>()
    private val languageLiveData = MutableLiveData<Any>()
    /**
     * These values are in milliseconds: 0, 2 min, 5 min and 10 min.
     */
    private val intervalList = listOf(0L, 120000L, 300000L, 600000L)
    private val seasonLiveData = MutableLiveData<Any>()
    private val episodeListLiveData = MutableLiveData<Any>()
    private val delayMillis = 1000L
    private val unlockLiveData = MutableLiveData<Any>()
    private val countdownLiveData = MutableLiveData<Any>()
    private val resolutionLiveData = MutableLiveData<Any>()
    private val subtitleLiveData = MutableLiveData<Any>()
    private var currentPage = 1
    private val finishLiveData = MutableLiveData<Any>()
    private val configLiveData = MutableLiveData<Any>()

    private var selectedVideoIndex: Int? = null
    private var currentResolution: Int? = null
    private var bitrateIndex: Int? = null
    private var mediaSource: Int? = null
    private var pendingResolution: Int? = null

    private var episodeId: Long? = null
    private var lastEpisodeId: Long? = null
    private var currentEpisodeId: Long? = null
    var lastSeekPosition: Long? = null
    private var pendingEpisodeId: Long? = null

    private var isVip: Boolean? = null
    private var isSubscribed: Boolean? = null

    private var movieId: Long = 0
    private var watchTime: Long = 0
    private var currentPosition: Long = 0
    private var playDuration: Long = 0
    private var movieLookingTime: Long = 0
    private var bufferedDuration: Long = 0
    private var watchAdsTime: Long = 0
    private var leadDialogTime: Long = 0
    private var cachedSeekTime: Long = 0
    private var watchAdsTimeStart: Long = 0
    private var historyTime: Long = 0
    private var historyCheckTime: Long = 0
    private var domainCheckTime = 0L

    internal var episodeIndex: Int = 0
    private var pageIndex: Int = 0
    internal var maxRetry = 0
    private var playCount = 0

    private var isCasting = false
    private var isCasting2: Boolean = false
    private var isPlaying: Boolean = false
    private var isShowingControls: Boolean = false
    private var isLoadingMore: Boolean = false
    private var isFirstOrNot: Boolean = false
    private var canSkip = false
    private var isOfflineMode = false
    private var isReady: Boolean = false
    private var isStop: Boolean = false
    private var isCollected = false
    private var isCollected2: Boolean = false
    private var isFirstLoad: Boolean = false
    private var isAdPlayed = false
    private var isMovieLoaded: Boolean = false
    private var hasAdsEnabled = false
    private var isDownloading: Boolean = false
    private var isDownloading2: Boolean = false
    private var downloadStarted = false
    private var hasDownloadRight = false
    var autoPlayNext: Boolean = false
    var isUnlocked: Boolean = false
    private var isPaused = false
    private var isCompleted = false
    private var isSeeking = false
    private var isBuffering = false
    private var isPrepared = false
    private var isResumed = false
    private var isLocked = false
    private var isMuted = false

    private var preRollAds: AdsStateBean? = null
    private var midRollAds: AdsStateBean? = null
    private var pauseAds: AdsStateBean? = null
    private var stopAds: AdsStateBean? = null
    private var adsState: AdsStateBean? = null
    private var adsState2: AdsStateBean? = null
    private var adsState3: AdsStateBean? = null
    private var adsState4: AdsStateBean? = null
    private var adsState5: AdsStateBean? = null
    private var maxAdsState: AdsMaxStateBean? = null

    private var banner: BannerBean? = null
    private var videoBanner: BannerBean? = null

    private var detailState: FilmDetailState? = null
    private var pendingState: FilmDetailState? = null

    private var currentVideo: MovieResult.VideoBean? = null
    private var container: FrameLayout? = null
    private var coverView: ImageView? = null
    private var backgroundView: ImageView? = null
    private var currentTrack: MovieResult.Track? = null
    private var currentEpisode: MovieResult.EpisodeBean? = null
    private var groupConfig: GroupSpecialConfigBean? = null
    private var configItem: ConfigItem? = null
    private var videoData: VideoBean? = null
    private var keyword: String? = null

    internal var mainTimer: Timer? = null
    internal var mainTimerTask: PlaybackTimerTask? = null
    internal var idleTimer: Timer? = null
    internal var idleTask: PlaybackTimerTask? = null

    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var downloadJob: Job? = null

    private lateinit var movie: MovieResult.MovieBean
    private var detailPlayer: DetailPlayer? = null
    private var activity: VideoContentActivity? = null
    private var castDevice: CastScreenDeviceBean? = null
    private var detailFragment: VipSubscribeSheet? = null
    private var episodeFragment: WatchAdsDialogFragment? = null
    private var trackList: List<Any>? = null
    private var episodeList: ArrayList<Any>? = null
    private var seasonBody: SeasonEpisodeBodyBean? = null
    private var vipConfig: VipTimeConfigState? = null

    companion object {
        /**
         * Companion state is held per process, so it is shared by every instance and outlives each
         * view model.
         */
        private var castScreenFilm: CastScreenFilm? = null

        private var companionFlag: Boolean = false

        /**
         * This is a private preferences file shared by all instances through the application
         * context.
         */
        private fun getDomainMonitorPrefs(): SharedPreferences =
            DqApplication.app.getSharedPreferences("domain_monitor_sp", Context.MODE_PRIVATE)

        /**
         * The key has the form year_dayOfYear in the default time zone. The day is not
         * zero-padded, and the key changes at local midnight.
         */
        private fun getDateKey() = Calendar.getInstance().run {
            "${get(Calendar.YEAR)}_${get(Calendar.DAY_OF_YEAR)}"
        }
    }

    fun loadBannerAd(bannerBean: BannerBean?, videoContentActivity: VideoContentActivity, launcher: g.c_2?) {
        launch({
            showBannerAd(bannerBean, launcher, false, videoContentActivity)
        }, { }, { }, false, false)
    }

    /**
     * Selects the episode again and restarts playback at the resolved position.
     */
    fun restartPlayback(index: Int? = null, seek: Long = 0L, isReplay: Boolean = false, autoPlay: Boolean = true) {
        selectEpisode(index, seek, true)
        getPlayer().checkNext()
        // Playback starts after a one second delay, on its own schedule apart from the coroutine
        // that works out the seek position.
        getPlayer().postDelayed({ getPlayer().startVideo() }, 1000L)
        launch({
            val position = resolveSeekPosition(seek, isReplay)
            if (autoPlay) {
                // The resolved position is applied only when autoPlay is true. Otherwise it is
                // computed and dropped.
                getPlayer().seekToInAdvance = position
            }
        }, { }, { }, false)
    }

    private fun reportHdVideoUnlock(text: String, targetId: Long?, count: Int, label: String, extraId: Long?) {
        // Failures are posted to errorLiveData and loading is cleared in the final callback. The
        // HD and download unlocks differ only in the type string.
        launch({
            submitUnlock(targetId, text, count, label, "HD_VIDEO", extraId)
        }, { errorLiveData.postValue(it) }, { loadingLiveData.postValue(false) }, false)
    }

    private fun reportDownloadUnlock(text: String, targetId: Long?, count: Int, label: String, extraId: Long?) {
        launch({
            submitUnlock(targetId, text, count, label, "DOWNLOAD", extraId)
        }, { errorLiveData.postValue(it) }, { loadingLiveData.postValue(false) }, false)
    }

    private suspend fun applyMovieDetail(bean: MovieResult.MovieBean) {
        bean.episodes?.forEach { episode ->
            // Repeated resolution names inside one episode get a "(n)" suffix
            val seen = LinkedHashMap<String, Int>()
            episode.videos?.forEach { video ->
                video.resolutionDescription?.let { desc ->
                    var counter = 0
                    var newDesc = desc
                    // Each clash bumps the suffix from the count stored for the clashing name. For
                    // example, three videos named 720P become 720P, 720P(1) and 720P(2): the third
                    // one hits 720P, then 720P(1), and stops at 720P(2). The names are rewritten
                    // on the beans themselves.
                    while (seen.containsKey(newDesc)) {
                        counter = seen[newDesc]!! + 1
                        newDesc = "$desc($counter)"
                        video.resolutionDescription = newDesc
                    }
                    seen[newDesc] = counter
                }
            }
        }
        applyDefaultLanguage(bean)
        // movie is lateinit. Anything that reads it before this assignment throws
        // UninitializedPropertyAccessException.
        movie = bean
        bulletChatLiveData.postValue(movie)
        errorLiveData2.postValue(false)
        trackLiveData.postValue(false)

        updateHasMultipleEpisodes()

        // Only movieType 2 triggers the extra load. It uses movieId as it stands at this moment.
        if (getMovie()?.movieType == 2) {
            val tagId = movieId
            launch({
                loadMovies(tagId)
            }, { }, { }, false)
        }
    }

    fun refreshState(callback: (Any?) -> Any?) {
        launch({
            requestState(callback, false)
        }, { callback.hashCode() }, { }, false, false)
    }

    /**
     * Works out where playback should start: an explicit seek wins, otherwise a play history
     * younger than seven days, otherwise the pending history time.
     */
    private suspend fun resolveSeekPosition(seek: Long, isReplay: Boolean): Long {
        var position = 0L
        // An explicit positive seek takes precedence over any stored history.
        if (seek > 0L) {
            position = seek
        }
        // A replay skips both the stored history and historyTime, so it starts at 0 unless an
        // explicit seek was passed.
        if (position <= 0L && !isReplay) {
            val episodeId = getEpisode()?.id?.toLong()
            if (episodeId != null) {
                // Without a signed-in user, history is looked up under uid 0.
                val uid = UserSession.getUser()?.uid ?: 0L
                val dao = AppDatabase.getInstance(DqApplication.app).playerHistoryDao()
                val entity = dao.query(uid, episodeId)
                Logger.d("uid:$uid eid:$episodeId playerHistoryEntity:${JSON.toJSONString(entity)}")
                if (entity != null) {
                    if (isWithinSevenDays(entity.updateTime)) {
                        // playTime is in seconds and playback resumes five seconds early, so 90 s
                        // gives 85000 ms. A playTime of 5 or less gives 0 or a negative value,
                        // which lets the historyTime fallback below still apply.
                        position = entity.playTime * 1000L - 5000L
                    } else {
                        // A history row older than seven days is deleted when it is read, so it is
                        // never used for this episode again.
                        dao.delete(entity)
                    }
                }
            }
            com.bytedance.sdk.openadsdk.core.a_2.v(
                StringBuilder("seek===start===").append(position).append("===historyTime==="),
                historyTime
            )
            if (position <= 0L && historyTime > 0L) {
                // historyTime is also in seconds with the same five second rewind. It is set to 0
                // afterwards so it seeds only one start.
                position = historyTime * 1000L - 5000L
                historyTime = 0L
            }
            com.bytedance.sdk.openadsdk.core.a_2.v(
                StringBuilder("seek===end===").append(position).append("===historyTime==="),
                historyTime
            )
        }
        Logger.d("isReplay:$isReplay seek:$position")
        return position
    }

    /**
     * Fills the player's url map with every resolution of the list; only the selected one carries the url.
     */
    private fun setUrlsMap(source: JZDataSource, videos: List<MovieResult.VideoBean>, url: String) {
        // selectedVideoIndex must be non-null and a valid index into videos, otherwise this
        // throws. It is used as currentUrlIndex on the map being built.
        source.currentUrlIndex = selectedVideoIndex!!
        val urls = LinkedHashMap<String, String>()
        for (video in videos) {
            // Videos without a description get no entry, and duplicate descriptions share one key.
            // The map then matches list positions only while every description is present and
            // distinct, which the suffixing in applyMovieDetail provides for duplicates.
            video.resolutionDescription?.let { urls[it] = "" }
            // Every video is left unselected here, and this method marks none of them as selected.
            video.selected = false
        }
        // Only the chosen resolution gets a real url, the other entries stay empty strings. A
        // chosen video with no description is keyed by the empty string.
        urls[videos[selectedVideoIndex!!].resolutionDescription ?: ""] = url
        source.urlsMap = urls
    }
}
