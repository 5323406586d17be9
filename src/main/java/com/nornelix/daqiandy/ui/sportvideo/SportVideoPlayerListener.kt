/*
 * Reacts to player events on the sport video screen, reading the activity's player, configuration
 * and SportVideoViewModel at call time. Many callbacks are empty, and several only log a player
 * event, each with its own type code. The video-size callback uses the view model's
 * playRecordSaved and progressReported flags so that the play record and the 70% progress report
 * each go out once per view model, unless the request fails. Replay opens the next related video
 * and finishes the activity. The loading callback builds the clarity list from the video's play
 * infos and shows it as a popup in landscape or a bottom sheet otherwise.
 */
package com.nornelix.daqiandy.ui.sportvideo

import android.content.res.Configuration
import android.view.Gravity
import android.widget.PopupWindow

import app.adapter.ClarityAdapter
import app.analytics.EventTracker
import app.callbacks.DelegatingCallbacks
import app.common.setThrottledLongClick
import app.callback2.CallbackAdapter
import app.logging2.AppHelper
import app.listener.QualityPopup
import app.listener.RelationPopup
import com.google.android.gms.cast.MediaInfo
import com.nornelix.base.bean.ErrorPlayBean
import com.nornelix.daqiandy.bean.CastScreenDeviceBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.requestBody.SportVideoPlayBody
import com.nornelix.daqiandy.ui.filmdetail.ClarityItemClickAction
import com.nornelix.daqiandy.ui.filmdetail.fragment.BottomSelectDefinitionFragment
import com.nornelix.daqiandy.ui.localplay.SwitchTaskCallback
import com.nornelix.daqiandy.widgets.player.PlayerCallbacks
import com.nornelix.daqiandy.widgets.player.PlayerListener
import com.hugewaves.vidiwave.R
import navigation.NavHelper

/**
 * Keeps no state of its own; every callback reads the activity's viewModel, player and resources
 * when it runs.
 */
class SportVideoPlayerListener(
    val activity: SportVideoContentActivity
) : PlayerListener {

    override fun onBackPressed() {
        // No two logging callbacks in this class send the same type code.
        EventTracker.logVideoPlayerEvent(type = 12)
    }

    override fun onPlayNext() {
    }

    override fun onPlayPrevious() {
    }

    override fun onPlayError(bean: ErrorPlayBean) {
        PlayerCallbacks.checkError(bean)
    }

    override fun onEpisodesClick() {
        // The related-videos popup opens only in landscape; a null resources or configuration
        // counts as not landscape, so the click does nothing then.
        if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Reads the LiveData's current value without observing it, so nothing opens until a
            // value with a non-null relation list has been posted.
            val detail = activity.viewModel.relationLiveData.value
            detail?.relation?.let { relation ->
                RelationPopup(
                    activity,
                    ArrayList(relation),
                    DelegatingCallbacks(activity, 24)
                ).showAtLocation(
                    activity.player, Gravity.START or Gravity.BOTTOM, 0, 0
                )
            }
        }
    }

    override fun onVideoSizeChanged(state: Int, position: Int, duration: Int) {
        activity.viewModel.apply {
            AppHelper.logInfoTagged("position===${position}   duration===${duration}  ${position.toDouble() > duration.toDouble() * 0.7}")
            // Each guard makes its request at most once per view model. The flag is set before the
            // request is launched and cleared again if the request fails, so a failed request is
            // tried again on a later callback.
            if (!playRecordSaved) {
                // Reading video before it is assigned throws, since it is lateinit; a null id
                // skips the request without setting the flag, so a later callback tries again.
                video.id?.toLong()?.let { id ->
                    playRecordSaved = true
                    launch(
                        {
                            repository.recordPlay(SportVideoPlayBody(id))
                        }, {
                            playRecordSaved = false
                        }, {
                        }, false, false)
                }
            }
            // report once the viewer has passed 70% of the video
            if (position.toDouble() > duration.toDouble() * 0.7 && !progressReported) {
                // The test is done in Double, so duration times 0.7 cannot overflow Int; with
                // duration 100000, position 70001 passes and 70000 does not, because the
                // comparison is strict.
                video.id?.toLong()?.let { id ->
                    progressReported = true
                    launch(
                        {
                            repository.reportPlayProgress(SportVideoPlayBody(id))
                        }, {
                            progressReported = false
                        }, {
                        }, false, false)
                }
            }
        }
    }

    override fun onLockedPlay() {
    }

    override fun onCompleted() {
    }

    override fun onReplayClick() {
        EventTracker.logVideoPlayerEvent(type = 8)
        // Uses the view model's detail field, not relationLiveData; a null detail, a null relation
        // or an empty list leaves the activity open.
        activity.viewModel.detail?.relation?.let { relations ->
            if (relations.isNotEmpty()) {
                // If the current video is not in the list, index stays -1, so the item at position
                // 0 opens next.
                var index = -1
                for (i in relations.indices) {
                    // Matches by id, and the first match wins if an id appears twice.
                    if (relations[i].id == activity.viewModel.video.id) {
                        index = i
                        break
                    }
                }
                // open the next related video, if there is one
                if (index < relations.size - 1) {
                    NavHelper.openSportVideo(activity, relations[index + 1])
                    // Finishing after navigation drops this screen, so the next video replaces it
                    // rather than stacking on top.
                    activity.finish()
                }
            }
        }
    }

    override fun onClarityClick() {
    }

    override fun onFavoriteClick() {
    }

    override fun onRecommendShown() {
    }

    override fun onBufferingUpdate(bufferedPosition: Long) {
    }

    override fun onDestroyView() {
    }

    override fun onOrientationChanged() {
    }

    override fun onSeasonSelected(currentIndex: Int, season: MovieResult.SeasonBean?) {
    }

    override fun onShareClick() {
        EventTracker.logVideoPlayerEvent(type = 2)
    }

    override fun onVolumeChanged(duration: Int) {
    }

    override fun onCollectClick() {
        AppHelper.logInfoTagged("backClick ${activity.player.screen}")
        // Despite the callback's name, this runs the player's back action.
        activity.player.clickBack()
    }

    override fun onSeekTo(position: Long) {
    }

    override fun onLockClicked() {
    }

    override fun onBrightnessSeekEnd() {
        EventTracker.logVideoPlayerEvent(type = 10)
    }

    override fun onVipStateChanged(isVip: Boolean) {
        // Logs only outside landscape, passing the VIP state as param1.
        if (activity.resources?.configuration?.orientation != Configuration.ORIENTATION_LANDSCAPE)
            EventTracker.logVideoPlayerEvent(type = 5, param1 = isVip)
    }

    override fun onSpeedSelected(position: Int) {
    }

    override fun onFullscreenChanged(full: Boolean) {
    }

    override fun onDismissTimer() {
    }

    override fun onProgressUpdate(position: Long, isPlaying: Boolean) {
        // Runs on every progress update, so checkAndPlay and one of the two log codes, 17 in
        // landscape and 7 otherwise, fire on each tick.
        activity.checkAndPlay(activity.viewModel.video)
        if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            EventTracker.logVideoPlayerEvent(type = 17)
        } else {
            EventTracker.logVideoPlayerEvent(type = 7)
        }
    }

    override fun onSettingsClick() {
    }

    override fun onCommentClick() {
    }

    override fun onNextEpisodeClick() {
    }

    override fun onMuteChanged(muted: Boolean) {
    }

    override fun onPlayerReset() {
    }

    override fun onRotate() {
        EventTracker.logVideoPlayerEvent(type = 4)
    }

    override fun onVolumeLevelChanged(volume: Int) {
    }

    override fun onBufferChanged(percent: Int) {
    }

    override fun onCastConnected() {
    }

    override fun onStopClick() {
        EventTracker.logVideoPlayerEvent(type = 3)
    }

    override fun onNetworkChanged() {
    }

    override fun onPauseClick() {
        // Unlike onEpisodesClick, this opens the popup in any orientation, with a CallbackAdapter
        // instead of DelegatingCallbacks, and logs only when a relation list exists.
        val detail = activity.viewModel.relationLiveData.value
        detail?.relation?.let { relation ->
            RelationPopup(
                activity,
                ArrayList(relation),
                CallbackAdapter(activity, 25)
            ).showAtLocation(
                activity.player, Gravity.START or Gravity.BOTTOM, 0, 0
            )
            EventTracker.logVideoPlayerEvent(type = 15)
        }
    }

    override fun buildTrackList(mediaInfo: MediaInfo?): ArrayList<Long> {
        // Returns a new empty list on each call.
        return arrayListOf()
    }

    override fun onShowControls() {
    }

    override fun onHideControls() {
        EventTracker.logVideoPlayerEvent(type = 1)
    }

    override fun onEpisodeChanged(
        episode: MovieResult.EpisodeBean,
        sourceId: Long?
    ) {
        PlayerCallbacks.validateEpisode(episode)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        val videoBeans = arrayListOf<MovieResult.VideoBean>()
        // With null playInfos nothing is shown; an empty list still opens an empty chooser.
        val clarities = activity.viewModel.video.playInfos ?: return
        // Entries keep the playInfos order, and the one whose index equals currentUrlIndex is
        // marked selected; with three entries and currentUrlIndex 1, only the second is selected.
        // Each starts with state 0.
        clarities.forEachIndexed { index, clarity ->
            val videoBean = MovieResult.VideoBean(
                clarity.resolution,
                clarity.resolutionDesc,
                clarity.size,
                index == activity.currentUrlIndex,
                0
            )
            videoBeans.add(videoBean)
        }
        // One click action, carrying isLoading, is shared by both the popup and the bottom sheet
        // paths.
        val clarityItemClickListener = ClarityItemClickAction(videoBeans, activity, isLoading, 2)

        if (activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The adapter gets a new list, but it holds the same VideoBean objects.
            val clarityAdapter = ClarityAdapter(R.layout.item_clarity, ArrayList<Any>(videoBeans))
            val popupWindow: PopupWindow = QualityPopup(
                activity,
                clarityAdapter
            )
            popupWindow.showAtLocation(
                activity.player, Gravity.END or Gravity.TOP, 0, 0
            )

            // The long-click handler is attached after the popup is shown and wraps the click
            // action together with that popup.
            clarityAdapter.setThrottledLongClick(listener = SwitchTaskCallback(clarityItemClickListener, popupWindow, 5))
        } else {
            // Only the bottom-sheet path sets state, 1 for the selected entry and 0 for the rest;
            // a null isSelected counts as not selected, and the landscape path keeps every state
            // at 0.
            for (i in videoBeans) {
                if (i.isSelected == true) {
                    i.state = 1
                } else {
                    i.state = 0
                }
            }
            BottomSelectDefinitionFragment().apply {
                // The fragment passes itself into SwitchTaskCallback, so the callback holds the
                // same sheet that is being shown.
                show(this@SportVideoPlayerListener.activity.supportFragmentManager, ArrayList<Any>(videoBeans), SwitchTaskCallback(clarityItemClickListener, this, 6))
            }
        }
    }

    override fun onCastDeviceSelected(device: CastScreenDeviceBean) {
    }

    override fun onCastStateChanged(connected: Boolean) {
        // The connection state goes in param2, whereas onVipStateChanged uses param1.
        EventTracker.logVideoPlayerEvent(type = 14, param2 = connected)
    }

    override fun onCastClick() {
    }

    override fun isCastAvailable(): Boolean {
        val videoBean = activity.viewModel.video
        // True only when there are at least two play infos, so one entry gives false and two give
        // true; the isNotEmpty check runs first, so the !! never meets a null list here.
        return videoBean.playInfos?.isNotEmpty() == true && videoBean.playInfos?.size!! > 1
    }

    override fun getMediaInfo(): MediaInfo? {
        // Always null, so no cast media description is offered from here.
        return null
    }

    override fun onDownloadClick() {
    }

    override fun onPause() {
    }

    override fun onRefresh() {
    }

    override fun onRetry() {
    }

    override fun onSeasonsClick() {
    }

    override fun onBrightnessChanged(position: Int) {
        // Logs code 13 and ignores position.
        EventTracker.logVideoPlayerEvent(type = 13)
    }
}
