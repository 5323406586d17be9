/*
 * Holds the state of a short-video player screen and loads the play address for each episode.
 * Choosing an episode (selectEpisode, or the selectPosition setter) updates selectedEpisode and
 * its LiveData and then launches playback. loadPlayInfo and loadNextEpisode pick a resolution with
 * chooseResolution and settle the audio and subtitle languages in fetchEpisodeVideo. They then
 * fetch the video with a VideoBody for logged-in users or with a parameter map for guests.
 * Successful responses are kept in responseCache and reused until their VideoBean reports expiry,
 * while a response can also trigger the version check in initSdk or a blacklist dialog instead of
 * a URL for the player. Other methods add the movie to the library or read its library state, gate
 * actions behind login, find a resume position in local history and run an ad countdown timer.
 */
package com.nornelix.daqiandy.ui.shortplay

import com.nornelix.daqiandy.bean.ShortPlayBean
import android.app.Activity
import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson2.JSON
import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.base.dialog.DelegatingObserver
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.member.VipManager
import com.nornelix.daqiandy.requestBody.LibraryAddBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.requestBody.VideoBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.filmdetail.FilmDetailViewModel
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.setting.SettingRequests
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.utils.SignatureUtils
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.hugewaves.vidiwave.R
import com.jeremyliao.liveeventbus.LiveEventBus
import app.store.UserSession
import app.analytics.EventTracker
import app.liveevent.FakeAppDialogEvent
import app.logging2.AppHelper
import app.login.LoginViewModel
import app.support2.AppUtils
import app.support2.LiveEventBus2
import app.tasks2.HashUtil
import androidx.media3.exoplayer.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * movie and dpPlayer are lateinit. currentEpisode and currentMovie check movie before reading it,
 * but loadPlayInfo, loadNextEpisode and the guest path of fetchEpisodeVideo read it directly, so
 * movie must be set before they run.
 */
class ShortPlayViewModel : BaseViewModel() {
    companion object {
        /** Read by the callbacks built for this class (RequestCodeCallback, DeviceClickListener, MainThreadExecutor) before they touch it. */
        const val clinitMarker = 0
        const val DEFAULT_INDEX = 0
    }

    val statusLive = MutableLiveData<Any>()

    /**
     * 当前电影 id
     */
    @JvmField
    var currentMovieId = 0L

    val positionCache = SparseArray<Any>()

    /**
     * 基础播放器
     */
    lateinit var dpPlayer: AliyunListPlayerShortView

    var pendingList: ArrayList<ShortPlayBean>? = null

    @JvmField
    var canPlay = true
    var adsState: AdsStateBean? = null

    /** Ids of the episodes a rewarded ad unlocked, in the order the rewards completed. */
    val adsEpisodeList = ArrayList<Long>()
    /**
     * Used for the first-access database lookups in fetchEpisodeVideo and fetchVideoResponse;
     * while it is null those lookups give null and no firstAccessTime is sent. loadPlayInfo and
     * loadNextEpisode also need it set to rerun initSdk.
     */
    var activity: ShortVideoPlayActivity? = null
    val lazyFirst: Lazy<Any?> = lazy(ClassProviderFactory(0))
    val lazySecond: Lazy<Any?> = lazy(ClassProviderFactory(1))
    val lazyThird: Lazy<Any?> = lazy(ClassProviderFactory(2))
    val filmDetailViewModel by lazy { FilmDetailViewModel() }
    val lazyFifth: Lazy<Any?> = lazy(ClassProviderFactory(4))
    val list: Lazy<Any?> = lazy(ClassProviderFactory(5))
    val lazySixth: Lazy<Any?> = lazy(ClassProviderFactory(6))
    /**
     * Starts as not in the library and not loading; postLibraryState replaces it.
     */
    val libraryState = MutableLiveData(LibraryState(false, false))
    val toastStrLive = MutableLiveData<Any>()

    /**
     * 电影的详细信息（主要用于获取播放地址信息）
     */
    lateinit var movie: MovieResult.MovieBean

    val episodeLive = MutableLiveData<Any>()

    /**
     * 选中的剧集的信息
     */
    var selectedEpisode = EpisodeSelectedData(-1, 0L, 0)

    /**
     * 选中的剧集的Live信息
     */
    val selectedEpisodeLive = MutableLiveData(selectedEpisode)

    /**
     * The selected episode's place in the list, as the player's completion step moves it on;
     * setting it selects that episode (flags and selectedEpisodeLive follow).
     */
    var selectPosition: Int
        get() = selectedEpisode.index
        set(value) = selectEpisode(value)

    val movieLive = MutableLiveData<Any>()

    /**
     * 当前播放的字幕语言
     */
    var subtitleLanguageId: Long? = null
    /**
     * audioLanguageId and subtitleLanguageId are chosen once by fetchEpisodeVideo while
     * audioLanguageId is null, then kept for every later episode; audioLanguageId decides which
     * track is marked selected.
     */
    var audioLanguageId: Long? = null
    /**
     * -1 means the chosen audio track has no separate video, so subtitles come from the episode's
     * own list; any other value makes fetchEpisodeVideo take subtitles from the track with this
     * language id.
     */
    var defaultLanguageId = -1L

    /**
     * Null until chooseResolution first runs. After that the same list position is reused for each
     * later episode, unless a replay by a user without valid VIP starts the search again.
     */
    var resolutionIndex: Int? = null

    /**
     * 为 true 时使用默认分辨率，否则使用移动网络分辨率
     */
    var isNetworkAvailable = true

    private val itemList = ArrayList<Any>()

    var retryCount = 0
    var isLoading: Boolean = false

    var retryTimes = -1

    /**
     * 当前选中的剧集
     */
    val currentEpisode: MovieResult.EpisodeBean?
        get() {
            //如果电影还没加载，这位空
            if (!this::movie.isInitialized) {
                return null
            }

            val episodeBeans = movie.episodes
            if (episodeBeans == null) {
                return null
            }
            val position = selectedEpisode.index
            return if (position in 0 until episodeBeans.size) {
                episodeBeans[position]
            } else null
        }

    /**
     * 电影已加载时返回电影，否则为空
     */
    val currentMovie: MovieResult.MovieBean?
        get() = if (this::movie.isInitialized) movie else null

    /**
     * 响应数据缓存
     */
    val responseCache = LinkedHashMap<String, ApiResult<*>>()
    var lastIndex = -1
    var isFirstLoad = true
    var isFirstPlay = true
    var isFirstAdShown = false

    var isReplay = false

    var isSeekPending = false
    var isAutoNext=false

    var isSubtitleSet = false
    var maxAdsState: AdsMaxStateBean? = null
    val extraProvider: Lazy<Any?> = lazy(ClassProviderFactory(7))


    var isVipPreTime = false
    /**
     * Created lazily by startAdTimer and dropped by cancelAdTimer, so a start after a cancel
     * builds a new timer.
     */
    private var viewTimer: TaskCountDownTimer? = null

    val toastCenterLive = MutableLiveData<Boolean>()

    /**
     * 是否已调用 initSdk
     */
    var isInitialized = false
    var isAdsEnabled=true
    var isVersionTooLow = false

    /** Set once a guest's anonymous-order query has started, so it runs once. */
    val hasInit = AtomicBoolean(false)

    val settingRequests by lazy { SettingRequests() }

    /** The newer version that initSdk's check offers. */
    val versionLive = MutableLiveData<VersionBean>()

    val hasLibraryLive = MutableLiveData<Any>()

    /**
     * 计算开始播放的进度（毫秒）：非重播且未指定进度时读取播放记录
     */
    internal suspend fun getSeekTime(time: Long, isReplay: Boolean): Long {
        // An explicit positive time always wins. Otherwise, and only when not replaying, the start
        // comes from the saved history of the current episode; a replay with no time starts at 0.
        var seekTime = 0L
        if (time > 0L) {
            seekTime = time
        }
        if (seekTime <= 0L && !isReplay) {
            val episodeId = currentEpisode?.id
            if (episodeId != null) {
                // Guests use uid 0, so their history rows are kept apart from those of any
                // logged-in account.
                val uid = UserSession.getCurrentUser()?.uid ?: 0L
                val dao = AppDatabase.getInstance(DqApplication.app).playerHistoryDao()
                val playerHistoryEntity = dao.query(uid, episodeId)
                AppHelper.logInfoTagged("uid:" + uid + " eid:" + episodeId + " playerHistoryEntity:" + JSON.toJSONString(playerHistoryEntity))
                if (playerHistoryEntity != null) {
                    val elapsed = System.currentTimeMillis() - playerHistoryEntity.updateTime
                    // 只使用 7 天内的播放记录，其余删除
                    if (elapsed > 0L && elapsed < 604800000L) {
                        // Steps back five seconds from the saved position: playTime 60 gives 55000
                        // ms. A playTime under 5 gives a negative value, e.g. 3 gives -2000.
                        seekTime = playerHistoryEntity.playTime * 1000L - 5000L
                    } else {
                        // Rows with a non-positive age (update time not in the past) or an age of
                        // 7 days or more are removed, and the seek stays 0.
                        dao.delete(playerHistoryEntity)
                    }
                }
            }
            AppHelper.logInfoTagged("seek===start===" + seekTime + "===historyTime===0")
            AppHelper.logInfoTagged("seek===end===" + seekTime + "===historyTime===0")
        }
        AppHelper.logInfoTagged("isReplay:" + isReplay + " seek:" + seekTime)
        return seekTime
    }

    /**
     * 加载播放地址
     */
    internal suspend fun loadPlayInfo(isReplay: Boolean) {
        // Returns quietly if the movie has no episodes or id, or if no episode is selected or the
        // selected one has no videos or id.
        val episodes = movie.episodes
        if (episodes.isNullOrEmpty() || movie.id == null) return
        val currentEpisode = currentEpisode ?: return
        val resolutions = currentEpisode.videos
        if (resolutions.isNullOrEmpty() || currentEpisode.id == null) return
        val resMap = mutableMapOf<String, String>()

        // Clears every selection flag and counts distinct non-null resolution descriptions. For
        // videos described "720P", "720P" and "1080P", the count passed on is 2.
        for (resolution in resolutions) {
            resolution.resolutionDescription?.let { resMap[it] = "" }
            resolution.isSelected = false
        }
        // 初始化分辨率索引resolutionIndex
        chooseResolution(currentEpisode, resMap.size, isReplay)

        // chooseResolution always leaves an index below the count, and the count never exceeds the
        // list size, so this read stays in range. If no video has a description, the count is 0,
        // the index becomes 0 and the next line returns.
        val videoResolution = resolutions[resolutionIndex!!]
        if (videoResolution.resolutionDescription == null) return

        // 标记选中
        videoResolution.isSelected = true

        // The next episode's id goes with the request only when one follows the current index.
        val nextEpisodeId = if (selectedEpisode.index + 1 < episodes.size) {
            movie.episodes?.get(selectedEpisode.index + 1)?.id
        } else {
            null
        }
        val result = fetchEpisodeVideo(
            movie.id!!,
            currentEpisode.id!!,
            videoResolution.resolution,
            nextEpisodeId
        )
        when (result) {
            is Success<*> -> {
                val data = result.data as VideoBean?
                isVersionTooLow=data?.versionTooLow==true
                f_2.v("1 state.data?.versionTooLow=",isVersionTooLow)
                // initSdk returns at once while isInitialized is true, so the flag is cleared
                // first to let the version check run again.
                if (isVersionTooLow){
                    isInitialized = false;
                    initSdk(activity?.baseContext!!)
                }else{
                    // A blacklisted response posts the dialog event with its download URL and
                    // gives the player no URL.
                    if (data?.inBlacklist==true) {
                        LiveEventBus
                            .get<Any>("fake_app_dialog")
                            .post(FakeAppDialogEvent(data?.downloadUrl))
                    }else{
                        // canPlay is cleared before the URL is handed over, and updateItemUrl is
                        // called on the main dispatcher.
                        canPlay = false
                        withContext(Dispatchers.Main) {
                            updateItemUrl(data?.videoUrl ?: "", this@ShortPlayViewModel, result, data?.nextMovieVideo)
                        }
                    }
                }
            }
            is ErrorResult -> {
                // The error message reaches the user through toastStr.
                val error = result.exception
                AppHelper.logPlain("player：ResState.===" + error)
                toastStr.postValue(error.msg)
            }
        }
    }

    /**
     * 预加载下一集数的数据
     */
    internal suspend fun loadNextEpisode(currentIndex: Int) {
        // Mirrors loadPlayInfo for the episode after currentIndex. It passes isReplay false to
        // chooseResolution, and the caller must pass an index that has a following episode, since
        // episodes[nextIndex] is read before any range check.
        val episodes = movie.episodes
        if (episodes.isNullOrEmpty() || movie.id == null) return
        val nextIndex = currentIndex + 1
        val nextEpisode = episodes[nextIndex]
        val resolutions = nextEpisode.videos
        if (resolutions.isNullOrEmpty() || nextEpisode.id == null) return
        val resMap = mutableMapOf<String, String>()

        for (resolution in resolutions) {
            resolution.resolutionDescription?.let { resMap[it] = "" }
            resolution.isSelected = false
        }
        // 初始化分辨率索引resolutionIndex
        chooseResolution(nextEpisode, resMap.size, false)

        val videoResolution = resolutions[resolutionIndex!!]
        if (videoResolution.resolutionDescription == null) return

        // 标记选中
        videoResolution.isSelected = true

        val nextMovieEpisodeId = if (nextIndex + 1 < episodes.size) {
            movie.episodes?.get(nextIndex + 1)?.id
        } else {
            null
        }
        val result = fetchEpisodeVideo(
            movie.id!!,
            nextEpisode.id!!,
            videoResolution.resolution,
            nextMovieEpisodeId
        )
        when (result) {
            is Success<*> -> {
                val data = result.data as VideoBean?
                isVersionTooLow=data?.versionTooLow==true
                f_2.v("2 state.data?.versionTooLow=",isVersionTooLow)
                if (isVersionTooLow){
                    isInitialized = false;
                    initSdk(activity?.baseContext!!)
                }else{
                    if (data?.inBlacklist==true) {
                        LiveEventBus
                            .get<Any>("fake_app_dialog")
                            .post(FakeAppDialogEvent(data?.downloadUrl))
                    }else{
                        canPlay = false
                        withContext(Dispatchers.Main) {
                            // The preloaded index goes in an IntRef alongside the URL, the
                            // response and the next movie's video.
                            PreloadEpisodeUrlCoroutine(data?.videoUrl ?: "", Ref.IntRef().apply { element = nextIndex }, result as ApiResult<VideoBean?>, data?.nextMovieVideo)
                        }
                    }
                }
            }
            is ErrorResult -> {
                val error = result.exception
                f_2.u("player：ResState.===", error)
                // On failure only isLoading is cleared; no toast is posted, unlike loadPlayInfo.
                isLoading = false
            }
        }
    }


    /**
     *  设置分辨率
     */

    fun chooseResolution(currentEpisode: MovieResult.EpisodeBean, size: Int, isReplay: Boolean) {
        // 首次播放分辨率设置
        if (resolutionIndex == null || isReplay && !VipManager.lazyHolder.value.isVipValid()) {
            // The search runs only when no index exists yet, or on a replay when VIP is not valid.
            // It takes the first video whose resolution equals playResolution on the default
            // network, or mobileTrafficPlayResolution otherwise; if none match, any earlier index
            // is kept.
            val resolutions = currentEpisode.videos ?: return
            for (i in resolutions.indices) {
                val resolution  = resolutions[i]
                AppHelper.logDebugXLog("netState===" + isNetworkAvailable)
                if (isNetworkAvailable) {
                    // 默认分辨率
                    if (resolution.resolution == currentEpisode.playResolution) {//默认播放分辨率
                        resolutionIndex = i
                        break
                    }
                } else {
                    //移动网络分辨率
                    if (resolution.resolution == currentEpisode.mobileTrafficPlayResolution) {//移动网络播放分辨率
                        resolutionIndex = i
                        break
                    }
                }
            }

            VipManager.isGuestBlocked()
        }

        // Clamps the result: null becomes 0, and an index at or beyond size becomes 0. With size 2
        // and a match at index 2, playback falls back to index 0.
        if (resolutionIndex == null) resolutionIndex = 0
        if (resolutionIndex!! >= size) resolutionIndex = 0
    }
    /**
     * 选中剧集，并在选集变化时更新选中信息，然后加载播放
     *
     * @param position    选中的位置
     * @param isCheckSame 是否检查选集是否重复
     *
     */
    fun selectEpisode(position: Int, isCheckSame: Boolean = false) {
        // The episode flags and selectedEpisode change only when the position differs or the
        // stored index is out of range. Playback is launched even when nothing changes or no movie
        // is loaded.
        var refresh = false
        var index = selectedEpisode.index

        currentMovie?.let {
            val episodes = it.episodes
            if (!episodes.isNullOrEmpty()) {
                if (position != selectedEpisode.index) {
                    // 设置选中状态
                    for (i in episodes.indices) {
                        episodes[i].isSelected = (i == position)
                    }
                    index = position
                    refresh = true
                }

                // 未找到选中的选集，默认选中第一集
                index =
                    if (index < 0 || index >= episodes.size) {
                        // An out-of-range index, such as the initial -1 or 15 in a list of 10,
                        // falls back to episode 0 and forces a refresh.
                        refresh = true
                        0
                    } else index
                val episode = episodes[index]

                // 只有换一个选集，才需要刷新选集状态
                if (refresh) {
                    // The new selection keeps the episode id, or 0 when the episode has none, and
                    // is posted so observers on any thread see it.
                    selectedEpisode =
                        EpisodeSelectedData(index, episode.id ?: 0L, 0)
                    selectedEpisodeLive.postValue(selectedEpisode)
                }
            }
        }

        // Always starts seekAndAdvanceEpisode with a zero start time and the caller's isCheckSame;
        // errors and completion go to empty handlers.
        launch(
            block = { seekAndAdvanceEpisode(0L, isCheckSame, false) },
            error = { EmptySuspendLambda2()() }
            , complete = { EmptySuspendLambda1()() },
            loading = false
        )
    }

    /**
     * 添加到片单中
     */
     fun addToLibrary(context: Context) {
        // 还未登录逻辑
        if (!isLogin()) {
            // A guest gets the login dialog and nothing is added; context must be an Activity
            // here.
            LoginViewModel.showLoginDialog(context as Activity, null)
            return
        }

        // The toast, the optimistic in-library state, the tracking event and the report all happen
        // before the request, so the UI already shows the movie as added while the request is in
        // flight.
        if (!this::movie.isInitialized) return
        toastCenterStr.postValue(context.getString(R.string.add_library_tip))
        postLibraryState(true, true)
         EventTracker.logDetailMainEvent(status = 2)

         DataPlatformManager.getInstance().reportMovieData(
             4,
             movie.countryIds,
             movie.movieType,
             movie.tagIds,
             movie.id?.toString()
         )

        // The body carries the current movie id and this app's package name.
        val currentApp = AppUtils.getPackageName(context)
        val body = LibraryAddBody(
            currentMovieId.toString(),
            currentApp
        )
        launch(
            block = { addLibraryAction(body) },
            error = { refreshStateAction(it) }
            , complete = {},
            loading = false
        )
    }
    /**
     * 更新片单状态
     */
    fun updateLibraryState(context: Context) {
        // Posts not-in-library with loading set before the request runs. Unlike addToLibrary,
        // there is no login check.
        val currentApp = AppUtils.getPackageName(context)
        val body = LibraryStateBody(currentMovieId.toString(), currentApp)
        postLibraryState(false, true)

        launch(
            block = { CancelLibraryStateSuspend(this@ShortPlayViewModel, body,context)() },
            error = { RefreshSuspend(this@ShortPlayViewModel)(it) }
            , complete = {},
            loading = false
        )
    }
     /**
      * Settles the audio track and subtitle language, marks the chosen track, then fetches through
      * fetchVideoResponse for logged-in users or builds a parameter map for guests. The tracks
      * come from currentEpisode, whichever episode id is passed.
      */
     suspend fun fetchEpisodeVideo(
        movieId: Long,
        episodeId: Long,
        resolution: Int?,
        nextMovieEpisodeId: Long? = null,
    ): ApiResult<*> {
        val episode = currentEpisode;
        var track:MovieResult.Track? = null
        if (episode != null) {
            // Audio falls back to the first track when none is marked default; defaultLanguageId
            // is set only when the chosen track has its own video.
            if (audioLanguageId == null) {
                if (episode.tracks != null) {
                    for (item in episode.tracks!!) {
                        if (item.isDefault == true){
                            audioLanguageId = item.languageId
                            if (item.existIndividualVideo == true){
                                defaultLanguageId = item.languageId ?: -1L
                            }
                            break
                        }
                    }
                    if (audioLanguageId == null && episode.tracks!!.isNotEmpty()){
                        audioLanguageId = episode.tracks!![0].languageId
                        if (episode.tracks!![0].existIndividualVideo == true) {
                            defaultLanguageId = episode.tracks!![0].languageId ?: -1L
                        }
                    }
                }

                if (subtitleLanguageId == null) {
                    if (defaultLanguageId != -1L){
                        episode.tracks?.forEach {
                            if (it.languageId == defaultLanguageId){
                                // forEach has no break, so the last default subtitle of the
                                // matching track wins; if none is default, its first subtitle is
                                // used.
                                it.subtitles?.forEach { subtitle ->
                                    if (subtitle.isDefault == true) {
                                        subtitleLanguageId = subtitle.languageId
                                    }
                                }
                                if (subtitleLanguageId == null){
                                    subtitleLanguageId = it.subtitles?.firstOrNull()?.languageId
                                }
                            }
                        }
                    }else{
                        if (episode.subtitles != null && episode.subtitles!!.isNotEmpty()) {
                            for (i in episode.subtitles!!.indices) {
                                if (episode.subtitles!![i].isDefault == true) {
                                    subtitleLanguageId = episode.subtitles!![i].languageId
                                    break
                                }
                            }
                            // 没有默认的选则第一个
                            if (subtitleLanguageId == null) {
                                subtitleLanguageId = episode.subtitles!![0].languageId
                            }
                        }
                    }
                }
            }
            // Exactly the tracks whose language equals audioLanguageId are marked selected; any
            // others are cleared.
            if (episode.tracks != null) {
                episode.tracks!!.forEach {
                    if (it.languageId == audioLanguageId){
                        it.isSelected = true
                        track = it
                    }else{
                        it.isSelected = false
                    }
                }
            }
        }

        // A language id is sent only when the selected track has a separate video; otherwise the
        // server gets none.
        val languageId = if (track?.existIndividualVideo == true) track?.languageId else null
        // refreshLoading is launched on the main dispatcher without waiting, and the request goes
        // on at once.
        if (isLogin()) {
            viewModelScope.launch(Dispatchers.Main) {
                refreshLoading()
            }
            return fetchVideoResponse(movieId, episodeId, resolution,languageId,nextMovieEpisodeId)

        } else {
            // The guest request is a flat string map holding the client type, ids, resolution,
            // optional language, privacy lock mode, rating and market channel.
            val params = f_2.m("clientType", "1")
            params["episodeId"] = episodeId.toString()
            params["movieId"] = movieId.toString()
            params["resolution"] = resolution.toString()

            languageId?.let {
                params["languageId"] = it.toString()
            }

            params["mode"] = User.getUserPrivacyLockStatus().toString()
            User.getUserPrivacyRating()?.let { f_2.q(it, params, "rating") }
            params["appMarket"] = AppUtils.getMarketChannel(DqApplication.app).toString()

            // Type 1 keeps guest maps apart in responseCache from the type-2 VideoBody keys of
            // logged-in requests.
            val cacheKey = 1
            val cache = getCachedResponse(cacheKey, params)
            if (cache != null) {
                if (cache is Success<*>) {
                    val data = cache.data as VideoBean?
                }
                return cache
            }
            nextMovieEpisodeId?.let {
                params["nextEpisodeId"] = it.toString()
            }
            // 添加首次看免费信息
            val vipFilmTimeEntity = activity?.let {
                // movieType 2 looks up one movie-wide first-access record; any other type looks up
                // a per-episode one.
                if (movie.movieType == 2) {
                    AppDatabase.getInstance(it).vipFilmTimeEntityDao().getVipFilmTimeEntity(movieId)
                } else {
                    AppDatabase.getInstance(it).vipFilmTimeEntityDao()
                        .getVipFilmEpisodeTimeEntity(movieId, episodeId)
                }
            }
            vipFilmTimeEntity?.let {
                params["firstAccessTime"] = it.firstAccessTime.toString()
            }

            var apkSign = ""
            // Colons are stripped from each SHA1 signature and the last one wins, e.g. "AB:CD:EF"
            // becomes "ABCDEF"; the key is omitted when there is no signature.
            SignatureUtils.getSignatures(DqApplication.app, "SHA1")?.forEach {
                apkSign = it.orEmpty().replace(":", "")
            }
            if (apkSign.isNotEmpty()) {
                params["apkSignKey" ] = apkSign
            }

            params["androidVersion" ] = AppUtils.getSystemVersion()
            return  filmDetailViewModel.getVideo2(params).apply {
                // 缓存响应数据
                cacheResponse(cacheKey, params, this)
            }

        }
    }
    /**
     * 从缓存中获取响应
     */
     fun getCachedResponse(type: Int, params: Any?): ApiResult<*>? {
        // The key hashes the request type together with the JSON of the parameters. Only a Success
        // with a non-null, unexpired VideoBean is returned; an expired one is removed, and
        // anything else yields null.
        val key = HashUtil.buildKey(type, JSON.toJSONString(params))
        val response = responseCache[key]
        if (response != null && response is Success<*>) {
            val data = response.data
            if (data != null) {
                if (!(data as VideoBean).isExpire()) {
                    return response
                } else {
                    responseCache.remove(key)
                }
            }
        }
        return null
    }
    /**
     * The logged-in path: it gathers the first-access record and app signature into a VideoBody
     * and serves a cached type-2 response when one is still valid. Otherwise it calls getVideo and
     * caches the result.
     */
    private suspend fun fetchVideoResponse(
        movieId: Long?,
        episodeId: Long,
        resolution: Int?,
        languageId: Long?,
        nextMovieEpisodeId: Long? = null
    ) :ApiResult<*>
    {
        // Without an activity or movie id there is no record, so firstAccessTime is null.
        val vipFilmTimeEntity = activity?.let {
            if (movieId != null) {
                if (movie.movieType == 2) {
                    AppDatabase.getInstance(it).vipFilmTimeEntityDao()
                        .getVipFilmTimeEntity(movieId)
                } else {
                    AppDatabase.getInstance(it).vipFilmTimeEntityDao()
                        .getVipFilmEpisodeTimeEntity(movieId, episodeId)
                }
            } else null
        }
        AppHelper.logInfoTagged("vipFilmTimeEntity====" + vipFilmTimeEntity?.firstAccessTime)

        var apkSign: String? = null
        SignatureUtils.getSignatures(DqApplication.app, "SHA1")?.forEach {
            apkSign = it.orEmpty().replace(":", "")
        }
        val videoBean = VideoBody(
            episodeId.toString(),
            movieId.toString(),
            languageId,
            resolution,
            mode = User.getUserPrivacyLockStatus(),
            firstAccessTime = vipFilmTimeEntity?.getRealFirstAccessTime(),
            nextEpisodeId = nextMovieEpisodeId,
            apkSignKey = apkSign,
            channel = f_2.D(DqApplication.Companion)
        )
        AppHelper.logPlain("player：videoBody =" + videoBean)
        // The cache is checked against the full VideoBody, so any field change, including
        // nextEpisodeId, misses it.
        val cacheKey = 2
        val cache = getCachedResponse(cacheKey, videoBean)
        if (cache != null) {
            if (cache is Success<*>) {
                val data = cache.data as VideoBean?
            }
            return cache
        }
        return filmDetailViewModel.getVideo(videoBean)
            .apply {
                cacheResponse(cacheKey, videoBean, this)
            }
    }

    /**
     * 需要登陆的操作
     *
     * @param activity      所在Activity
     * @param loginCallback 登陆回调
     */
    fun requireLogin(activity: FragmentActivity, loginCallback: () -> Unit) {
        //已经是登陆后状态运行
        if (isLogin()) {
            // A logged-in user runs the callback immediately and synchronously.
            loginCallback()
            return
        }

        // The request code comes from the current time as an Int, passed through
        // SharedHelpers.atLeast with 1. The same code goes to the lifecycle-bound observer and to
        // the dialog.
        val requestCode = SharedHelpers.atLeast(System.currentTimeMillis().toInt(), 1)

        // 观察登陆结果
        LiveEventBus2.with("login_success")
            .observe(activity) { RequestCodeCallback(requestCode, loginCallback, 11).invoke(it) }

        // 显示登陆的选择Dialog
        LoginViewModel.showLoginDialog(activity, requestCode)
    }
    //=== 获取片单的状态
    fun loadLibraryState(context: Context, check: Int, type: Boolean) {

        // One BooleanRef starting at true is shared by the block, error and complete steps, so a
        // value written in one is seen by the later ones; toasts are off for this request.
        val success = Ref.BooleanRef()

        success.element = true
        launch(
            block = {
                ReportActionCoroutine(check, context, this@ShortPlayViewModel, type, success)
            },
            error = { ResetSuccessCoroutine(it, success) },
            complete = {
                RetryUnsuccessfulCoroutine(
                    success,
                    context,
                    this@ShortPlayViewModel,
                    type,
                    check
                )
            },
            loading = false,
            toastAble = false
        )
    }

     /**
      * Updates this screen's state and broadcasts the movie id with its exists flag on
      * home_add_lib_state for other observers.
      */
     fun postLibraryState(exist: Boolean, loading: Boolean) {
        val state = LibraryState(exist, loading)
        libraryState.postValue(state)
        // 通知观察者
        LiveEventBus2.with("home_add_lib_state")
            .postValue(
                AddLibraryBean(
                    currentMovieId,
                    exist
                )
            )
    }

    /**
     * 缓存响应
     */
     fun cacheResponse(type: Int, params: Any?, response: ApiResult<*>) {
        // Only Success responses are stored, under the same key scheme as getCachedResponse. In
        // this class entries leave only when getCachedResponse finds them expired.
        if (response is Success<*>) {
            val key = HashUtil.buildKey(type, JSON.toJSONString(params))
            responseCache[key] = response
            val data = response.data as VideoBean?
        }
    }

    /**
     * Does nothing while isVipPreTime is set. Otherwise it reuses the existing timer, or builds
     * one with 5, and starts it on every call.
     */
    fun startAdTimer(){
        AppHelper.logInfoTagged("showViewTime====vipPreTime==" + isVipPreTime + "====1111")
        if (isVipPreTime) return
        AppHelper.logInfoTagged("showViewTime====showViewTime==" + isVipPreTime + "====" + (viewTimer == null) + "===3333")
        if (viewTimer == null) {
            viewTimer = TaskCountDownTimer(this,5)
        }
        viewTimer?.start()

    }
    //关闭定时器
    fun cancelAdTimer(){
        // Besides stopping the timer, this clears isVipPreTime and turns isAdsEnabled off.
        AppHelper.logInfoTagged("showViewTime====" + isVipPreTime + "====2222")
        viewTimer?.cancel()
        viewTimer = null
        isVipPreTime = false
        isAdsEnabled = false
    }
    val isInitLocked = AtomicBoolean(false)
    /**
     * 防重入：isInitialized 为 true 时直接返回
     */
    fun initSdk(context: Context) {
        // The flag is set before the asynchronous check starts, so calls made while it runs return
        // at once; the error path goes to ClearInitializedFlagSuspend.
        if (isInitialized) return
        isInitialized = true
        val appName = AppUtils.getVersionName(context)
        // Missing version name and channel reach the check as empty strings, as does a missing
        // signature.
        val appMetaData = AppUtils.getMetaDataString(context, "UMENG_CHANNEL")
        val appVersionCode = AppUtils.getVersionCode(context)
        var apkSign: String? = null
        SignatureUtils.getSignatures(DqApplication.app, "SHA1")?.forEach {
            apkSign = it.orEmpty().replace(":", "")
        }
        AppHelper.logInfoTagged("appName====${appName} appVersionCode===${appVersionCode} appMetaData===${appMetaData}")
        launch(
            block = {
                CheckVersionUpdateSuspend(
                    appMetaData ?: "",
                    context,
                    appName ?: "",
                    Ref.IntRef().apply { element = appVersionCode },
                    Ref.ObjectRef<String>().apply { element = apkSign ?: "" },
                    this@ShortPlayViewModel
                )()
            },
            error = { ClearInitializedFlagSuspend(this@ShortPlayViewModel)(it) },
            complete = { EmptySuspendLambda3()() },
            loading = false
        )
    }
    var isPaused = false

    /** Set while the screen shows its first view over the player; resume and pause leave playback alone then. */
    @JvmField
    var showViewFirst = false

    /** A guest's paused state follows the guest-mode setting again (GuestStateLoader). */
    fun refreshPlayState() {
        launch(
            { GuestStateLoader(this@ShortPlayViewModel)() },
            {},
            {},
            false,
            false,
        )
    }

}
