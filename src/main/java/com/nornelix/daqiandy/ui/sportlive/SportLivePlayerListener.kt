/*
 * Reacts to player events for the sport live screen by changing state on SportLiveTVNewActivity:
 * its selected line, error count, viewing-time start and line adapter. Most callbacks do nothing.
 * The active ones retry or advance through the play lines, reload the current line, record viewing
 * time and report playback errors through the view model.
 */
package com.nornelix.daqiandy.ui.sportlive

import android.content.res.Configuration
import app.dispatch.AppHelpers
import app.dispatch.MiscHelpers
import app.logging2.AppHelper
import com.google.android.gms.cast.MediaInfo
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.PlayInfo
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener

class SportLivePlayerListener(val activity: SportLiveTVNewActivity) : PlayerListener {

    /**
     * No cast media is offered, and isCastAvailable likewise returns false.
     */
    override fun getMediaInfo(): MediaInfo? = null

    override fun onBackPressed() {

    }

    override fun onPlayerReset() {

    }

    override fun onPlayNext() {

    }

    override fun onPlayPrevious() {
        AppHelpers.logIntMessage(activity.errorCount, "errorCount===")
        activity.errorCount++
        if (activity.errorCount <= 2) {
            val size = activity.lineAdapter?.data?.size ?: 0
            // This size check guards the index; when the position is past the list, only a log is
            // written and nothing plays.
            if (size > activity.selectedPosition) {
                activity.lineAdapter?.data?.getOrNull(activity.selectedPosition)
                    ?.let {
                        // Every adapter item is cast to PlayInfo; any other item type throws
                        // ClassCastException.
                        activity.loadPlayOrFetch(it as PlayInfo)
                    }
            } else {
                MiscHelpers.logIntsMessage(
                    activity.errorCount,
                    activity.selectedPosition,
                    "errorCount===",
                    "====444=="
                )
            }

        } else {
            MiscHelpers.logIntsMessage(
                activity.errorCount,
                activity.selectedPosition,
                "errorCount===",
                "====111==="
            )
            // The position moves before the bounds check, so past the last line it keeps growing
            // on each call and no line plays.
            activity.selectedPosition = activity.selectedPosition + 1
            val size = activity.lineAdapter?.data?.size ?: 0
            if (size > activity.selectedPosition) {
                // Resetting errorCount gives the new line its own two replays.
                activity.errorCount = 0
                MiscHelpers.logIntsMessage(
                    activity.errorCount,
                    activity.selectedPosition,
                    "errorCount===",
                    "====222=="
                )
                // Moves the adapter highlight to selectedPosition before the new line loads.
                activity.lineAdapter?.setSelectedPosition(activity.selectedPosition)
                activity.lineAdapter?.data?.getOrNull(activity.selectedPosition)
                    ?.let { activity.loadPlayOrFetch(it as PlayInfo) }
            } else {
                MiscHelpers.logIntsMessage(
                    activity.errorCount,
                    activity.selectedPosition,
                    "errorCount===",
                    "====333=="
                )
            }
        }
    }

    override fun onPause() {

    }

    override fun onVolumeChanged(volume: Int) {

    }

    override fun onCastDeviceSelected(bean: CastScreenDeviceBean) {

    }

    override fun onBrightnessChanged(brightness: Int) {

    }

    override fun onSeekTo(tar: Long) {

    }

    override fun onFavoriteClick() {

    }

    override fun onClarityClick() {

    }

    override fun onSpeedSelected(speed: Int) {

    }

    override fun onHideControls() {

    }

    override fun onShowControls() {

    }

    override fun onLockedPlay() {

    }

    override fun onLockClicked() {
        // Starts viewing-time tracking; onDownloadClick later reads startTime to compute the
        // seconds watched.
        activity.isLookTimeTracking = true
        activity.startTime = System.currentTimeMillis()
        StringUtil.logLong(activity.startTime, "lookTime===tv==onStatePlaying===startTime==")
    }

    override fun onCastConnected() {

    }

    override fun onRefresh() {

    }

    override fun onProgressUpdate(current: Long, fromUser: Boolean) {
        // 尝试获取当前选择的线路，如果获取不到则获取第一条
        val episode = activity.viewModel.scheduleDetail?.playInfos?.getOrNull(activity.selectedPosition)
            ?: activity.viewModel.scheduleDetail?.playInfos?.firstOrNull()
            ?.also {
                // The fallback to the first line also resets selectedPosition and the highlight to
                // 0, so later retries and onCompleted target the same line.
                activity.selectedPosition = 0
                activity.lineAdapter?.setSelectedPosition(activity.selectedPosition)
            }

        // 如果找到线路，调用播放加载逻辑
        episode?.let {
            // Nothing loads when scheduleDetail or its playInfos is null or empty.
            activity.loadPlayOrFetch(it)
        }
    }

    override fun onBufferChanged(percent: Int) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onEpisodeChanged(bean: MovieResult.EpisodeBean, index: Long?) {
        PlayerCallbacks.validateEpisode(bean)
    }

    override fun onVolumeLevelChanged(volume: Int) {

    }

    override fun onCastStateChanged(isCasting: Boolean) {

    }

    override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int) {

    }

    override fun onDismissTimer() {

    }

    override fun onFullscreenChanged(isFullscreen: Boolean) {

    }

    override fun isCastAvailable(): Boolean {
        return false
    }

    override fun onRotate() {

    }

    override fun onCastClick() {

    }

    override fun onMuteChanged(isMute: Boolean) {

    }

    override fun onCollectClick() {
        activity.player.clickBack()
    }

    override fun onDownloadClick() {
        activity.isLookTimeTracking = false
        // Whole seconds since onLockClicked set startTime; for example, a gap of 95,400 ms gives
        // 95.
        val lookTime = (System.currentTimeMillis() - activity.startTime) / 1000
        val epsId = activity.viewModel.matchId
        var isLand = false // 初始值
        // isLand stays false when resources or configuration are null, so st then reports 2.
        activity.resources?.let { res ->
            if (res.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLand = true
            }
        }
        // st is 1 for landscape and 2 otherwise.
        val st = if (isLand) 1 else 2
        AppHelper.logInfoTagged(
            "lookTime===sport==onStateStop===lookTime==$lookTime==epId==$epsId===isLand==$isLand==st==$st"
        )
        // Sends startTime, the match id, the fixed value 5, st, the seconds watched and the league
        // name, which may be null.
        DataPlatformManager.getInstance().uploadTimingRecord(
            activity.startTime,
            null,
            epsId,
            5,
            st,
            lookTime,
            activity.viewModel.scheduleDetail?.leagueInfo?.name
        )
    }

    override fun onBrightnessSeekEnd() {

    }

    override fun onShareClick() {

    }

    override fun onCommentClick() {

    }

    override fun onReplayClick() {

    }

    override fun onCompleted() {
        // Replays the line at selectedPosition; there is no fallback to the first line, so an
        // out-of-range position loads nothing.
        val episode = activity.viewModel.scheduleDetail?.playInfos?.getOrNull(activity.selectedPosition)
        episode?.let {
            activity.loadPlayOrFetch(it)
        }
    }

    override fun onPauseClick() {

    }

    override fun onSettingsClick() {

    }

    override fun onStopClick() {

    }

    override fun onSeasonSelected(position: Int, bean: MovieResult.SeasonBean) {

    }

    override fun onSeasonsClick() {

    }

    override fun onBufferingUpdate(position: Long) {

    }

    override fun onEpisodesClick() {

    }

    override fun onNextEpisodeClick() {

    }

    override fun onNetworkChanged() {

    }

    override fun onRetry() {

    }

    override fun buildTrackList(bean: MediaInfo?): java.util.ArrayList<Long> {
        return arrayListOf()
    }

    override fun onVipStateChanged(isVip: Boolean) {

    }

    override fun onOrientationChanged() {

    }

    override fun onDestroyView() {

    }

    override fun onPlayError(error: ErrorPlayBean) {
        // Uploads the error report in the view model's launch, with resetLoading as the failure
        // callback.
        activity.viewModel.launch(
            { activity.viewModel.uploadErrorReport(error) },
            { activity.viewModel.resetLoading() },
            {},
            false,
            false
        )
    }

    override fun onRecommendShown() {

    }

}
