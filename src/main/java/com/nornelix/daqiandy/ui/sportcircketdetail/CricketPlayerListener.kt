/*
 * Bridges player events to the cricket live screen; most callbacks do nothing, and the rest read
 * and write state held on the activity and its view model. Watch time runs from onLockClicked,
 * which stamps startTime, to onDownloadClick, which reports the elapsed seconds. Play failures
 * feed onPlayPrevious, which retries the current source and then steps through the source list in
 * playerHelper. onProgressUpdate clears the error count once playback moves on. Casting is turned
 * off for this screen.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import android.content.res.Configuration
import com.google.android.gms.cast.MediaInfo
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.CricketLiveBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import logging.LogUtil as LogUtils
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import app.dispatch.AppHelpers
import app.dispatch.MiscHelpers
import app.logging2.AppHelper

class CricketPlayerListener(private val activity: CricketContentActivity) : PlayerListener {

    override fun onDismissTimer() {
        // 空实现
    }

    override fun onCollectClick() {
        // The collect click is handled as a back action on the player.
        activity.player.clickBack()
    }

    override fun onBrightnessChanged(percent: Int) {
        // 空实现
    }

    override fun onDownloadClick() {
        // Turns off config-change handling; onLockClicked turns it back on when a new timing
        // window starts.
        activity.configChangeEnabled = false
        // Gives whole seconds since startTime, e.g. a start 95,400 ms ago gives 95 because Long
        // division drops the remainder.
        val lookTimeInt = ((System.currentTimeMillis() - activity.startTime) / 1000)
        val epId = activity.viewModel.episodeId
        var st = 1 // 1全屏 2小屏
        // Landscape reports screen type 1, and any other orientation reports 2, including a null
        // resources or configuration.
        val isLand = activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLand) {
            st = 1
        } else {
            st = 2
        }
        AppHelper.logInfoTagged("lookTime===sport==onStateStop===lookTime==$lookTimeInt==epId==$epId===isLand==$isLand==st==$st")
        // Sends the session start, the episode id, the fixed value 5, the screen type, the seconds
        // watched and the series name, which is null when no hot match is loaded.
        DataPlatformManager.getInstance().uploadTimingRecord(
            activity.startTime,
            null,
            epId,
            5,
            st,
            lookTimeInt,
            activity.viewModel.hotMatch?.seriesName
        )
    }

    override fun onFullscreenChanged(fullscreen: Boolean) {
        // 空实现
    }

    override fun onVolumeChanged(percent: Int) {
        // 空实现
    }

    override fun onReplayClick() {
        // 空实现
    }

    override fun onStopClick() {
        // 空实现
    }

    override fun onMuteChanged(muted: Boolean) {
        // 空实现
    }

    override fun onVipStateChanged(isVip: Boolean) {
        // 空实现
    }

    /**
     * Cast is reported unavailable, in line with the null media info and empty track list returned
     * below.
     */
    override fun isCastAvailable(): Boolean {
        return false
    }

    override fun onFavoriteClick() {

    }

    override fun onRetry() {
        // 空实现
    }

    override fun onProgressUpdate(current: Long, isPlaying: Boolean) {
        // A progress tick means the stream is playing, so the counter used by onPlayPrevious
        // starts again from zero.
        activity.errorCount = 0
        // The live list is refreshed only while a live source is selected.
        activity.liveBean?.let {
            activity.viewModel.refreshLiveStream()
        }
    }

    override fun onCastStateChanged(isConnected: Boolean) {
        // 空实现
    }

    override fun onCompleted() {
        activity.liveBean?.let {
            // When a stream ends, the same live source is played again, with false as the second
            // argument.
            activity.playLiveStream(it, false)
        }
    }

    override fun onSeasonsClick() {
        // 空实现
    }

    override fun onSettingsClick() {
        // 空实现
    }

    override fun onCastDeviceSelected(device: CastScreenDeviceBean?) {
        // 空实现
    }

    override fun onPlayerReset() {
        // 空实现
    }

    override fun onVideoSizeChanged(width: Int, height: Int, rotationDegrees: Int) {
        // 空实现
    }

    override fun onBufferChanged(bufferPercent: Int) {
        // 空实现
    }

    override fun onSeekTo(position: Long) {
        // 空实现
    }

    override fun onNetworkChanged() {
        // 空实现
    }

    override fun getMediaInfo(): MediaInfo? {
        return null
    }

    override fun onPlayError(error: ErrorPlayBean) {
        val viewModel = activity.viewModel
        viewModel.launch({

        }, {

        }, {

        }, false, false)
    }

    override fun onLoadingChanged(loading: Boolean) {
        // 空实现
    }

    override fun onSeasonSelected(
        adapterPosition: Int,
        item: MovieResult.SeasonBean?
    ) {
        // 空实现
    }

    override fun onPauseClick() {
        // 空实现
    }

    override fun onPlayNext() {
        // 空实现
    }

    override fun onEpisodeChanged(
        episode: MovieResult.EpisodeBean,
        position: Long?
    ) {
        // The episode is only passed to PlayerCallbacks for checking, and the position is ignored.
        PlayerCallbacks.validateEpisode(episode)
    }

    override fun onRecommendShown() {
        // 空实现
    }

    override fun onHideControls() {
        // 空实现
    }

    override fun onRotate() {
        // 空实现
    }

    override fun onOrientationChanged() {
        // 空实现
    }

    override fun buildTrackList(tracks: MediaInfo?): ArrayList<Long> {
        return arrayListOf()
    }

    override fun onClarityClick() {
        // 空实现
    }

    override fun onLockedPlay() {
        // 空实现
    }

    /**
     * The first two failures re-request the source at pendingTab, and the third moves to the next
     * one. With three sources and pendingTab 0, calls one and two retry source 0, and call three
     * switches to source 1 and resets errorCount to 0.
     */
    override fun onPlayPrevious() {
        AppHelpers.logIntMessage(activity.errorCount, "errorCount===")
        activity.errorCount++
        if (activity.errorCount>2){
            MiscHelpers.logIntsMessage(activity.errorCount,activity.pendingTab,"errorCount===","====111===")
            // The index advances before the bounds check. Once the last source fails three times,
            // pendingTab equals the list size and errorCount stays above 2, so every later call
            // returns early.
            activity.pendingTab++
            if ((activity.playerHelper?.data?.size?:0) <= activity.pendingTab
            ){
                MiscHelpers.logIntsMessage(activity.errorCount,activity.pendingTab,"errorCount===","====333==")
                return
            }
            activity.errorCount = 0
            AppHelpers.logIntMessage(activity.pendingTab,"errorCount===0====222==")
            activity.playerHelper?.apply {
                // The new source is highlighted in the list before it is requested.
                selectedPosition = activity.pendingTab
                notifyDataSetChanged()
            }
            activity.playerHelper
                ?.data?.get(activity.pendingTab)?.let { it as CricketLiveBean }?.let {
                    activity.liveBean = it
                    activity.viewModel.requestLive(it)
                }
        }else{
            // Same bounds check without advancing; a null helper or list counts as size 0 and
            // skips the retry.
            if ((activity.playerHelper?.data?.size?:0) <= activity.pendingTab
            ){
                MiscHelpers.logIntsMessage(activity.errorCount,activity.pendingTab,"errorCount===","====444==")
                return
            }
            activity.playerHelper
                ?.data?.get(activity.pendingTab)?.let { it as CricketLiveBean }?.let {
                    activity.liveBean = it
                    activity.viewModel.requestLive(it)
                }
        }

    }

    override fun onShareClick() {

    }

    override fun onNextEpisodeClick() {

    }

    override fun onSpeedSelected(speed: Int) {
        // 空实现
    }

    override fun onBufferingUpdate(position: Long) {
        // 空实现
    }

    override fun onVolumeLevelChanged(level: Int) {
        // 空实现
    }

    override fun onEpisodesClick() {
        // 空实现
    }

    override fun onShowControls() {
        // 空实现
    }

    override fun onCastConnected() {
        // 空实现
    }

    override fun onPause() {
        // 空实现
    }

    override fun onCastClick() {
        // 空实现
    }

    override fun onBrightnessSeekEnd() {
        // 空实现
    }

    override fun onCommentClick() {
        // 空实现
    }

    override fun onBackPressed() {
        // 空实现
    }

    override fun onRefresh() {
        // 空实现
    }

    override fun onDestroyView() {
        // 空实现
    }

    override fun onLockClicked() {
        // Starts a new timing window, giving onDownloadClick the start time it subtracts from.
        activity.configChangeEnabled = true
        activity.startTime = System.currentTimeMillis()
        LogUtils.logLong(activity.startTime, "lookTime===tv==onStatePlaying===startTime==")
    }

}
