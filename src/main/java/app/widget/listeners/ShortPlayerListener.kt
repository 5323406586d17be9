/*
 * Connects Media3 player callbacks to a short-video list view and the activity that hosts it. Cues
 * go to the view's subtitle view. The first rendered frame sets the play icon, and errors are
 * reported once for each distinct message. The ready state starts playback once per preparation,
 * sets up the seek bar, may stop playback for locked or ad episodes, can reload the media with a
 * subtitle track, and reports film data once. The ended state moves on to the next episode or
 * opens the more-episodes page. State is shared through flags on the view (isPrepared, isPaused,
 * lastErrorInfo) and on the activity's view model (isReplay, selectPosition).
 */
package app.widget.listeners

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.f_2
import tracking.AnalyticsBundleBuilder
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.C
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import app.binding.ActivityShortPlayBinding
import cn.jzvd.JZUtils
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.ShortPlayBean
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.shortplay.ClearReplayFlagSuspend
import com.nornelix.daqiandy.ui.shortplay.EmptySuspendLambda2
import com.nornelix.daqiandy.ui.shortplay.openMoreEpisodesAfterDelayAlt
import com.nornelix.daqiandy.ui.shortplay.reportFilmDataAction
import com.nornelix.daqiandy.ui.shortplay.ShortPlayPlayerListener
import com.nornelix.daqiandy.ui.shortplay.ShortVideoPlayActivity
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView
import com.hugewaves.vidiwave.R
import app.dispatch.AppHelpers
import app.analytics.BundleParamsFunction
import java.util.Collections
import kotlinx.coroutines.launch
import app.logging2.AppHelper
import app.support2.AppUtils
import androidx.media3.common.Player

/**
 * Holds no state of its own; every flag it reads or writes lives on playerView or on the host
 * activity reached through playerView.playerHost.
 */
class ShortPlayerListener(
    val playerView: AliyunListPlayerShortView

) : Player.Listener {

    override fun onCues(cueGroup: CueGroup) {
        if (playerView.subtitleView != null) {
            playerView.subtitleView?.setCues(cueGroup.cues)
        }
    }

    /**
     * Marks the first frame as drawn and syncs the play button icon with the paused flag, then
     * resets the elapsed-time label to zero.
     */
    override fun onRenderedFirstFrame() {
        AppHelper.logInfoTagged("onRenderingStart")
        playerView.isFirstFrameRendered = true

        // The pause is posted to the content view's queue rather than run inline, so a view that
        // was paused before its first frame is paused again once the current callback has
        // finished.
        playerView.contentView?.post { if (playerView.isPaused) {
            playerView.pause()
        }
        }

        if (playerView.isPaused) {
            playerView.playButton.setImageResource(R.drawable.ic_short_play_start)
        } else {
            playerView.playButton.setImageResource(R.drawable.ic_short_play_pause)
        }
        playerView.currentTimeView.text = JZUtils.stringForTime(0)
    }

    override fun onPlayerError(errorInfo: PlaybackException) {
        AppHelper.logInfoTagged("errorInfo.getCode()====" + errorInfo.errorCode + " --- " + errorInfo.message)

        // The message combines the error code, message and cause, so two errors count as the same
        // only when all three match.
        val errorInfoStr = ("code:" + errorInfo.errorCode + "---msg:" + errorInfo.message + "---extra:"
                + errorInfo.cause)
        // Only a change of error string is logged, so repeated callbacks with identical details
        // send one analytics event, not one per callback.
        if (playerView.lastErrorInfo != errorInfoStr) {
            playerView.lastErrorInfo = errorInfoStr
            val param = AnalyticsBundleBuilder()
            param.put("error", errorInfoStr)
            LogEventManager.instance.logEvent("short_player_error", BundleParamsFunction(0, param.params))
        }

        val errorCode = errorInfo.errorCode
        // 2001 / 2002: network connection failed / timed out
        if (playerView.isNetworkConnected && errorCode != 2001 && errorCode != 2002) {
            // The host is cast to ShortPlayPlayerListener and given the current list position; any
            // other host type would throw a ClassCastException.
            val playListener = playerView.playerHost
            if (playListener != null) {
                //回调外层更新列表位置的方法
                (playListener as ShortPlayPlayerListener).handlePositionChanged(playerView.currentPosition)
            }
        } else {
            //无法恢复的错误
            AppUtils.showCenterToast(DqApplication.instance, playerView.context.getString(R.string.the_network_is_currently_unavailable))
        }
        // Runs on both branches, after the host callback or the toast.
        playerView.handlePlayError()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Width, height and rotation are stored before updateVideoSize, which takes only the view
        // and so must read them from these fields.
        playerView.videoWidth = videoSize.width
        playerView.videoHeight = videoSize.height
        playerView.videoRotation = videoSize.unappliedRotationDegrees
        AliyunListPlayerShortView.updateVideoSize(playerView)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        AppHelpers.logIntMessage(playbackState, "onPlaybackStateChanged==")
        // 3: ready
        if (playbackState == 3) {
            // A view that isPlayable rejects ignores the ready state entirely, including the
            // loading-state update.
            if (!AliyunListPlayerShortView.isPlayable(playerView)) {
                return
            }
            playerView.updateLoadingState()
            // Ready also fires again after buffering ends or after a seek; this guard lets only
            // the first ready state after a preparation reach the start logic.
            if (playerView.isPrepared) {
                return
            }
            // The flag is set before the paused or background check, so a view that is ready while
            // paused skips play, seek bar setup, subtitles and reporting for this preparation.
            playerView.isPrepared = true

            f_2.A(StringBuilder("onPrepared  mIsOnBackground="), playerView.isOnBackground)
            if (playerView.isPaused || playerView.isOnBackground) {
                return
            }
            val duration = playerView.player!!.duration
            playerView.totalTimeView.text = JZUtils.stringForTime(duration)
            playerView.player!!.play()

            val startListener = playerView.playerHost
            if (startListener != null) {
                (startListener as ShortPlayPlayerListener).handleResumeOrPause(true, false)
            }
            AppHelper.logInfoTagged("mExoPlayer====start===222")
            // Media3 durations are in milliseconds, so the seek bar works in milliseconds; for
            // example a 95000 ms episode gives a maximum of 95000, and progress starts at 0.
            val maxProgress = playerView.player!!.duration.toInt()
            playerView.seekBar.max = maxProgress
            playerView.seekBar.progress = 0

            val playListener = playerView.playerHost
            if (playListener != null) {
                val responseCode: Int = playerView.currentPosition
                val activity = (playListener as ShortPlayPlayerListener).activity
                // The lock check and the ad flag both act on the same list view, so either
                // condition stops playback, while the code below still runs.
                val vipEpisode = ShortVideoPlayActivity.checkEpisodeLocked(activity, responseCode)
                val mOpenMorePage = activity.adShown
                f_2.A(
                    StringBuilder("short===setOnPlayListener===play==mCurrentPosition==")
                        .append(responseCode).append("==vipEpisode=").append(vipEpisode).append("===openMorePage==="),
                    mOpenMorePage
                )
                // Playback stops when the episode is a VIP episode and the user has no valid membership, and
                // also whenever an ad is shown. The subtitle and report steps still run
                // afterwards.
                if (vipEpisode && AppHelpers.isMemberValid()) {
                    (activity.binding as ActivityShortPlayBinding).listPlayerView.stopPlay()
                }
                if (activity.adShown) {
                    (activity.binding as ActivityShortPlayBinding).listPlayerView.stopPlay()
                }

                // addTrackSubtitle
                val mEpisodeBean = activity.viewModel.movie?.episodes?.get(responseCode)
                mEpisodeBean?.let {
                    val subtitleViewModel = activity.viewModel
                    // the last subtitle marked as default wins, otherwise the first one
                    val subtitles = it.subtitles
                    var subtitle: MovieResult.Subtitle? = null
                    if (subtitles != null) {
                        // The loop does not break, so with subtitles [A default, B, C default] it
                        // picks C; with no default it falls back to A; an empty or null list
                        // leaves subtitle null and nothing is attached.
                        for (item in subtitles) {
                            if (item.isDefault == true) {
                                subtitle = item
                            }
                        }
                    }
                    if (subtitle == null) {
                        subtitle = subtitles?.firstOrNull()
                    }
                    if (subtitle != null && subtitle.url != null && subtitle.url!!.isNotEmpty()) {
                        val view = subtitleViewModel.dpPlayer
                        val url = subtitle.url
                        val playList = view.shortPlayList
                        AppHelper.logInfoTagged("subtitle====addSubtitleUrl====url==$url")
                        if (!url.isNullOrEmpty()) {
                            // skip when the current media item already carries this subtitle
                            val player = view.player
                            if (player != null) {
                                // Without a current item the duplicate check is skipped and the
                                // subtitle is always attached.
                                val currentItem: MediaItem? = player.currentMediaItem
                                // This check also stops a loop: the reload below clears
                                // isPrepared, so the next ready state runs this block again and
                                // returns here once the item already carries the URL.
                                val currentSubtitles = currentItem?.localConfiguration?.subtitleConfigurations
                                if (currentSubtitles != null && !currentSubtitles.isEmpty()) {
                                    val currentUri = currentSubtitles[0].uri
                                    if (currentUri != null && currentUri.toString() == url) {
                                        return@let
                                    }
                                }
                            }
                            if (view.player != null && playList != null) {
                                val index = view.currentPosition
                                // The index is checked against shortPlayList before it is used, so
                                // a list position with no entry leaves the media unchanged.
                                if (index >= 0 && index < playList.size) {
                                    val bean: ShortPlayBean? = playList[view.currentPosition]
                                    if (bean != null && !TextUtils.isEmpty(bean.playUrl)) {
                                        // The extension is taken after the last dot of the whole
                                        // URL, with any query string removed; for example
                                        // "x/sub.srt?t=1" gives "srt", and a URL with no dot gives
                                        // "".
                                        val lastIndexOf = url.lastIndexOf('.')
                                        var extension: String
                                        if (lastIndexOf > 0) {
                                            extension = url.substring(lastIndexOf + 1)
                                            val indexOf = extension.indexOf('?')
                                            if (indexOf > 0) {
                                                extension = extension.substring(0, indexOf)
                                            }
                                        } else {
                                            extension = ""
                                        }
                                        // Only an "srt" extension gives SubRip; "vtt", an empty
                                        // extension or anything else gives WebVTT.
                                        val mimeType = if (!"vtt".equals(extension, ignoreCase = true)
                                            && "srt".equals(extension, ignoreCase = true)
                                        ) "application/x-subrip" else "text/vtt"
                                        val subtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
                                            .setMimeType(mimeType)
                                            .setLanguage("en")
                                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                                            .build()
                                        val mediaItem = MediaItem.Builder()
                                            .setUri(Uri.parse(bean.playUrl))
                                            .setSubtitleConfigurations(listOf(subtitleConfiguration))
                                            .build()
                                        val mediaSource =
                                            DefaultMediaSourceFactory(AliyunListPlayerShortView.dataSourceFactory(view.context)).createMediaSource(mediaItem)
                                        // reload the episode with the subtitle track and resume where it was
                                        view.isPrepared = false
                                        val exo = view.player!!
                                        // The position is read before setMediaSource, which
                                        // replaces the playing media; seeking after prepare
                                        // returns playback to the same point.
                                        val position = exo.currentPosition
                                        exo.setMediaSource(mediaSource)
                                        exo.prepare()
                                        exo.seekTo(position)
                                        exo.play()
                                    }
                                }
                            }
                        }
                    }
                }

                val viewModel = activity.viewModel
                // Setting isReplay before launching means later ready states, such as the one
                // after a subtitle reload, skip the report while the flag stays true.
                if (!viewModel.isReplay) {
                    viewModel.isReplay = true
                    viewModel.launch(
                        { viewModel.reportFilmDataAction() },
                        ClearReplayFlagSuspend(viewModel),
                        EmptySuspendLambda2(),
                        false,
                        false
                    )
                }

            }
        } else if (playbackState == 2) {
            // 2: buffering
            if (AliyunListPlayerShortView.isPlayable(playerView)) {
                // Buffering only refreshes the loading indicator and, like the ready state, is
                // ignored for views that isPlayable rejects.
                playerView.updateLoadingState()
            }
        } else if (playbackState == 4) {
            // 4: ended
            val playListener = playerView.playerHost
            if (playListener != null) {
                AppHelper.logInfoTagged("onCompletion===")
                val activity = (playListener as ShortPlayPlayerListener).activity
                val episodes = activity.viewModel.movie?.episodes
                // A null or empty episode list ends the callback without any action.
                if (!episodes.isNullOrEmpty()) {
                    AppHelper.logInfoTagged(
                        "onCompletion===viewModel.selectPosition===" + activity.viewModel.selectPosition
                                + "===episodes.size==" + episodes.size
                    )
                    // At the last index nothing is incremented; for example with 10 episodes, a
                    // selectPosition of 9 opens the more-episodes page in the activity's lifecycle
                    // scope and returns.
                    if (activity.viewModel.selectPosition >= episodes.size - 1) {
                        activity.lifecycleScope.launch { activity.openMoreEpisodesAfterDelayAlt() }
                        return
                    }
                    // Otherwise, for example, 3 becomes 4, which is always below the episode count
                    // because the branch above returned at the last index.
                    activity.viewModel.selectPosition++
                    AppHelper.logInfoTagged(
                        "saveWatchHistory===viewModel.mSelectPosition===" + (activity.binding as ActivityShortPlayBinding).listPlayerView.currentPosition
                                + "===viewModel.selectPosition===" + activity.viewModel.selectPosition
                    )
                    // isAutoNext is set before selectEpisode so the selection is made with the
                    // auto-advance flag already true.
                    activity.viewModel.isAutoNext = true
                    // The view model, list scroll position and play position are all moved to the
                    // same new index, in this order.
                    activity.viewModel.selectEpisode(activity.viewModel.selectPosition)
                    (activity.binding as ActivityShortPlayBinding).listPlayerView.moveToPosition(activity.viewModel.selectPosition)
                    (activity.binding as ActivityShortPlayBinding).listPlayerView.setPlayPosition(activity.viewModel.selectPosition)
                    AppHelper.logInfoTagged("onCompletion===11111")
                    val position = activity.viewModel.selectPosition
                    val vipEpisode = ShortVideoPlayActivity.checkEpisodeLocked(activity, position)
                    val adsEpisodeList = activity.viewModel.adsEpisodeList
                    // The new position is within range, so the only null cases here come from a
                    // missing movie or episodes list.
                    val episodeId = activity.viewModel.movie?.episodes?.get(position)?.id
                    AppHelper.logInfoTagged(
                        "short===clickEpisode==vipEpisode==" + vipEpisode + "===viewModel.adsEpisodeList==" + adsEpisodeList
                                + "===episodes==" + episodeId
                    )
                    // The VIP dialog is shown for the next episode when it is a VIP episode and
                    // the user has no valid membership.
                    if (vipEpisode && AppHelpers.isMemberValid()) {
                        // The unlock dialog is shown after the list has already moved to the new
                        // episode.
                        activity.showUnlockDialog(position)
                    }
                }
            }
        }
    }
}
