/*
 * Reacts to reward-ad lifecycle callbacks for an episode's download flow by logging player ad
 * events and, on reward or completion, launching download work in the view model. isClose is a
 * shared holder: topViewCloseAds sets it, and complete checks it, so a closed ad does not trigger
 * downloadAdRecord. The view and track references are only passed through to those calls, and
 * errors from both launches are ignored.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import ads.display.AdCallback
import app.analytics.EventTracker
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MovieResult
import kotlin.jvm.internal.Ref

class RewardAdListener4(
    private val viewModel: VideoContentViewModel,
    private val activity: VideoContentActivity,
    private val videoBean: MovieResult.VideoBean,
    private val episodeBean: MovieResult.EpisodeBean,
    private val adPlayerContainer: FrameLayout,
    private val closeVideoAdsImageView: ImageView,
    private val rewardAdCountdownView: ImageView,
    private val nextTrack: MovieResult.Track?,
    private val isClose: Ref.BooleanRef
) : AdCallback {
    override fun show() {}
    override fun click() {}
    override fun onAdError() {
        // onSkip logs the same first two values, with 0 in place of 1 as the last one.
        EventTracker.logPlayerAdEvent(3, 2, 1)
    }

    override fun onAdLoading() {
        // Loading, load failure and close pass null as the last value.
        EventTracker.logPlayerAdEvent(0, 2, null)
    }

    override fun complete() {
        AppHelper.logDebugXLog("setRewardListener -- complete()")
        // skipped once the ad was closed from the top view
        if (!isClose.element) {
            viewModel.launch(block = {
                downloadAdRecord(
                    viewModel, activity, videoBean, episodeBean,
                    adPlayerContainer, closeVideoAdsImageView, rewardAdCountdownView, nextTrack
                )
            }, error = {
            }, complete = {
            })
        }
    }


    override fun onSkip() {
        EventTracker.logPlayerAdEvent(3, 2, 0)
    }

    override fun onLoad() {
    }

    override fun onLoadFailed() {
        EventTracker.logPlayerAdEvent(1, 2, null)
    }

    override fun topViewClosePop() {
        AppHelper.logDebugXLog("setRewardListener -- topViewClosePop()")
    }

    override fun onRewardVerified() {
        // This runs regardless of isClose, so a verified reward still starts DownloadAdInserter
        // after a top-view close.
        viewModel.launch( block = {
            viewModel.DownloadAdInserter(
                adPlayerContainer, closeVideoAdsImageView, rewardAdCountdownView, episodeBean,
                nextTrack, videoBean, activity
            )
        },
            error = { exception ->

            },
            complete = {

            })
    }

    override fun close() {
        EventTracker.logPlayerAdEvent(2, 2, null)
    }

    override fun topViewCloseAds() {
        AppHelper.logDebugXLog("setRewardListener -- topViewCloseAds()")
        // Once this is true, later complete() calls on this listener skip downloadAdRecord;
        // nothing in this class resets it.
        isClose.element = true
    }
}
