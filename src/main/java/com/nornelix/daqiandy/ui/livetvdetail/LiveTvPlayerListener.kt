/*
 * Connects the live TV detail screen's player events to the activity and its
 * LiveTvDetailViewModel, and many callbacks either do nothing or record an EventTracker event with
 * a numeric code. The rest read and write activity state (isReady, startTime, bitRateList,
 * videoIndex, channelDetail) and start view-model work through viewModel.launch, for play records,
 * the channel list and the attention toggle. Several callbacks reload the stream by passing
 * channelDetail to loadPlayUrl when it is non-null. The orientation from resources.configuration
 * chooses between landscape and portrait variants, such as the quality popup versus the bottom
 * sheet.
 */
package com.nornelix.daqiandy.ui.livetvdetail

import android.content.res.Configuration
import android.view.Gravity
import app.adapter.ClarityAdapter
import app.analytics.EventTracker
import app.common.setThrottledLongClick
import app.dispatch.CallbackDispatcher
import app.listener.QualityPopup
import logging.logInfo
import app.login.LoginViewModel
import com.google.android.gms.cast.MediaInfo
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.filmdetail.fragment.UiTaskRunnable
import com.nornelix.daqiandy.ui.livetv.BitRateSelectListener
import com.nornelix.daqiandy.widgets.player.JZMediaExo
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import com.hugewaves.vidiwave.R
import java.util.ArrayList

/**
 * Reads activity.viewModel again in each callback instead of caching it.
 */
class LiveTvPlayerListener(val activity: LiveTvVideoDetailActivity) : PlayerListener {
    override fun onCastDeviceSelected(bean: CastScreenDeviceBean) {}

    override fun onBackPressed() {
        EventTracker.trackLiveTvPlayerEvent(7)
    }

    override fun onCastStateChanged(selected: Boolean) {
        // The selected flag is forwarded as sensorLocked together with event code 10.
        EventTracker.trackLiveTvPlayerEvent(10, sensorLocked = selected)
    }

    override fun onPlayNext() {}

    override fun onPlayPrevious() {}

    override fun onVolumeLevelChanged(time: Int) {}

    override fun onPauseClick() {}

    override fun onEpisodeChanged(episodeBean: MovieResult.EpisodeBean, videoId: Long?) {
        // Episode changes are only validated through PlayerCallbacks, and no activity state
        // changes here.
        PlayerCallbacks.validateEpisode(episodeBean)
    }

    override fun onFullscreenChanged(selected: Boolean) {}

    override fun onLockClicked() {
        // Marks viewing as started and stamps startTime with the current wall-clock millis.
        // onDownloadClick is the counterpart that clears isReady and calls reportLookTimeOnStop.
        activity.isReady = true
        val logTime = System.currentTimeMillis()
        activity.startTime = logTime
        StringUtil.logLong(logTime, "lookTime===tv==onStatePlaying===startTime==")
    }

    override fun onVideoSizeChanged(thisTime: Int, totalW: Int, bufferProgress: Int) {
        val viewModel = activity.viewModel
        // Play infos are loaded once the second value passes 10
        if (totalW > 10) {
            // Beyond the threshold, playRecord runs only on the first load and only for a non-zero
            // lastChannelId. For example, totalW 11, isFirstLoad true and channel 42 launch
            // playRecord, while totalW 10 does nothing.
            if (viewModel.isFirstLoad && viewModel.lastChannelId != 0L) {
                viewModel.launch(
                    { viewModel.playRecord() },
                    {},
                    { runLiveTvDetailIdleAction() },
                    false,
                    false
                )
            }
            return
        }

    }

    override fun onCastConnected() {}

    override fun onMuteChanged(isAuto: Boolean) {
        val config = activity.resources?.configuration
        // A null configuration counts as not landscape, so event 4, with isAuto as matchLive, is
        // recorded in portrait or when the configuration is missing.
        if (config == null || config.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            EventTracker.trackLiveTvPlayerEvent(4, matchLive = isAuto)
        }
    }

    override fun onRotate() {
        EventTracker.trackLiveTvPlayerEvent(6)
    }

    override fun onDownloadClick() {
        activity.isReady = false
        activity.reportLookTimeOnStop()
    }

    override fun onDestroyView() {
        // Tearing down the view goes through the player's own back handling.
        activity.player.clickBack()
    }

    override fun onCastClick() {}

    override fun onSettingsClick() {
        EventTracker.trackLiveTvPlayerEvent(5)
    }

    override fun onSeekTo(time: Long) {}

    override fun onEpisodesClick() {
        logInfo("onStateComplete=====")
        // Reloads the stream from the cached channelDetail, and nothing happens while it is still
        // null.
        activity.channelDetail?.let { activity.loadPlayUrl(it) }
    }

    override fun onFavoriteClick() {}

    override fun onCommentClick() {}

    override fun onRetry() {}

    override fun onPlayError(bean: ErrorPlayBean) {
        PlayerCallbacks.checkError(bean)
    }

    /**
     * Returns a new empty list on each call, so no track ids are supplied.
     */
    override fun buildTrackList(mediaInfo: MediaInfo?): ArrayList<Long> {
        return ArrayList<Long>()
    }

    override fun onNetworkChanged() {
    }

    override fun onBufferChanged(i: Int) {}

    override fun onShareClick() {
        val viewModel = activity.viewModel
        // ChannelListLoader and ListErrorToastHandler are the first two blocks given to launch,
        // and event 12 is recorded right after the launch call.
        viewModel.launch(
            ChannelListLoader(activity, viewModel),
            ListErrorToastHandler(viewModel),
            {}
        )
        EventTracker.trackLiveTvPlayerEvent(12)
    }

    override fun onLoadingChanged(selected: Boolean) {
        if (activity.player.mediaInterface is JZMediaExo) {
            val jzMediaExo = activity.player.mediaInterface as JZMediaExo
            val list = jzMediaExo.getBitRates()
            // bitRateList is replaced even when no picker follows, and a null list leaves
            // bitRateList null.
            activity.bitRateList = list?.toMutableList()
            if (!list.isNullOrEmpty()) {
                val videoBeans = ArrayList<MovieResult.VideoBean>()
                for (i in list.indices) {
                    val selectionBitRateBean = list[i]
                    // Each track becomes a VideoBean keyed by its groupIndex and trackName and is
                    // selected when its position equals activity.videoIndex. With three tracks and
                    // videoIndex 1, only the second bean is selected.
                    val videoBean = MovieResult.VideoBean(
                        selectionBitRateBean.groupIndex,
                        selectionBitRateBean.trackName,
                        0,
                        i == activity.videoIndex,
                        0
                    )
                    videoBeans.add(videoBean)
                }
                // The same listener, holding the beans, tracks, player and the selected flag,
                // serves both the landscape popup and the portrait sheet.
                val bitRateSelectListener = BitRateSelectListener(videoBeans, activity, list, jzMediaExo, selected, 1)
                val config = activity.resources?.configuration
                // Landscape shows a popup anchored on the player, while portrait, or a missing
                // configuration, uses the bottom sheet.
                if (config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val adapter = ClarityAdapter(ArrayList<Any>(videoBeans))
                    val qualityPopup = QualityPopup(activity, adapter)
                    // Top-end corner of the player
                    qualityPopup.showAtLocation(activity.player, Gravity.TOP or 8388613, 0, 0)
                    adapter.setThrottledLongClick(CallbackDispatcher(bitRateSelectListener, qualityPopup, 27))
                } else {
                    // Only the portrait path copies the selection into state: 1 for the selected
                    // bean and 0 otherwise, with a null isSelected counting as 0.
                    videoBeans.forEach {
                        it.state = if (it.isSelected == true) 1 else 0
                    }
                    val filterState = BottomSelectDefinitionFragment()
                    filterState.show(
                        activity.supportFragmentManager,
                        ArrayList<Any>(videoBeans),
                        CallbackDispatcher(bitRateSelectListener, filterState, 28)
                    )
                }
            }
        }
    }

    override fun onClarityClick() {}

    override fun onRecommendShown() {}

    /**
     * Casting is reported as unavailable.
     */
    override fun isCastAvailable(): Boolean {
        return false
    }

    override fun onPlayerReset() {}

    override fun onDismissTimer() {}

    override fun onHideControls() {}

    override fun onSeasonSelected(index: Int, seasonBean: MovieResult.SeasonBean) {
    }

    override fun onSeasonsClick() {}

    override fun onShowControls() {}

    override fun onVolumeChanged(i: Int) {}

    override fun onRefresh() {}

    override fun onBufferingUpdate(time: Long) {}

    override fun onLockedPlay() {}

    override fun onVipStateChanged(isCollected: Boolean) {
        val viewModel = activity.viewModel
        // A logged-out user has the player's attention icon set to !isCollected and is sent to log
        // in, and no view-model state or request changes.
        if (!viewModel.isLogin()) {
            activity.binding.player.setAttentionState(!isCollected)
            // When screen is 1, the player first returns to the normal screen and
            // UiTaskRunnable(activity, 5) is posted 1000 ms later. Otherwise the login dialog
            // opens at once.
            if (activity.player.screen == 1) {
                activity.player.gotoNormalScreen()
                activity.player.postDelayed(UiTaskRunnable(activity, 5), 1000L)
            } else {
                LoginViewModel.showLoginDialog(activity, null)
            }
            return
        }
        // With lastChannelId 0 the toggle stops before isAttention is touched.
        if (viewModel.lastChannelId == 0L) {
            return
        }
        // The flag is flipped and posted to attentionLiveData before the request is launched.
        viewModel.isAttention = !viewModel.isAttention
        viewModel.attentionLiveData.postValue(viewModel.isAttention)
        // For example, isAttention false becomes true and is posted, then toggleAttention runs,
        // with flipAttentionState as the second block and noopSuspendLambda as the third.
        viewModel.launch(
            { viewModel.toggleAttention() },
            { viewModel.flipAttentionState() },
            { viewModel.noopSuspendLambda() },
            false
        )
    }

    override fun onStopClick() {}

    override fun onProgressUpdate(pos: Long, isStartOrPause: Boolean) {
        // Like onEpisodesClick and onCollectClick, this reloads the stream from channelDetail when
        // it is present, then records event 15.
        activity.channelDetail?.let { activity.loadPlayUrl(it) }
        EventTracker.trackLiveTvPlayerEvent(15)
    }

    override fun onCollectClick() {
        activity.channelDetail?.let { activity.loadPlayUrl(it) }
        val config = activity.resources?.configuration
        // Event 11 is recorded in landscape and event 3 otherwise, including when the
        // configuration is null.
        if (config != null && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventTracker.trackLiveTvPlayerEvent(11)
        } else {
            EventTracker.trackLiveTvPlayerEvent(3)
        }
    }

    /**
     * No cast media is ever described, which matches isCastAvailable returning false.
     */
    override fun getMediaInfo(): MediaInfo? {
        return null
    }

    override fun onOrientationChanged() {}

    override fun onPause() {}

    override fun onBrightnessChanged(i: Int) {}

    override fun onSpeedSelected(speedIndex: Int) {}

    override fun onNextEpisodeClick() {}

    override fun onReplayClick() {}

    override fun onBrightnessSeekEnd() {
        EventTracker.trackLiveTvPlayerEvent(9)
    }

    override fun onCompleted() {}
}
