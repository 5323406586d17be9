/*
 * Reacts to player callbacks on the sport live TV screen by reading and writing state on the
 * activity it is given. onLockClicked and onDownloadClick bracket a viewing window through
 * isTrackingEnabled and lookStartTime, and onDownloadClick uploads the window's length. Error,
 * completion and progress callbacks re-enter playback through activity.checkAndPlay on the current
 * schedule, and onLoadingChanged opens a quality picker built from its playInfos. Many other
 * callbacks only log an EventTracker event, and the rest do nothing or return fixed values.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.res.Configuration
import android.view.Gravity
import app.adapter.ClarityAdapter
import app.analytics.EventTracker
import app.common.setThrottledLongClick
import logging.logInfoTagged
import app.dispatch.AppHelpers.logIntMessage
import app.listener.QualityPopup
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.localplay.SwitchTaskCallback
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import com.nornelix.base.bean.ErrorPlayBean
import com.google.android.gms.cast.MediaInfo
import com.hugewaves.vidiwave.R

class PlayerEventListener(private val activity: SportLiveTVActivity) : PlayerListener {

    /**
     * Closes the viewing window opened in onLockClicked and reports its length in whole seconds,
     * e.g. a start 90,500 ms earlier gives 90.
     */
    override fun onDownloadClick() {
        activity.isTrackingEnabled = false
        val lookTime = (System.currentTimeMillis() - activity.lookStartTime) / 1000
        val epId = activity.viewModel.selectedCategoryId
        // Landscape is reported as st 1, while portrait, an undefined orientation or null
        // resources all give 2.
        val isLand =
            activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        val st = if (isLand) 1 else 2
        logInfoTagged("lookTime===sport==onStateStop===lookTime==$lookTime==epId==$epId===isLand==$isLand==st==$st")
        // The league name passed last is null when selectedSchedule or its leagueInfo is null.
        DataPlatformManager.getInstance().uploadTimingRecord(
            activity.lookStartTime,
            null,
            epId,
            5,
            st,
            lookTime,
            activity.viewModel.selectedSchedule?.leagueInfo?.name
        )
    }

    override fun onCollectClick() {
        // Hands the collect action to the player view's back handling.
        activity.player.clickBack()
    }

    override fun onRecommendShown() {

    }

    override fun onCommentClick() {
    }

    override fun onShareClick() {
        EventTracker.logLivePlayerEvent(id = 7)
    }

    override fun onLockClicked() {
        // Opens the window that onDownloadClick closes. If this has not run, onDownloadClick
        // measures from whatever lookStartTime already holds.
        activity.isTrackingEnabled = true
        activity.lookStartTime = System.currentTimeMillis()
        StringUtil.logLong(activity.lookStartTime, "lookTime===tv==onStatePlaying===startTime==")
    }

    override fun onRotate() {
        EventTracker.logLivePlayerEvent(id = 6)
    }

    override fun onReplayClick() {

    }

    override fun onStopClick() {
        EventTracker.logLivePlayerEvent(id = 5)
    }

    override fun onPauseClick() {
        val viewModel = activity.viewModel
        // Asks the view model to reload the schedule for this activity before logging event 12.
        viewModel.loadScheduleFor(activity)
        EventTracker.logLivePlayerEvent(id = 12)
    }

    override fun onSettingsClick() {
    }

    override fun onSeasonsClick() {
    }

    override fun onEpisodesClick() {
    }

    override fun onSeasonSelected(index: Int, season: MovieResult.SeasonBean) {}

    override fun onPlayNext() {

    }

    override fun onCastStateChanged(connected: Boolean) {
        EventTracker.logLivePlayerEvent(lock = connected, id = 10)
    }

    override fun onCastDeviceSelected(device: CastScreenDeviceBean) {
    }

    override fun onClarityClick() {
    }

    override fun onSpeedSelected(speedValue: Int) {
    }

    override fun onVipStateChanged(hasVideos: Boolean) {
        // Event 4 is logged only outside landscape. Null resources compare as not landscape, so
        // the event is logged then too.
        if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        EventTracker.logLivePlayerEvent(volume = hasVideos, id = 4)
    }

    override fun onNetworkChanged() {}

    override fun onFullscreenChanged(goFullscreen: Boolean) {}

    override fun onPlayError(cur: ErrorPlayBean) {
        PlayerCallbacks.checkError(cur)
    }

    override fun onVolumeChanged(volume: Int) {
    }

    override fun onBackPressed() {
        EventTracker.logLivePlayerEvent(id = 9)
    }

    override fun onBrightnessChanged(value: Int) {
    }

    override fun onBrightnessSeekEnd() {
    }

    override fun onSeekTo(progress: Long) {
    }

    override fun onRetry() {

    }

    override fun onPlayPrevious() {
        // Each call logs errorCount and then increments it. Starting at 0, calls one to five raise
        // it to 1 through 5 and retry through checkAndPlay, and the sixth makes it 6 and stops
        // retrying. Nothing here resets it.
        logIntMessage(activity.errorCount, "errorCount===")
        activity.errorCount++

        if (activity.errorCount > 5) {
            activity.currentSchedule?.let {
                // A non-empty animationUrl shows the animation, and a null or empty one falls back
                // to the match info.
                if ((it.animationUrl?.length ?: 0) > 0) {
                    activity.showAnimation(it)
                } else {
                    activity.bindMatchInfo(it)
                }
            }
            return
        }

        // Below the limit, playback is retried from the current schedule, and nothing happens when
        // that schedule is null.
        activity.currentSchedule?.let {
            activity.checkAndPlay(it)
        }

    }


    override fun onLoadingChanged(loading: Boolean) {
        // Builds one VideoBean per playInfo, in order, flagged as selected when its index equals
        // currentUrlIndex. For example, three entries with currentUrlIndex 1 mark only the second.
        // Nothing is shown when the schedule or its playInfos is null.
        val bean = ArrayList<MovieResult.VideoBean>()
        val selectedSchedule = activity.currentSchedule
        selectedSchedule?.let {
            selectedSchedule.playInfos?.let { playInfos ->
                for (i in playInfos.indices) {
                    val item = playInfos[i]
                    bean.add(
                        MovieResult.VideoBean(
                            item.resolution,
                            item.resolutionDesc,
                            0L,
                            i == activity.currentUrlIndex,
                            0
                        )
                    )
                }

                // The same click action, carrying the loading flag, serves both the popup and the
                // bottom sheet.
                val listener = ClarityItemClickAction(bean, activity, loading, 1)

                // Landscape shows a popup anchored to the top end of the player, and its
                // long-click listener is attached after the popup is shown.
                if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    val clarityAdapter = ClarityAdapter(R.layout.item_clarity, ArrayList<Any>(bean))
                    val clarityPop = QualityPopup(activity, clarityAdapter)
                    clarityPop.showAtLocation(
                        activity.player, Gravity.END or Gravity.TOP, 0, 0
                    )
                    clarityAdapter.setThrottledLongClick(listener = SwitchTaskCallback(listener, clarityPop, 3))
                } else {

                    // For the bottom sheet, state mirrors isSelected: 1 for the selected entry and
                    // 0 for every other one.
                    for (a in bean) {
                        a.state = if (a.isSelected == true) {
                            1
                        } else {
                            0
                        }
                    }

                    val mBottomSheetDialogFragment = BottomSelectDefinitionFragment()

                    // The sheet receives a copy of the list as ArrayList<Any>. SwitchTaskCallback
                    // is given 4 here, against 3 for the landscape popup.
                    mBottomSheetDialogFragment.show(
                        activity.supportFragmentManager,
                        ArrayList<Any>(bean),
                        SwitchTaskCallback(listener, mBottomSheetDialogFragment, 4)
                    )
                }
            }
        }
    }

    override fun onCastClick() {
    }

    override fun onFavoriteClick() {
    }

    /**
     * Returns a new empty list whatever media is passed.
     */
    override fun buildTrackList(media: MediaInfo?): ArrayList<Long> {
        return ArrayList()
    }

    override fun onCastConnected() {
    }

    override fun onHideControls() {

    }

    /**
     * Cast is always reported as unavailable.
     */
    override fun isCastAvailable(): Boolean {
        return false
    }

    override fun onPause() {

    }

    override fun onLockedPlay() {

    }

    override fun onPlayerReset() {

    }

    override fun onShowControls() {

    }

    override fun onBufferChanged(percent: Int) {

    }

    override fun onBufferingUpdate(bufferedMs: Long) {
    }


    override fun onVolumeLevelChanged(value: Int) {

    }

    override fun getMediaInfo(): MediaInfo? {
        return null
    }

    override fun onOrientationChanged() {}

    override fun onNextEpisodeClick() {}

    override fun onDismissTimer() {}

    override fun onMuteChanged(muted: Boolean) {}

    override fun onEpisodeChanged(episode: MovieResult.EpisodeBean, playTime: Long?) {
        PlayerCallbacks.validateEpisode(episode)
    }

    override fun onRefresh() {
    }

    override fun onDestroyView() {}

    override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int) {}

    override fun onCompleted() {
        val selectedSchedule = activity.currentSchedule
        // On completion, playback is re-entered through checkAndPlay when a schedule is set. Event
        // 11 is then logged in landscape and event 3 otherwise.
        selectedSchedule?.let {
            activity.checkAndPlay(it)
        }

        if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventTracker.logLivePlayerEvent(id = 11)
            return
        }
        EventTracker.logLivePlayerEvent(id = 3)
    }


    override fun onProgressUpdate(posMs: Long, fromUser: Boolean) {
        val selectedSchedule = activity.currentSchedule
        // Calls checkAndPlay on every progress update while a schedule is set, then logs event 15
        // whether or not a schedule exists.
        selectedSchedule?.let {
            activity.checkAndPlay(it)
        }
        EventTracker.logLivePlayerEvent(id = 15)
    }

}
