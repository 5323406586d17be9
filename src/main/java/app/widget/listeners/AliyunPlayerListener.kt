/*
 * Bridges media3 player events to an AliyunListPlayerView. Buffering and ready states swap the
 * loading indicator and the video surface. The first ready state after preparation starts
 * playback, sizes the progress bar and reports one exposure of the current video through the
 * hosting ShortVideoFragment's view model. Errors are logged once per distinct message, then shown
 * as a network toast or as an error on the current row, and the player is reset. Subtitle cues and
 * the first rendered frame are passed on to the view.
 */
package app.widget.listeners

import android.view.View
import androidx.media3.exoplayer.f_2
import app.analytics.BundleParamsFunction
import app.dispatch.AppHelpers
import tracking.AnalyticsBundleBuilder
import app.logging2.AppHelper
import app.support2.AppUtils
import app.tasks.TaskRunnable
import androidx.fragment.app.FragmentManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.text.CueGroup
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.shortvideo.DeviceExposureLambda
import com.nornelix.daqiandy.ui.shortvideo.EmptyLambdaOne
import com.nornelix.daqiandy.ui.shortvideo.EmptyLambdaTwo
import com.nornelix.daqiandy.ui.shortvideo.NoOpSuspendLambda
import com.nornelix.daqiandy.ui.shortvideo.ShortVideoFragment
import com.nornelix.daqiandy.ui.shortvideo.ignoreApiException
import com.nornelix.daqiandy.ui.shortvideo.UserExposureLambda
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView
import com.hugewaves.vidiwave.R
import androidx.media3.common.Player

/**
 * Keeps no state of its own: flags such as prepared, lastError and the exposure fields are read
 * and written on the shared view and on the fragment's view model.
 */
class AliyunPlayerListener(
    val playerView: AliyunListPlayerView,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        AppHelpers.logIntMessage(playbackState, "onPlaybackStateChanged==")
        // State 4 is Player.STATE_ENDED and is ignored; 2 (STATE_BUFFERING) and 3 (STATE_READY)
        // are handled, and only while isPlayerActive() holds.
        if (playbackState != 4) {
            if (playbackState == 2) {
                if (playerView.isPlayerActive()) {
                    playerView.setVideoVisible(false)
                    playerView.setLoadingVisible(true)
                    return
                }
            } else if (playbackState == 3) {
                if (playerView.isPlayerActive()) {
                    playerView.setVideoVisible(true)
                    playerView.setLoadingVisible(false)
                    // prepared makes the start work run once; later READY transitions, such as
                    // after rebuffering, only swap the loading and video visibility.
                    if (!playerView.prepared) {
                        playerView.prepared = true
                        val mediaData = playerView.dataList
                        f_2.A(StringBuilder("onPrepared  mIsOnBackground="), playerView.isOnBackground)
                        // While paused or in the background, playback is not started, yet prepared
                        // is already true, so a later READY does not retry this start path.
                        if (!playerView.isPaused && !playerView.isOnBackground) {
                            if (playerView.isPlayerActive()) {
                                val movieInfo = mediaData[playerView.currentIndex].movieInfo
                                if (movieInfo != null) {
                                    val isAuthorized = movieInfo.isAuthorized;
                                    // isAuthorized is nullable: null counts as allowed, and
                                    // skipAuthCheck bypasses the check entirely; an explicit false
                                    // hides the video layout and returns before play(), so nothing
                                    // plays and no exposure is sent.
                                    if (!playerView.skipAuthCheck && isAuthorized != null && !isAuthorized) {
                                        playerView.videoLayout.visibility = View.GONE;
                                        return;
                                    }
                                }
                            }
                            playerView.videoLayout.visibility = View.VISIBLE;
                            playerView.player?.play()
                            AppHelper.logInfoTagged("mExoPlayer====start===222");
                            // The player reports duration in milliseconds, so the bar counts ms: a
                            // 15 s clip gives max 15000, with progress reset to 0; a missing
                            // player gives 0.
                            val duration = (playerView.player?.duration ?: 0L).toInt()
                            playerView.progressBar.max = duration;
                            playerView.progressBar.progress = 0;
                            // Exposure is only reported when a player listener is set and the
                            // hosting ShortVideoFragment is attached to an activity; findFragment
                            // throws if no fragment hosts the view.
                            val listener = playerView.playerListener
                            if (listener != null) {
                                val position = playerView.currentIndex
                                val fragment = FragmentManager.findFragment<ShortVideoFragment>(playerView)
                                val activity = fragment.activity
                                if (activity != null) {
                                    val viewModel = fragment.viewModel
                                    val bean = if (mediaData != null) mediaData[position] else null
                                    if (bean != null) {
                                        val videoInfo = bean.videoInfo
                                        if (videoInfo != null) {
                                            val vid = videoInfo.vid
                                            if (vid != null) {
                                                // Converted to Long so it can be compared with the
                                                // view model's exposedVid.
                                                val longValue = vid.toLong()
                                                // A new video resets the exposure report flag.
                                                if (viewModel.exposedVid != longValue) {
                                                    viewModel.exposedVid = longValue
                                                    viewModel.exposureReported = false
                                                }
                                                // After the reset above, exposedVid always equals
                                                // longValue, so this passes only while
                                                // exposureReported is false; for example, swiping
                                                // from vid 10 to vid 11 clears the flag and reports
                                                // 11.
                                                if (viewModel.exposedVid != longValue || !viewModel.exposureReported) {
                                                    // Logged-in users report through UserExposureLambda
                                                    // and return; guests report through
                                                    // DeviceExposureLambda, which also gets the
                                                    // activity, with ignoreApiException as the error
                                                    // handler.
                                                    if (viewModel.isLogin()) {
                                                        viewModel.launch(
                                                            UserExposureLambda(longValue, viewModel)::invoke,
                                                            EmptyLambdaTwo()::invoke,
                                                            EmptyLambdaOne()::invoke,
                                                            false,
                                                            false,
                                                        )
                                                        return
                                                    }
                                                    viewModel.launch(
                                                        DeviceExposureLambda(activity, longValue, viewModel)::invoke,
                                                        ignoreApiException,
                                                        NoOpSuspendLambda(),
                                                        false,
                                                        false,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first frame forces the video visible even if the READY path has not run yet.
     */
    override fun onRenderedFirstFrame() {
        AppHelper.logInfoTagged("onRenderingStart")
        playerView.setVideoVisible(true)
        if (playerView.renderView != null) {
            // The task is posted to run later on the UI thread, and only when a render view
            // exists.
            playerView.playerContainer.post(TaskRunnable(this, 12))
        }
    }

    override fun onPlayerError(errorInfo: PlaybackException) {
        AppHelper.logInfoTagged("errorInfo.getCode()====" + errorInfo.errorCode + " --- " + errorInfo.message)
        val str = "code:" + errorInfo.errorCode + "---msg:" + errorInfo.message + "---extra:" + errorInfo.cause
        // lastError only deduplicates analytics: a repeated code/message/cause string is not
        // logged again, but the toast or row update and the reset below still run.
        if (playerView.lastError != str) {
            playerView.lastError = str
            val bundleBuilder = AnalyticsBundleBuilder()
            bundleBuilder.put("error", str)
            LogEventManager.instance.logEvent("short_player_error", BundleParamsFunction(0, bundleBuilder.params))
        }
        val errorCode = errorInfo.errorCode
        // 2001 and 2002 are media3's network-connection-failed and connection-timed-out codes;
        // those codes, or networkAvailable being false, show a global toast instead of marking the
        // row.
        if (!playerView.networkAvailable || errorCode == 2001 || errorCode == 2002) {
            AppUtils.showCenterToast(
                DqApplication.instance,
                playerView.context.getString(R.string.the_network_is_currently_unavailable)
            )
        } else {
            // The page that failed is marked, so its row shows the failure.
            playerView.updateItemError(playerView.currentIndex, str)
        }
        // Every error ends here, whichever branch ran above.
        playerView.resetPlayer()
    }

    override fun onCues(cueGroup: CueGroup) {
        // Cues are dropped when no subtitle view is attached.
        if (playerView.subtitleView != null) {
            playerView.subtitleView!!.setCues(cueGroup.cues)
        }
    }
}
