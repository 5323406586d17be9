/*
 * Runs a deferred task chosen by kind, taking five untyped positional arguments that each branch
 * casts back. Only kind 0 does anything. It lays a countdown progress bar along the bottom of the
 * activity's content frame when the state bean has a countdown, then starts the reward
 * controller's bottom ad timer.
 */
package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.widgets.MyProgressView
import com.hugewaves.vidiwave.R

class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if the arguments were passed in another
                // order. The nullable casts allow the state bean, placement ID and cache time to
                // be null.
                val activity = first as Activity
                val mAdsMaxStateBean = second as AdsMaxStateBean?
                val mAdController = third as RewardAdController
                val mPlacementId = fourth as String?
                val cacheAdTime = fifth as Long?
                val insertView = activity.findViewById<View>(android.R.id.content) as FrameLayout
                // The progress bar is added only when there is a state bean with a countdown, but
                // the timer below starts in every case.
                if (mAdsMaxStateBean != null) {
                    val countDownSeconds = mAdsMaxStateBean.countDownSeconds
                    if (countDownSeconds != null) {
                        // The countdown becomes the bar's maximum, so a countdown of 5 gives
                        // setMaxPb(5).
                        val timePg = countDownSeconds.toInt()
                        // 在页面底部添加倒计时进度条
                        val adPositionView =
                            View.inflate(activity, R.layout.layout_ad_progress, null)
                        val progressBar = adPositionView.findViewById<View>(R.id.mpb)
                        val progressParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM
                        )
                        adPositionView.layoutParams = progressParams
                        insertView.addView(adPositionView)
                        AppHelper.logInfoTagged("timePg===$timePg")
                        // The bar colour comes from the tracked current activity, not the activity
                        // passed in. When no activity is tracked, the bar keeps the colour from
                        // its layout.
                        AppLifecycleTracker.currentActivity?.get()?.let { currentActivity ->
                            val bgPbColorValue =
                                ContextCompat.getColor(currentActivity, R.color.yellow_player_seek_poster_bg)
                            (progressBar as MyProgressView).setPbColor(bgPbColorValue)
                        }
                        val pbView = progressBar as MyProgressView
                        pbView.setMaxPb(timePg)
                        pbView.setIsStart(true)
                    }
                }
                // The timer gets the same content frame the bar was added to, together with the
                // placement ID and cache time as passed, which may be null.
                mAdController.startBottomAdTimer(activity, insertView, mPlacementId, cacheAdTime)
            }
        }
    }
}
