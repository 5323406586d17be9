/*
 * Handles reward ad callbacks for the video content screen. It logs the ad lifecycle to
 * EventTracker: request (0,1), load (1,1), play (2,2), and result (3,3) with 1 on success or 0 on
 * failure. When the reward completes, it sets AdsConfig.configRequested and clicks the player's
 * mediaRouteButton. closedRef is shared with whoever builds the listener: topViewCloseAds sets it,
 * and complete then skips the click. In every callback, actionId 0 and any other value run the
 * same code.
 */
package com.nornelix.daqiandy.ui.filmdetail

import ads.display.AdCallback
import app.analytics.EventTracker
import app.logging2.AppHelper
import com.nornelix.daqiandy.config.AdsConfig
import kotlin.jvm.internal.Ref

/**
 * closedRef is only ever set to true here, never reset, so one close blocks the click in complete
 * for this listener's lifetime.
 */
internal class RewardAdListener2(
    private val activity: VideoContentActivity,
    private val closedRef: Ref.BooleanRef,
    private val actionId: Int,
) : AdCallback {

    /**
     * Takes no action for any actionId.
     */
    override fun close() {
        when (actionId) {
            0 -> {}
            else -> {}
        }
    }

    override fun topViewClosePop() {
        when (actionId) {
            0 -> {
                AppHelper.logDebugXLog("setRewardListener -- topViewClosePop()")
            }

            else -> {
                AppHelper.logDebugXLog("setRewardListener -- topViewClosePop()")
            }
        }
    }

    override fun click() {
        when (actionId) {
            0 -> {}
            else -> {}
        }
    }

    /**
     * Order matters: if topViewCloseAds has already fired, no click happens. If it fires later,
     * the click has already been done.
     */
    override fun complete() {
        when (actionId) {
            0 -> {
                AppHelper.logDebugXLog("setRewardListener -- complete()")
                if (!closedRef.element) {
                    // The flag is set before the click is dispatched, so it is already true when
                    // the button's click listener runs, since performClick calls it synchronously.
                    AdsConfig.configRequested = true
                    activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
                }
            }

            else -> {
                AppHelper.logDebugXLog("setRewardListener -- complete()")
                if (!closedRef.element) {
                    AdsConfig.configRequested = true
                    activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
                }
            }
        }
    }

    /**
     * No closedRef check here, so complete() and onRewardVerified can each trigger a click on
     * the cast button (mediaRouteButton).
     */
    override fun onRewardVerified() {
        when (actionId) {
            0 -> {
                AdsConfig.configRequested = true
                activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
            }

            else -> {
                AdsConfig.configRequested = true
                activity.viewModel.dpPlayer.binding.mediaRouteButton.performClick()
            }
        }
    }

    /**
     * Marks the ad as closed from the top view so a later complete does not trigger the click.
     */
    override fun topViewCloseAds() {
        when (actionId) {
            0 -> {
                AppHelper.logDebugXLog("setRewardListener -- topViewCloseAds()")
                closedRef.element = true
            }

            else -> {
                AppHelper.logDebugXLog("setRewardListener -- topViewCloseAds()")
                closedRef.element = true
            }
        }
    }

    /**
     * Reports the ad load as event pair (1, 1) with no result value.
     */
    override fun onLoad() {
        when (actionId) {
            0 -> {
                EventTracker.logPlayerAdEvent(1, 1, null)
            }

            else -> {
                EventTracker.logPlayerAdEvent(1, 1, null)
            }
        }
    }

    /**
     * Reports the ad request as event pair (0, 1) with no result value.
     */
    override fun onRequest() {
        when (actionId) {
            0 -> {
                EventTracker.logPlayerAdEvent(0, 1, null)
            }

            else -> {
                EventTracker.logPlayerAdEvent(0, 1, null)
            }
        }
    }

    /**
     * Reports a failed result as (3, 3) with result 0, the counterpart of onResultSuccess.
     */
    override fun onResultFailure() {
        when (actionId) {
            0 -> {
                EventTracker.logPlayerAdEvent(3, 3, 0)
            }

            else -> {
                EventTracker.logPlayerAdEvent(3, 3, 0)
            }
        }
    }

    override fun onResultSuccess() {
        when (actionId) {
            0 -> {
                EventTracker.logPlayerAdEvent(3, 3, 1)
            }

            else -> {
                EventTracker.logPlayerAdEvent(3, 3, 1)
            }
        }
    }

    /**
     * Reports ad playback as (2, 2) with no result value.
     */
    override fun onPlay() {
        when (actionId) {
            0 -> {
                EventTracker.logPlayerAdEvent(2, 2, null)
            }

            else -> {
                EventTracker.logPlayerAdEvent(2, 2, null)
            }
        }
    }

    /**
     * Takes no action for any actionId.
     */
    override fun show() {
        when (actionId) {
            0 -> {}
            else -> {}
        }
    }
}
