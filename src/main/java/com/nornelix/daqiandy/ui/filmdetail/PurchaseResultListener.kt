/*
 * Reacts to two UI events for the video detail screen: the result coming back from a purchase
 * activity, and a tap on an item in a list adapter. The mode given at construction decides what a
 * tap means, while purchase results are handled the same way for every mode. On a successful
 * purchase it clears the view model's cache, reloads detail data and hides the buy and unlock
 * buttons. It then branches on the "type_input" extra to start follow-up work in the view model,
 * apply a chosen quality or restart landscape playback. All work goes through the activity and its
 * view model.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.bean.TrackBean
import com.nornelix.daqiandy.widgets.player.DetailPlayer
import dialog.dismissDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import logging.LogUtil
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Holds a strong reference to the activity; mode 1 turns item taps into subtitle selection, and
 * any other value turns them into episode switching.
 */
class PurchaseResultListener(
    val activity: VideoContentActivity,
    val mode: Int
) :
    ActivityResultCallback<ActivityResult>,
    OnItemClickListener  {
    /**
     * Only RESULT_OK is acted on; a cancelled result, or an OK whose purchase_type is missing or
     * unknown, changes nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            val purchaseType = data?.getStringExtra("purchase_type") ?: ""
            // Null when the result carries no Intent; then neither 25 nor 26 matches, and the
            // success path falls through to the landscape branch.
            val purchaseInput = data?.getIntExtra("type_input", 0)
            LogUtil.debug("VipWebViewActivity===" + purchaseType + " " + purchaseInput)
            when (purchaseType) {
                "purchase_type_success" -> {
                    activity.setLoadingVisible(false)
                    // The cache is cleared before the detail request is issued, so the request
                    // runs against an empty cache.
                    activity.viewModel.cacheMap.clear()
                    activity.viewModel.requestDetailData()
                    activity.hidePlayerToast()
                    activity.binding.llBuyBtn.visibility = View.GONE
                    activity.binding.llPlayUnlockBtn.visibility = View.GONE

                    //新加做的开通弹窗隐藏
                    activity.vipGuideDialog?.dismissDialog()

                    if (purchaseInput == 26) {
                        val isDownMovie =
                            data?.getBooleanExtra("type_is_down_movie", true)
                        // The flag defaults to true when the extra is absent, but a null Intent
                        // yields null here, which takes the userVipPurchased branch.
                        if (isDownMovie == true) {
                            // down movie
                            activity.viewModel.launch(
                                { ShowDownloadAdFromVideoCoroutine(activity.viewModel, activity) },
                                {
                                },
                                {
                                })
                        } else {
                            activity.viewModel.launch(
                                { activity.viewModel.userVipPurchased(activity) },
                                {
                                },
                                {
                                })
                        }
                        return
                    } else if (purchaseInput == 25) {
                        // -1 means no quality was chosen; for example, with three videos in the
                        // current episode, position 2 selects the third and position 3 fails the
                        // size check.
                        val position = data?.getIntExtra("type_quality_position", -1) ?: -1
                        LogUtil.debug("VipWebViewActivity===" + purchaseType + " " + purchaseInput + " " + position)
                        if (position != -1) {
                            val ecList = activity.viewModel.getCurrentEpisode()?.videos
                            if (ecList != null && position < ecList.size) {
                                activity.viewModel.setResolutionIndex(position, false)
                                val videoBean = ecList[position]
                                // The muted flag decides which analytics event is logged and
                                // whether the player's wifi tip dialog is marked as shown.
                                if (activity.isMuted) {
                                    EventTracker.logDataConsumeEvent(3, videoBean.resolution.toString())
                                    activity.getPlayer().markPlayerWifiTipDialogShowed()
                                } else {
                                    EventTracker.logPlayerEvent(quality = videoBean.resolution.toString(), type = 5)
                                }
                            }
                        }
                    } else {
                        // Only landscape refreshes the player; in portrait the success path ends
                        // after the button and dialog updates above.
                        val configuration = activity.resources.configuration
                        val isLandScape: Boolean = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                        if (isLandScape) {
                            (activity.getPlayer() as DetailPlayer).setVipPlayerView()
                            (activity.getPlayer() as DetailPlayer).hidVipTopToast()
                            (activity.getPlayer() as DetailPlayer).setShowLockView(false)
                            val movie = activity.viewModel.getMovieOrNull()
                            val memberLevel = movie?.memberLevel
                            if (movie != null && memberLevel != null) {
                                // Playback restarts only for member levels 1 and 2, seeking to
                                // lastSeekPosition or to 0 when none is stored; while casting it
                                // goes through playTitbit instead of restartPlayback.
                                if (memberLevel == 1 || memberLevel == 2) {
                                    if (activity.viewModel.isCasting) {
                                        activity.viewModel.playTitbit(activity.viewModel.lastSeekPosition ?: 0L, true)
                                    } else {
                                        activity.viewModel.restartPlayback(
                                            index = null,
                                            seek = activity.viewModel.lastSeekPosition ?: 0L,
                                            isReplay = true,
                                        )
                                    }
                                }
                            }

                        }
                    }
                }

                "purchase_type_failed" -> {
                }
            }
        }
    }

    /**
     * The adapter position is read as an index into adapter.data in mode 1 and as an episode index
     * otherwise.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            1 -> {
                activity.subtitlePopup?.dismiss()
                val item = adapter.data[position]
                if (item is TrackBean) {
                    val existIndividualVideo = item.existIndividualVideo
                    // -1L is passed when existIndividualVideo is false or null.
                    val episodeId = if (existIndividualVideo == true) item.id else -1L
                    val subtitleTrack = item.obj
                    if (subtitleTrack is MovieResult.Track) {
                        EventTracker.logPlayerEvent(type = 12)
                        activity.viewModel.episodeId = subtitleTrack.languageId
                        activity.applySubtitleSelection(episodeId)
                        activity.viewModel.selectedLanguageId = if (item.existIndividualVideo == true) item.id else -1L
                        activity.viewModel.currentEpisodeId = null
                        // The restart seeks to the position the player is at now, and
                        // currentEpisodeId is cleared just before it.
                        activity.viewModel.restartPlayback(
                            index = null,
                            seek = activity.getPlayer().currentPositionWhenPlaying,
                            isReplay = true,
                        )
                        (activity.getPlayer() as DetailPlayer).setSubtitleViewVisible(false)
                        // Only tracks whose languageId equals the picked one end up selected;
                        // every other track in the current episode is cleared.
                        activity.viewModel.getCurrentEpisode()?.tracks?.forEach { bean ->
                            bean.isSelected = bean.languageId == subtitleTrack.languageId
                        }
                    }
                }
            }

            else -> {
                EventTracker.logPlayerEvent(type = 7)
                LogUtil.debug("resetWatchHistoryTime====click=next==66")
                // 点击切换集数
                activity.viewModel.resetWatchHistoryTime()
                activity.viewModel.restartPlayback(
                    index = position,
                )
                activity.endListener?.dismiss()
            }
        }
    }
}
