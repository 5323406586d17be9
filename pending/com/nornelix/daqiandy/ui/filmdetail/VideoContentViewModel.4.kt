package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.nornelix.base.ErrorResult
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.base.base.BaseViewModel
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.bean.DownloadFileBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.VideoBean
import com.nornelix.daqiandy.download.DownloadServiceLauncher
import com.nornelix.daqiandy.requestBody.DownloadBody
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.nornelix.daqiandy.room.AppDatabase
import com.nornelix.daqiandy.ui.channel.FunctionObserverAdapter
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.filmdetail.fragment.DownloadState
import com.hugewaves.vidiwave.R
import apierror.ApiException
import logging.logDebug
import logging.logPlain
import login.LoginHelper
import app.store.UserSession
import app.support2.LiveEventBus2
import support.getAppName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoContentViewModel : BaseViewModel() {

    var adsStateBean: AdsStateBean? = null

    var bannerBean: BannerBean? = null

    // 音轨语言ID
    var episodeId: Long? = null

    // 字幕语言ID
    var currentEpisodeId: Long? = null

    // 来源
    var pageSource: String? = null

    var movieId: Long = 0

    lateinit var movie: MovieResult.MovieBean

    lateinit var adsResult: Pair<*, *>

    val detailLive = MutableLiveData<DownloadFileBean>()

    val bufferLiveData = MutableLiveData<DownloadState>()

    val historyLiveData = MutableLiveData<Int>()

    /**
     * Picks the default audio track and subtitle language of the episode when none is selected yet.
     */
    fun selectDefaultTracks(episode: MovieResult.EpisodeBean) {
        // Only fills an empty choice, so a track the user already picked survives a later call
        // with another episode.
        if (episodeId == null) {
            episode.tracks?.let { tracks ->
                val defaultLang = tracks.firstOrNull { track ->
                    track.isDefault == true
                }
                if (defaultLang != null) {
                    episodeId = defaultLang.languageId
                    // selectedLanguageId changes only when the track has its own video stream, and
                    // becomes -1 when that track's languageId is null.
                    if (defaultLang.existIndividualVideo == true) {
                        selectedLanguageId = defaultLang.languageId ?: -1
                    }
                }

                // Falls back to the first track when no track is flagged default or the default
                // one has no languageId.
                if (episodeId == null && tracks.isNotEmpty()) {
                    episodeId = tracks[0].languageId
                    if (tracks[0].existIndividualVideo == true) {
                        selectedLanguageId = tracks[0].languageId ?: -1
                    }
                }
            }
        }

        if (currentEpisodeId == null) {
            // When a track with its own video is chosen, subtitles come from that track; otherwise
            // they come from the episode-level list.
            if (selectedLanguageId != -1L) {
                episode.tracks?.let { tracks ->
                    tracks.forEach { track ->
                        if (track.languageId != null && track.languageId == selectedLanguageId) {
                            // There is no break here, so if several subtitles are flagged default,
                            // the last one wins.
                            track.subtitles?.forEach { subLang ->
                                if (subLang.isDefault == true) {
                                    currentEpisodeId = subLang.languageId
                                }
                            }

                            // Uses the first subtitle when none is default; it stays null when the
                            // track has no subtitles.
                            if (currentEpisodeId == null) {
                                currentEpisodeId = track.subtitles?.firstOrNull()?.languageId
                            }
                        }
                    }
                }
            } else {
                episode.subtitles?.let { subtitles ->
                    if (subtitles.isNotEmpty()) {
                        for (i in subtitles.indices) {
                            // Unlike the per-track loop, this stops at the first default subtitle.
                            if (subtitles[i].isDefault == true) {
                                currentEpisodeId = subtitles[i].languageId
                                break
                            }
                        }

                        if (currentEpisodeId == null) {
                            currentEpisodeId = subtitles[0].languageId
                        }
                    }
                }
            }
        }
    }

    var selectedLanguageId: Long = 0

    var isResumed: Boolean? = null

    var hasAdsEnabled: Boolean = false
    var videoBean: VideoBean? = null

    fun exitFullscreen() {
        // While casting, this goes to fullscreen instead of restarting playback.
        if (player.isCastScreen()) {
            player.gotoFullscreen()
        } else {
            restartPlayback()
        }
    }

    var selectedVideoIndex: Int? = null
    var episodeNumber: Int ? = null

    fun setResolutionIndex(it: Int, restart: Boolean) {
            // Keeps the previous index before it is overwritten.
            episodeNumber = selectedVideoIndex

            selectedVideoIndex = it

            // An index at or past the number of player URLs wraps to 0; a missing urlsMap counts
            // as size 0, so the index becomes 0.
            if (selectedVideoIndex!! >= (player.jzDataSource?.urlsMap?.size ?: 0)) {
                selectedVideoIndex = 0
            }

            loadSelectedResolution(restart)
    }

    fun addToLibrary(context: Context) {
        val appName = context.getAppName()

        val movieId = this.movieId.toString()
        val libraryState = com.nornelix.daqiandy.requestBody.LibraryStateBody(
            movieId = movieId,
            appName = appName!!
        )
        // The library state is posted before the request starts.
        postAddLibraryState(false, true)

        launch(
            CancelLibraryCoroutine(this, libraryState, context, null),
            FilmDetailRefreshCoroutine(this, null),
            NoopCoroutine(1, null),
            false
        )
    }

    fun loadSelectedResolution(restart: Boolean) {
        val episode = currentEpisode() ?: return
        if (episode.id == null) return

        val videos = episode.videos
        if (videos.isNullOrEmpty()) return

        // Requires selectedVideoIndex to have been set, for example through setResolutionIndex.
        val videoIndex = selectedVideoIndex!!
        val selectedVideo = videos[videoIndex]

        // All flags are cleared first, so a video with no resolutionDescription returns with
        // nothing marked selected.
        for (video in videos) {
            video.selected = false
        }

        if (selectedVideo.resolutionDescription == null) return
        selectedVideo.selected = true

        launch(
            LoadVideoSourceTask(this, episode, selectedVideo, restart, videos, null),
            ResolutionSelectionCoroutine(this, videos, null),
            NoOpSuspendEight(1, null)
        )
    }

    suspend fun requestVideo(
        videoBean: MovieResult.VideoBean,
        episode: MovieResult.EpisodeBean,
        track: MovieResult.Track?
    ): ApiResult<VideoBean> {
        if (episode.id == null) {
            return ErrorResult(ApiException(401, "film episode id is null"))
        }

        // A languageId is sent only for a track with its own video; otherwise null is sent.
        val languageId = if (track != null) {
            if (track.existIndividualVideo == true) track.languageId else null
        } else {
            null
        }

        return requestVideoBody(
            movie.id,
            episode.id,
            videoBean.resolution,
            languageId,
            true
        )
    }

    fun observeLoginSuccess(context: FragmentActivity, callback: () -> Unit) {
        // The same value is handed to the login observer and posted to historyLiveData, so both
        // refer to one request.
        val historyState = com.bytedance.sdk.openadsdk.core.a_2.a(System.currentTimeMillis().toInt(), 1)

        LiveEventBus2.get<Int>("login_success").observe(
            context, FunctionObserverAdapter(RequestCodeCallback(historyState, callback, 2), 9)
        )
        historyLiveData.postValue(historyState)
    }

    suspend fun downloadEpisode(
        activity: VideoContentActivity,
        video: MovieResult.VideoBean,
        episode: MovieResult.EpisodeBean,
        imageView: FrameLayout,
        frameLayout: ImageView,
        imageView2: ImageView,
        selectedTrack: MovieResult.Track?
    ) {
        logDebug("track=====downloadEpisodes===$selectedTrack")
        if (!isLogin()) {
            getToastStr().setValue(activity.getString(R.string.download_login_tip))
            LoginHelper.showLoginDialog(activity, null)
            return
        }
        val currentUser = UserSession.getCurrentUser()!!
        val downloadRepository = downloadModel
        val existingEpisode = AppDatabase.getInstance(activity).filmEntityDao()
            .queryEpisode(currentUser.uid, episode.id.toString())
        // A record already stored for this user and episode decides whether a new download may
        // start.
        if (existingEpisode != null) {
            if (isFilmDownloaded(existingEpisode)) {
                // State 0 with a different resolution is posted to detailLive for the UI to
                // handle, and no download starts here.
                if (existingEpisode.state == 0 && existingEpisode.resolution != video.resolution) {
                    val downloadFileBean = DownloadFileBean(video, imageView, frameLayout, imageView2, existingEpisode, episode, selectedTrack)
                    detailLive.postValue(downloadFileBean)
                } else if (existingEpisode.state == 0) {
                    getToastStr().postValue(activity.getString(R.string.download_task_finish))
                } else {
                    getToastStr().postValue(activity.getString(R.string.download_task_exit))
                }
                return
            } else {
                // A stored record that isn't downloaded is deleted, and a fresh request follows.
                downloadRepository.deleteFilm2(activity, existingEpisode)
            }
        }

        val result = requestVideo(video, episode, selectedTrack)
        if (result is Success) {
            val videoBean = result.value
            if (videoBean != null) {
                val videoUrl = videoBean.videoUrl
                val isM3u8 = videoUrl != null && ls.n_2.N(videoUrl, "m3u8", false)
                // Copies the size of the response entry with the same resolution onto the chosen
                // video.
                videoBean.videos?.forEach { voddVideo ->
                    if (voddVideo.resolution == video.resolution) video.size = voddVideo.size
                }

                val filmEntity = buildDownloadEntity(
                    activity,
                    video,
                    episode,
                    currentUser,
                    hasAdsEnabled,
                    isM3u8,
                    selectedTrack,
                    videoBean.videoUrl
                )
                val context = AppContextHelper.getApp()
                val dao = AppDatabase.getInstance(context).filmEntityDao()
                // insert returns the row id, and the stored row is read back so the launcher gets
                // the saved record.
                val filmRecordId = dao.insert(filmEntity)
                val xmFilmRecord = dao.queryItem(filmRecordId)
                if (xmFilmRecord != null) {
                    // Start download task
                    DownloadServiceLauncher.startDownload(activity, videoUrl!!, xmFilmRecord, videoBean.subtitles)
                    bufferLiveData.postValue(DownloadState(true, true))
                }

                // The server is told about the download only when both ids are present, whether or
                // not the record was read back.
                if (movie.id != null && episode.id != null) {
                    val downloadBody = DownloadBody(
                        movie.id!!,
                        episode.id,
                        selectedTrack?.languageName,
                        video.resolution,
                        pageSource
                    )
                    apiService.requestDownload(downloadBody)
                }
            }
        } else {
            if (result is ErrorResult) {
                val msg = result.exception
                logPlain("loadProjectTree: ResState.===$msg")
                getToastStr().postValue(msg.msg)
            }
            // On failure, the view-state update and the times refresh below are skipped.
            return
        }

        // View changes run on the main thread.
        withContext(Dispatchers.Main, DownloadViewStateCoroutine(activity, imageView, frameLayout, imageView2, null))
        loadDownloadTimes(null)
        LiveEventBus2.get("download_start_and_remain_times").postValue(adsResult.i())
    }
}
