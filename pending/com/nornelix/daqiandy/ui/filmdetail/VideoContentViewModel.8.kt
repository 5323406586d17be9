package com.nornelix.daqiandy.ui.filmdetail

import androidx.lifecycle.MutableLiveData
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.LanguageBean
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AddLibraryBean
import com.nornelix.daqiandy.bean.LanguagePreference
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.FilmUnlockState1Body
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.room.PlayerHistoryDao
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.ui.filmdetail.fragment.LibraryState
import com.nornelix.daqiandy.ui.filmdetail.fragment.VipSubscribeSheet
import com.nornelix.daqiandy.ui.filmdetail.fragment.WatchAdsDialogFragment
import com.nornelix.daqiandy.ui.filmlibrary.LibraryRepository
import com.nornelix.daqiandy.utils.RegionUtils
import com.hugewaves.vidiwave.R
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import app.logging2.AppHelper
import login.LoginLauncher
import app.store.HttpPrefs
import app.store.UserSession
import app.support2.AppUtils
import app.support2.LiveEventBus2

class VideoContentViewModel : BaseViewModel() {
    val filmRepository by lazy { FilmRepository() }
    val lazyUserRepo by lazy { UserRepository() }
    val adUnlockService by lazy { AdUnlockService() }
    val dataPlatformModel by lazy { LibraryRepository() }

    // 减时解锁状态已获取时为 true
    var reduceTimeUnlocked: Boolean = false

    var isPreparing: Boolean = false

    var movieId = 0L

    var currentEpisodeIndex = 0

    lateinit var movie: MovieResult.MovieBean

    var pageSource: String? = null

    var historyTime = 0L

    var detailFragment: VipSubscribeSheet? = null

    var adsElapsedTime = 0L

    var episodeFragment: WatchAdsDialogFragment? = null

    var playDuration = 0L

    var enableDanmaku = false

    var lastUpdateTime = 0L

    var isCasting = false

    // 剧集类型且多于一集时为 true
    var hasAdsEnabled = false

    var videoBean: VideoBean? = null

    var isLoading: Boolean = false

    var episodeId: Long? = null

    var lastEpisodeId: Long? = null

    var currentLanguage: String? = null

    var selectedLanguageId: Long = 0

    val detailLiveData = MutableLiveData<Any>()

    var sourceInfo: Pair<*, *><*, *>? = null

    val favoriteLiveData = MutableLiveData<Any>()

    val videoPlayLiveData = MutableLiveData<Any>()

    val adLiveData = MutableLiveData<Any>()

    val bulletChatLiveData = MutableLiveData<Any>()

    val addLibraryLiveData = MutableLiveData<LibraryState>()

    val downloadLiveData = MutableLiveData<Any>()

    var selectedLanguageAbbreviate: String? = null

    val commentLiveData = MutableLiveData<Any>()

    val accountCheckLiveData = MutableLiveData<Any>()

    /**
     * 下载前重置剧集、视频和音轨的状态
     */
    fun initDownloadEpisodes(activity: VideoContentActivity, isSilent: Boolean) {
        // Download needs a login. The toast is set directly, so this must run on the main thread.
        if (!isLogin()) {
            toastStr.value = activity.getString(R.string.download_login_tip)
            LoginLauncher.start(activity, null)
            return
        }
        val episodes = getCurrentMovie()?.episodes
        if (episodes.isNullOrEmpty()) {
            // Silent calls end quietly when there is nothing to download.
            if (isSilent) return
            toastStr.postValue(activity.getString(R.string.download_empty))
            return
        }
        if (!isSilent) {
            // sourceInfo must be set before a non-silent download, or this throws.
            EventTracker.trackDownload(0, movie.id, !AppHelpers.isVipUser(), sourceInfo!!.i() as Int?)
        }
        // Every episode, video and track is reset to state 0 before the list is posted.
        for (episode in episodes) {
            episode.state = 0
            for (video in episode.videos.orEmpty()) {
                video.state = 0
            }
            for (track in episode.tracks.orEmpty()) {
                track.state = 0
            }
        }
        launch({
            downloadLiveData.postValue(episodes)
        }, { }, { })
    }

    fun getFilmReduceTimeState(callback: (Boolean) -> Unit) {
        // Only movieType 2 with memberLevel 1 can use the reduce-time unlock. All other films
        // report false.
        if (getCurrentMovie()?.movieType == 2 && getCurrentMovie()?.memberLevel == 1) {
            if (reduceTimeUnlocked) {
                AppHelper.logInfoTagged("getFilmReduceTimeState===2222")
                callback(true)
                return
            }
            launch({
                val unlocked = filmRepository.getFilmReduceTimeState(movieId)
                // Only a true result short-circuits later calls. A false result is requested again
                // next time, and an error reports false without changing the field.
                reduceTimeUnlocked = unlocked
                callback(unlocked)
            }, { callback(false) }, { }, false, false)
            return
        }
        AppHelper.logInfoTagged("getFilmReduceTimeState===1111")
        callback(false)
    }

    /**
     * 根据播放记录和系统语言设置默认的音轨和字幕
     */
    suspend fun applyDefaultLanguage(movie: MovieResult.MovieBean) {
        val languageBean: LanguageBean? = HttpPrefs.getLanguage()
        var sysTemLanguage = languageBean?.value
        val language: LanguagePreference? = ConfigKeys.getLanguagePreference()
        val list = RegionUtils.regionCodes
        // A stored language preference replaces the system language only while online, and only if
        // its abbreviate is non-empty and not "default".
        if (AppHelpers.isNetworkConnected(DqApplication) && language != null) {
            val abbreviate = language.abbreviate
            if (!abbreviate.isNullOrEmpty() && language.abbreviate != "default") {
                AppHelper.logInfoTagged("language===languagePreference=" + sysTemLanguage + "===" + language.abbreviate)
                sysTemLanguage = language.abbreviate
            }
        }
        val episodes = movie.episodes ?: return

        for (episode in episodes) {
            var languageCheck = false
            var subtitleLanguageDefault = false
            var isIndividualVideo = false
            var historyLanguageFound = false
            val dao: PlayerHistoryDao = AppDatabase.getInstance(AppContextHelper.getApp()).playerHistoryDao()
            val user: User? = UserSession.getCurrentUser()
            // When logged out the lookup uses uid 0, and an episode without an id uses 0.
            val entity: PlayerHistoryEntity? = dao.query(user?.uid ?: 0L, episode.id ?: 0L)

            // 先按本地播放记录中的语言匹配音轨
            if (entity != null) {
                for (tracks in episode.tracks.orEmpty()) {
                    val languageId = tracks.languageId
                    if (languageId != null && entity.languageId == languageId) {
                        AppHelper.logInfoTagged(
                            "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + tracks.abbreviate
                        )
                        languageCheck = true
                        if (tracks.existIndividualVideo == true) {
                            isIndividualVideo = true
                            // selectedLanguageId is one field shared by all episodes, so the last
                            // matching episode decides its value.
                            selectedLanguageId = languageId
                            historyLanguageFound = true
                        }
                    }
                }
            }
            // 没有记录时按系统语言匹配音轨
            if (!historyLanguageFound) {
                for (itemTrack in episode.tracks.orEmpty()) {
                    if (sysTemLanguage != null && ls.n_2.N(sysTemLanguage, itemTrack.abbreviate ?: "", false)) {
                        AppHelper.logInfoTagged(
                            "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + itemTrack.abbreviate
                        )
                        languageCheck = true
                        if (itemTrack.existIndividualVideo == true) {
                            isIndividualVideo = true
                            // A matching track without a languageId stores -1.
                            selectedLanguageId = itemTrack.languageId ?: -1L
                        }
                    }
                }
            }
            // Even after a history match, the default and selected flags follow the system
            // language, not the history language.
            if (languageCheck) {
                for (track in episode.tracks.orEmpty()) {
                    track.isDefault =
                        sysTemLanguage != null && ls.n_2.N(sysTemLanguage, track.abbreviate ?: "", false)
                    track.isSelected =
                        sysTemLanguage != null && ls.n_2.N(sysTemLanguage, track.abbreviate ?: "", false)
                    AppHelper.logInfoTagged("language===end==tracks===" + track.abbreviate + "==" + track.isDefault)
                }
            }
            // Track subtitles are only touched when some track with its own video matched.
            if (isIndividualVideo) {
                for (itemTrack in episode.tracks.orEmpty()) {
                    var subtitleMatched = false
                    for (subtitle in itemTrack.subtitles.orEmpty()) {
                        if (sysTemLanguage != null && ls.n_2.N(sysTemLanguage, subtitle.abbreviate ?: "", false)) {
                            AppHelper.logInfoTagged(
                                "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + subtitle.abbreviate
                            )
                            subtitleMatched = true
                        }
                    }
                    // Flags are rewritten only if at least one subtitle matched, so without a
                    // match the existing flags stay.
                    if (subtitleMatched) {
                        for (subtitle in itemTrack.subtitles.orEmpty()) {
                            subtitle.isDefault =
                                sysTemLanguage != null && ls.n_2.N(sysTemLanguage, subtitle.abbreviate ?: "", false)
                            subtitle.isSelected =
                                sysTemLanguage != null && ls.n_2.N(sysTemLanguage, subtitle.abbreviate ?: "", false)
                            AppHelper.logInfoTagged(
                                "language===end==subtitles===" + subtitle.abbreviate + "==" + subtitle.isDefault
                            )
                        }
                    }
                }
            }

            for (subtitle in episode.subtitles.orEmpty()) {
                if (sysTemLanguage != null && ls.n_2.N(sysTemLanguage, subtitle.abbreviate ?: "", false)) {
                    AppHelper.logInfoTagged(
                        "language===sysTemLanguage?.language=" + sysTemLanguage + "===tracks.abbreviate===" + subtitle.abbreviate
                    )
                    subtitleLanguageDefault = true
                }
            }
            androidx.media3.exoplayer.f_2.v("language===subtitleLanguageDefault=", subtitleLanguageDefault)

            // As above, episode subtitles keep their flags when none matches the language.
            if (subtitleLanguageDefault) {
                for (subtitle in episode.subtitles.orEmpty()) {
                    subtitle.isDefault =
                        sysTemLanguage != null && ls.n_2.N(sysTemLanguage, subtitle.abbreviate ?: "", false)
                    subtitle.isSelected =
                        sysTemLanguage != null && ls.n_2.N(sysTemLanguage, subtitle.abbreviate ?: "", false)
                    AppHelper.logInfoTagged(
                        "language===end==subtitles===" + subtitle.abbreviate + "==" + subtitle.isDefault + "===" + subtitle.isSelected
                    )
                }
            }
        }
    }

    /**
     * 解锁单集
     */
    fun unlockFilm(episodesId: Long?, callback: () -> Unit) {
        // When logged out the callback is never called.
        if (!isLogin()) return
        launch({
            requestUnlockState(episodesId)
            // The callback runs only if the unlock request returns without throwing.
            callback()
        }, { }, { })
    }

    fun updateHasMultipleEpisodes() {
        val episodes = movie.episodes ?: return
        // Leaves hasAdsEnabled as it was when the movie has no episode list.
        hasAdsEnabled = movie.movieType == 2 && episodes.size > 1
    }

    /**
     * 请求单集的解锁状态
     */
    suspend fun requestUnlockState(episodesId: Long?) = dataPlatformModel.getUnlockState(
        FilmUnlockState1Body(
            movieId,
            episodesId,
            com.bytedance.sdk.openadsdk.core.a_2.A(DqApplication),
            AppUtils.getUmengChannel(AppContextHelper.getApp())
        )
    )

    fun updateLibraryState(isAdded: Boolean, needToast: Boolean) {
        val state = LibraryState(isAdded, needToast)
        addLibraryLiveData.postValue(state)
        // The new state is also posted on the bus with the movie id, so other screens can update
        // their library state.
        LiveEventBus2.get("home_add_lib_state").postValue(AddLibraryBean(movieId, isAdded))
    }

    fun loadVideoPlayback(movieId: Long, videoContentActivity: VideoContentActivity) {
        // When logged out only preview play info is loaded, and only while isPreparing is set.
        if (!isLogin()) {
            if (!isPreparing) return
            launch({
                videoPlayLiveData.postValue(filmRepository.getPreviewPlayInfo(episodeId))
            }, { }, { }, false, false)
            return
        }
        launch({
            val result = filmRepository.getVideoPlayInfo(movieId, episodeId)
            // The result is dropped if the activity is already finishing.
            if (!videoContentActivity.isFinishing) videoPlayLiveData.postValue(result)
        }, { }, {
            isLoading = false
        }, false)
    }

    fun onBufferProgress(adsElapsedTime: Int, duration: Int, adsIsReady: Boolean) {

        // Preview videos and ads that aren't ready never trigger the recommend view.
        if (videoBean?.isPreview == true) return
        if (adsIsReady.not()) return
        val percentage = adsElapsedTime
        // Share of the rest still to play, computed in integer math. At 95 elapsed and a duration
        // of 1800 this gives 5 * 1800 / 100 = 90.
        val remainingDuration = (100 - adsElapsedTime) * duration / 100

        AppHelpers.logIntMessage(adsElapsedTime, "setBufferProgress=====222===")

        // Shows the recommend view only near the end (95 or more elapsed) and only when the rest
        // is still 60 or more in the unit of duration, so short items never get it.
        if (percentage >= 95 && remainingDuration >= 60) {
            getPlayer().showRecommendView()
        }
    }

}
