package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.base.bean.User
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.EpisodeSelectedData
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.requestBody.BuyFilmCharyOrderBody
import com.nornelix.daqiandy.requestBody.FilmAdUnLockBody
import com.nornelix.daqiandy.requestBody.SaveWatchHistoryBody
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.download.DownloadRepository
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import app.common.CoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import network.NetworkUtils
import app.dispatch.TitleDecoder
import util.AppUtils
import app.support2.DeviceInfo
import java.util.Timer
import java.util.UUID

class VideoContentViewModel : BaseViewModel() {

    val repository: FilmDetailRepository by lazy { FilmDetailRepository() }

    val downloadRepository: DownloadRepository by lazy { DownloadRepository() }

    var movieId: Long = 0

    //电影信息
    lateinit var movie: MovieResult.MovieBean

    //集数信息
    var episodeSelection = EpisodeSelectedData()

    var videoBean: VideoBean? = null

    lateinit var dpPlayer: DetailPlayer

    var isCasting: Boolean = false

    var isResumed: Boolean? = null

    var isPlayerStopped: Boolean = false

    var mainTimer: Timer? = null

    var mainTimerTask: WatchHistoryTimerTask? = null

    // Once set, the reward-ads countdown is no longer (re)started
    var rewardAdsTimeUp = false

    var rewardAdsTimer: RewardAdsCountDownTimer? = null

    /**
     * 记录之看总时长
     */
    var watchTime: Long = 0

    var watchTimeStart: Long = 0

    /**
     * 是否重复保存数据
     */
    var adPending = false

    var isDefaultSpeed = false

    var historyCheckTime: Long = 0

    // -1 means no episode change is pending; the selected episode's eid is used instead
    var changedEpisodeId: Long = -1L

    fun getDownloadFilmBean(
        context: Context,
        videoBean: MovieResult.VideoBean,
        user: User,
        isM3u8: Boolean,
        track: MovieResult.Track?,
        logMessageTag: String?
    ): FilmEntity {
        AppHelper.logInfoTagged("track=====getDownloadFilmBean===${track}")

        // The extension follows the stream type: m3u8 for HLS, mp4 otherwise.
        var filePath = "m3u8"
        if (!isM3u8) {
            filePath = "mp4"
        }

        // Throws if movieType is null or the film has no episodes. The first episode supplies
        // duration, eid and number.
        return FilmEntity(
            userId = user.uid,
            movieId = movie.id.toString(),
            movieType = movie.movieType!!,
            currentSize = 0L,
            totalSize = 0L,
            title = TitleDecoder.decode(movie.title),
            createdAt = movie.publishTime.toString(),
            state = 0,
            videoSize = videoBean.size,
            duration = movie.episodes?.get(0)?.duration!!,
            countries = movie.countries,
            tags = movie.tags,
            coverHorizontalImage = movie.coverHorizontalImage,
            coverVerticalImage = movie.coverVerticalImage,
            definition = videoBean.resolution,
            eid = movie.episodes!![0].id.toString(),
            number = movie.episodes!![0].number,
            uniqueId = UUID.randomUUID().toString(),
            videoPath = StringUtil.concat3(CoreUtils.md5Hex("${movie.title}-${movie.id}"), ".", filePath),
            videoDir = StringUtil.concat3(
                "${context.getExternalFilesDir("")?.absolutePath}/film/",
                CoreUtils.md5Hex("${movie.title}-${movie.id}"),
                "/"
            ),
            trackId = track?.languageId,
            trackName = track?.abbreviate,
            selectTrack = track?.isDefault,
            aloneVideo = track?.existIndividualVideo,
            trackLanguage = track?.languageName,
            coreType = logMessageTag,
            //是否先下载清晰度最高的
            mHighestDownload = true,
            serialNumber = movie.seasonNumber,
            memberLevel = movie.memberLevel
        )
    }

    fun onNextEpisodeClick() {
        changedEpisodeId = episodeSelection.eid
        StringUtil.logLong(changedEpisodeId, "resetWatchHistoryTime====click=next==333===changeEpId==")
        // 取消定时保存
        mainTimer?.also {
            it.cancel()
            mainTimer = null
        }
        mainTimerTask?.also {
            it.cancel()
            mainTimerTask = null
        }

        // Milliseconds to whole seconds, e.g. 95400 becomes 95.
        saveWatchHistory((dpPlayer.currentPositionWhenPlaying / 1000).toInt())
    }

    // Falls back to the first episode when no episode id is given
    suspend fun getBuyStatus(episodeId: Long?): Int? {
        // Sends null as the eid when there is no id and no episode.
        val eid = episodeId ?: movie.episodes?.getOrNull(0)?.id
        val body = BuyFilmCharyOrderBody(eid, movieId, 13)
        when (val result = vipRepository.buyFilmCharyOrder(body)) {
            is Success -> {
                val data = result.data
                if (data != null) {
                    return data.buyStatus
                }
            }
            is ErrorResult -> toastStr.postValue(result.exception.msg)
        }
        // Null means the request failed, and the error is toasted, or the response had no data.
        return null
    }

    fun startRewardAdsTimer() {
        AppHelper.logInfoTagged("rewardAdsTime====${rewardAdsTimeUp}====1111")
        if (rewardAdsTimeUp) {
            return
        }
        AppHelper.logInfoTagged("rewardAdsTime====${rewardAdsTimeUp}====${rewardAdsTimer == null}===3333")
        // An existing timer is restarted, not replaced, so there is at most one countdown.
        val timer = rewardAdsTimer
        if (timer != null) {
            timer.start()
            return
        }
        rewardAdsTimer = RewardAdsCountDownTimer(this).also { it.start() }
    }

    fun reportFilmDetailEnter() {
        // Without film details, only the id is reported.
        if (getMovieBean() == null) {
            DataPlatformManager.instance.reportDetailEnter(1, movieId.toString())
            return
        }
        DataPlatformManager.instance.reportDetailEnterWithInfo(
            1,
            getMovieBean()?.countryIds,
            getMovieBean()?.movieType,
            getMovieBean()?.tagIds,
            movieId.toString()
        )
    }

    fun saveAdUnlockRecord(movieId: Long?, episodeId: Long?, callback: (Any?) -> Unit) {
        // A null movieId does nothing and the callback is never called. A missing episode id is
        // sent as 0.
        if (movieId != null) {
            launch({
                callback(postAdUnlockRecord(movieId, episodeId ?: 0L))
            }, {
                toastStr.postValue(it.msg)
            }, {
            }, false)
        }
    }

    fun getCurrentEpisode(): MovieResult.EpisodeBean? {
        val bean = getMovieBean()
        if (bean != null) {
            val episodes = bean.episodes
            if (episodes != null) {
                val index = episodeSelection.index
                // The index is checked against the bounds, so an unselected index (negative) or a
                // stale one gives null.
                if (index >= 0 && index < episodes.size) {
                    return episodes[index]
                }
            }
        }
        return null
    }

    suspend fun postAdUnlockRecord(movieId: Long, episodeId: Long): Any? {
        val info = com.bytedance.sdk.openadsdk.core.a_2.i(DqApplication.Companion)
        val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
        val channel = AppUtils.getChannel(AppContextHelper.getApp())
        val body = FilmAdUnLockBody(movieId, episodeId, info, packageName, channel)
        return repository.postAdUnlockRecord(body)
    }

    // Episodes within the last lastEpisodeCount of a member film keep the film's level; earlier ones are free
    fun getEpisodeMemberLevel(bean: MovieResult.EpisodeBean): Int? {
        val episodeLevel = bean.memberLevel
        if (episodeLevel != null) {
            return episodeLevel
        }
        val memberLevel = movie.memberLevel
        if (memberLevel == 1 || memberLevel == 2) {
            val last = movie.lastEpisodeCount
            if (last != null && last != 0) {
                val list = movie.episodes ?: emptyList()
                val index = list.indexOfFirst { it.id == bean.id }
                // Uses the film's level for the last lastEpisodeCount episodes, e.g. 10 episodes
                // with a count of 3 keep it for indices 7 to 9 and give 0 for indices 0 to 6. An
                // episode not in the list (index -1) also keeps the film's level.
                if (index < 0 || index >= list.size - last) {
                    return memberLevel
                }
                return 0
            }
        }
        return memberLevel
    }

    fun loadTimeForLevel(level: Int?, callback: (Long) -> Unit) {
        // A null level answers 0 right away. A failed load never calls the callback.
        if (level == null) {
            callback(0L)
            return
        }
        launch({
            callback(repository.loadTimeForLevel(level))
        }, {
        }, {
        }, false, false)
    }

    fun checkAdUnlockRecord(movieId: Long?, episodeId: Long?, callback: (Any?) -> Unit) {
        // A null movieId skips the check and the callback.
        if (movieId != null) {
            launch({
                callback(getAdUnlockRecord(movieId, episodeId ?: 0L))
            }, {
            }, {
            }, false)
        }
    }

    fun downloadEpisode(context: Context, memberLevel: Int, isM3u8: Boolean) {
        // Starts true and turns false only on error. The last block passes the outcome to the
        // repository.
        var isSuccess = true
        launch({
            isSuccess = downloadRepository.downloadEpisode(context, memberLevel, isM3u8)
        }, {
            isSuccess = false
        }, {
            downloadRepository.onEpisodeDownloadFinished(context, memberLevel, isM3u8, isSuccess)
        }, false, false)
    }

    suspend fun getAdUnlockRecord(movieId: Long, episodeId: Long): Any? {
        val info = com.bytedance.sdk.openadsdk.core.a_2.i(DqApplication.Companion)
        val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
        val channel = AppUtils.getChannel(AppContextHelper.getApp())
        val body = FilmAdUnLockBody(movieId, episodeId, info, packageName, channel)
        return repository.getAdUnlockRecord(body)
    }

    fun saveWatchHistory(playerPosition: Int) {
        // Nothing is recorded while casting.
        if (isCasting) return
        // A negative position is treated as 0.
        val playerPositionCopy = if (playerPosition < 0) 0 else playerPosition

        AppHelper.logInfoTagged("saveToLocal===${videoBean?.isPreview}")

        // Local progress is kept only for non-preview videos at 5 seconds or more. A null
        // videoBean skips this step.
        if (videoBean?.isPreview == false && playerPositionCopy >= 5) {
            getCurrentEpisode()?.id?.let { episodeId ->
                launch({
                    repository.saveLocalWatchHistory(episodeId, playerPositionCopy)
                }, {
                }, {
                }, false)
            }
        }

        StringUtil.logLong(watchTime, "saveWatchHistory===")
        AppHelper.logInfoTagged("isPlayerStop===${isPlayerStopped}  isResumed====${isResumed} ")

        // Time counts only while resumed and an episode is selected. The span since watchTimeStart
        // is added to the running total.
        if (isResumed == true && episodeSelection.index >= 0 && !isCasting) {
            watchTime += System.currentTimeMillis() - watchTimeStart
            val time = watchTime / 1000
            // A zero start means no timing span is open, so the span is not restarted and nothing
            // is sent.
            if (watchTimeStart != 0L) {
                AppHelper.logInfoTagged("watchTimePause===444====time===${time}=watchTime==${watchTime}===watchTimeStart==${watchTimeStart}")
                watchTimeStart = System.currentTimeMillis()
                AppHelper.logInfoTagged("saveWatchHistory===${time}")
                AppHelper.logInfoTagged("dpPlayer.currentPositionWhenPlaying===${playerPositionCopy}")

                if (!isLogin()) {
                    androidx.media3.exoplayer.f_2.v("saveWatchFilmReport===11111==saveHistoryReportRequest==", adPending)

                    // adPending stops a second report being sent. Nothing here clears it, so one
                    // report is sent at most while it stays set.
                    if (adPending) {
                        AppHelper.logInfoTagged("saveWatchFilmReport===2222")
                        return
                    }
                    adPending = true

                    viewModelScope.launch { repository.saveWatchFilmReport(playerPositionCopy) }
                    return
                }

                // Logged-in uploads happen only while isDefaultSpeed is set. Clearing it means
                // each setting sends one upload.
                if (isDefaultSpeed) {
                    isDefaultSpeed = false
                    val footprintSource = if (NetworkUtils.isNetworkConnected(AppContextHelper.getApp())) 1 else 2
                    val packageName = AppUtils.getPackageName(AppContextHelper.getApp())
                    val marketChannel = AppUtils.getMarketChannel(AppContextHelper.getApp())
                    val countryCode = DeviceInfo.getCountryCode(AppContextHelper.getApp())
                    val deviceId = DeviceInfo.getDeviceId(AppContextHelper.getApp())
                    // After onNextEpisodeClick, changedEpisodeId holds the eid captured before the
                    // switch, so this history is saved against the episode being left.
                    val eid = if (changedEpisodeId <= -1L) episodeSelection.eid else changedEpisodeId
                    AppHelper.logInfoTagged("resetWatchHistoryTime====click=next==555===changeEpId==${changedEpisodeId}====eid===${eid}")
                    val resolution = getCurrentVideo()?.resolution ?: -1
                    val languageId = getSelectedTrack()?.languageId ?: -1L

                    val saveWatchHistoryBody = SaveWatchHistoryBody(
                        playerPositionCopy,
                        eid.toString(),
                        movie.id.toString(),
                        historyCheckTime,
                        footprintSource,
                        marketChannel,
                        countryCode,
                        deviceId,
                        packageName!!,
                        queueNumber = AppContextHelper.getApp().guid,
                        speakerId = languageId,
                        definition = resolution
                    )
                    // The check time is already in the body, so it is reset so the next upload
                    // does not reuse it.
                    historyCheckTime = 0

                    viewModelScope.launch(Dispatchers.IO) {
                        repository.saveWatchHistory(saveWatchHistoryBody)
                    }
                }
            }
        }
    }
}
