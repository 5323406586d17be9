package com.nornelix.daqiandy.ui.filmdetail

import account.UserManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import bus.LiveDataBus
import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.GroupSpecialConfigBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.devicefeature.PhoneDataFeatureManager
import com.nornelix.daqiandy.download.DownloadService
import com.nornelix.daqiandy.requestBody.DownloadBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadButtonState
import com.nornelix.daqiandy.utils.CountDownTimerUtils
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import com.hugewaves.vidiwave.R
import apierror.ApiException
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import logging.LogUtil
import login.LoginHelper
import app.support2.AppUtils

class VideoContentViewModel : BaseViewModel() {

    var isPlayCompleted = false
    var detailDelegate: FilmDetailDelegate? = null
    var adsState: AdsStateBean? = null
    var groupSpecialConfig: GroupSpecialConfigBean? = null
    var episodePosition = 0
    lateinit var movie: MovieResult.MovieBean
    var isMovie = false
    var playStartTime = 0L
    var playDuration = 0L
    var movieLookingTime = 0L
    var movieLookingStartTime = 0L
    var isDownloadClicked = false
    var isInitialized = false
    var historyEpisodeIndex: Int? = null
    var currentVideoBean: VideoBean? = null
    var playJob: Job? = null
    var player: DetailPlayer? = null
    var isLandscape = false
    var defaultResolution: Int? = null
    var pageSource: String? = null
    var isFromHistory = false
    val movieLiveData = MutableLiveData<Any>()
    private val repositoryLazy: Lazy<*>
    private val downloadRepositoryLazy: Lazy<*>
    private val commentRepositoryLazy: Lazy<*>
    private val adRepositoryLazy: Lazy<*>
    private val userRepositoryLazy: Lazy<*>
    private val configRepositoryLazy: Lazy<*>
    var episodeSelectedData: EpisodeSelectedData
    val episodeLiveData = MutableLiveData<Any>()
    val videoLiveData = MutableLiveData<Any>()
    val resolutionLiveData = MutableLiveData<Any>()
    var downloadTimes: Pair
    val collectLiveData = MutableLiveData<Any>()
    val playStateLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    val adsLiveData = MutableLiveData<Any>()
    var isPlayerStopped = false
    val downloadFileLiveData = MutableLiveData<DownloadFileBean>()
    var isCurrentResolution = false
    var isResolutionChanged = false
    val titbitLiveData = MutableLiveData<Any>()
    var retryCount = 0
    var adCount = 0
    val shareLiveData = MutableLiveData<Any>()
    val downloadStateLiveData = MutableLiveData<DownloadButtonState>()
    val commentLiveData = MutableLiveData<Any>()

    /**
     * Runs [action] right away when logged in, otherwise opens the login page and
     * runs it once the matching login success event arrives.
     */
    fun checkLoginAndRun(context: FragmentActivity, action: () -> Unit) {
        if (isLogin()) {
            action.invoke()
            return
        }
        // The code is derived from the current time so that a login success event from some other
        // login flow does not run this action.
        val requestCode = com.bytedance.sdk.openadsdk.core.a_2.a(System.currentTimeMillis().toInt(), 1)
        // Registered before login starts so the event is not missed. It is tied to the activity's
        // lifecycle, and only the event carrying this call's code runs the action.
        LiveDataBus.instance.with("login_success").observe(context) {
            if (it == requestCode) action.invoke()
        }
        LoginHelper.startLogin(context, requestCode)
    }

    suspend fun requestDownloadVideo(bean: MovieResult.VideoBean, track: MovieResult.Track?): ApiResult<VideoBean> {
        // Only the first episode is used. An empty or null episode list throws here, and a null id
        // becomes an error result.
        val episodeId = movie.episodes!![0].id
            ?: return ErrorResult(ApiException(401, "film episode id is null"))
        // A language id is sent only when the track has its own video. Otherwise the default audio
        // is requested.
        val languageId = if (track?.existIndividualVideo == true) track.languageId else null
        return requestVideoUrl(movie.id, episodeId, bean.resolution, languageId, true)
    }

    suspend fun downloadFilm(
        activity: VideoContentActivity,
        bean: MovieResult.VideoBean,
        layout: FrameLayout,
        view: ImageView,
        view1: ImageView,
        track: MovieResult.Track?
    ) {
        AppUtils.logDebug("track=====downloadFilm===$track")
        if (!isLogin()) {
            toastStr.value = activity.getString(R.string.download_login_tip)
            LoginHelper.startLogin(activity, null)
            return
        }
        val user = UserManager.getUser() ?: return
        val entity = downloadRepository.queryFilm(activity, user.uid, movie.id.toString())
        if (entity != null) {
            if (isFilmFileExists(entity)) {
                // Same film already downloaded in another resolution: let the page ask what to do
                if (entity.state == 0 && entity.resolution != bean.resolution) {
                    downloadFileLiveData.postValue(DownloadFileBean(bean, layout, view, view1, entity, track = track))
                    return
                }
                // State 0 with the same resolution reports the download as finished. Any other
                // state reports an existing task.
                if (entity.state == 0) {
                    toastStr.postValue(activity.getString(R.string.download_task_finish))
                    return
                }
                toastStr.postValue(activity.getString(R.string.download_task_exit))
                return
            }
            // A record whose file is gone is removed so a fresh one can be inserted below.
            downloadRepository.deleteFilm(activity, entity)
        }

        val result = requestDownloadVideo(bean, track)
        // A result that is neither success nor error ends the download silently.
        if (result !is Success) {
            if (result is ErrorResult) {
                val exception = result.exception
                AppUtils.logError("loadProjectTree: ResState.===$exception")
                toastStr.postValue(exception.errorMessage())
            }
            return
        }
        val videoBean = result.data
        if (videoBean != null) {
            val videoUrl = videoBean.videoUrl
            val filmEntity = createFilmEntity(
                activity, bean, user,
                videoUrl != null && ls.n_2.N(videoUrl, "m3u8", false), track, videoBean.videoUrl
            )
            val dao = AppDatabase.getInstance(DqApplication.getContext()).filmEntityDao()
            // Reading the row back by its generated id gives the service the stored entity rather
            // than the unsaved one.
            val id = dao.insert(filmEntity)
            val savedEntity = dao.queryItem(id)
            if (savedEntity != null) {
                DownloadService.startDownload(activity, videoBean.videoUrl!!, savedEntity, videoBean.subtitles)
                downloadStateLiveData.postValue(DownloadButtonState(true, true))
            }
            // The report needs both ids, so it is skipped when either is missing.
            if (movie.id != null && movie.episodes != null && movie.episodes!![0].id != null) {
                val movieId: Long = movie.id!!
                val episodeId: Long = movie.episodes!![0].id!!
                val body = DownloadBody(movieId, episodeId, track?.languageName, bean.resolution, pageSource)
                detailRepository.reportDownload(body)
            }
        }
        // This suspend function may run off the main thread, and the animation touches views.
        withContext(Dispatchers.Main) {
            activity.startDownloadAnimation(layout, view, view1)
        }
        requestDownloadTimes(null)
        LiveDataBus.instance.with("download_start_and_remain_times").postValue(downloadTimes.i())
    }

    fun playNextEpisode(): Boolean {
        if (!hasNextEpisode()) {
            return false
        }
        // The countdown for the finished episode is stopped first so it cannot fire after the
        // switch.
        CountDownTimerUtils.timer?.cancel()
        CountDownTimerUtils.timer = null
        CountDownTimerUtils.countDownState.value = false
        resetProgress()
        requirePlayer().restResolutionIndex()
        isPlayCompleted = false
        resetPlayerState()
        // hasNextEpisode above guarantees this index exists.
        playEpisode(episodeSelectedData.index + 1)
        return true
    }

    fun onChangeVideo(list: List<MovieResult.VideoBean>) {
        // Reset on every call. It becomes true when any selected entry's resolution matches one of
        // the current video's resolutions.
        isCurrentResolution = false
        for (bean in list) {
            if (bean.isSelected == true) {
                val videos = currentVideoBean?.videos
                if (videos != null) {
                    for (video in videos) {
                        if (video.resolution == bean.resolution) {
                            isCurrentResolution = true
                            LogUtil.debug("onChangeVideo===isCurrentResolution=", bean.resolutionDescription)
                        }
                    }
                }
            }
        }
        androidx.media3.exoplayer.f_2.v("onChangeVideo===isCurrentResolution=", isCurrentResolution)
    }

    fun playTitbit(position: Long, isAuto: Boolean) {
        // A local copy lets the coroutine keep the movie as it was at call time. Only the first
        // titbit is played.
        val movie = movie
        val titbits = movie.titbits
        if (titbits != null && titbits.isNotEmpty()) {
            val titbit = titbits[0]
            launch({
                loadTitbitVideo(titbit, movie, isAuto, position)
            }, { }, { }, false, false)
        }
    }

    fun setPlayerStopState(isStop: Boolean) {
        isPlayerStopped = isStop
        androidx.media3.exoplayer.f_2.v("playerStopState===", isStop)
        if (isStop) {
            // Accumulate the time played since the last start
            playDuration = System.currentTimeMillis() - playStartTime + playDuration
            playStartTime = System.currentTimeMillis()
            // A zero start time means viewing never started. Subtracting it would add the whole
            // epoch time to the total.
            if (isMovie && movieLookingStartTime != 0L) {
                movieLookingTime = System.currentTimeMillis() - movieLookingStartTime + movieLookingTime
                AppUtils.logTag("PhoneDataFeatureManager", "playerStopState -=- saveMovieLookingTimes")
                val featureManager = PhoneDataFeatureManager.getInstance()
                AppUtils.putLong(featureManager.storage.prefs, "movie_looking_times", movieLookingTime)
                // Integer division turns milliseconds into whole seconds. For example, 299000 ms
                // gives 299 and triggers, but 298999 ms gives 298 and does not.
                if (movieLookingTime / 1000 >= 299L) {
                    PhoneDataFeatureManager.getInstance().triggerFeature(20)
                }
            }
            movieLookingStartTime = System.currentTimeMillis()
        } else {
            playStartTime = System.currentTimeMillis()
            movieLookingStartTime = System.currentTimeMillis()
        }
        updatePlayState(isStop)
    }

    fun requestDetailData() {
        launch({
            loadDetailData()
        }, { }, { }, false, false)
    }
}
