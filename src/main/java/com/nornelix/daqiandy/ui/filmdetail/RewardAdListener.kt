/*
 * Handles reward ad callbacks for one video and an optional track, and most callbacks do nothing.
 * A verified reward launches downloadAdInsertCoroutine through viewModel.launch with the
 * container, images, track, video, view model and activity. topViewCloseAds sets the shared
 * dismissed flag. complete launches a block calling RecordDailyAdAndShowCoroutine with the same
 * arguments only while that flag is false, so closing the ad from its top view skips that step.
 * The flag is a Ref.BooleanRef, so the code that created it sees the same value.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.widget.FrameLayout
import android.widget.ImageView
import ads.display.AdCallback
import app.logging2.AppHelper
import com.nornelix.daqiandy.bean.MovieResult.Track
import com.nornelix.daqiandy.bean.MovieResult.VideoBean
import kotlin.jvm.internal.Ref

class RewardAdListener(
    private val viewModel: VideoContentViewModel,
    private val container: FrameLayout?,
    private val activity: VideoContentActivity,
    private val video: VideoBean,
    private val topImage: ImageView,
    private val bottomImage: ImageView,
    private val track: Track?,
    private val dismissed: Ref.BooleanRef
) : AdCallback {

    override fun onLoad() {}

    override fun onAdLoading() {}

    override fun onRewardVerified() {
        // The error and complete handlers are empty, so this listener ignores any failure in the
        // launched block.
        viewModel.launch(
            block = { downloadAdInsertCoroutine(
                container,
                topImage,
                bottomImage,
                track,
                video,
                viewModel,
                activity,
            ) },
            error = {},
            complete = {}
        )
    }

    override fun onSkip() {}

    override fun show() {}

    override fun click() {}

    override fun topViewCloseAds() {
        AppHelper.logDebugXLog("setRewardListener -- topViewCloseAds()")
        dismissed.element = true
    }

    override fun topViewClosePop() {
        AppHelper.logDebugXLog("setRewardListener -- topViewClosePop()")
    }

    override fun onAdError() {}

    override fun onPlay() {}

    override fun complete() {
        AppHelper.logDebugXLog("setRewardListener -- complete()")
        if (!dismissed.element) {
            viewModel.launch(
                block = { RecordDailyAdAndShowCoroutine(
                    container,
                    topImage,
                    bottomImage,
                    track,
                    video,
                    viewModel,
                    activity,
                ) },
                error = {},
                complete = {}
            )
        }
    }

    override fun close() {}
}
