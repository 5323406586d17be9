package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.logging2.AppHelper
import com.nornelix.daqiandy.app.AppLifecycleTracker
import com.nornelix.daqiandy.bean.AdsMaxStateBean
import com.nornelix.daqiandy.widgets.MyProgressView
import com.hugewaves.vidiwave.R
import com.ironsource.l5_2
import com.ironsource.le_2
import com.ironsource.vb_2
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.view.n_2
import com.vungle.ads.internal.ui.z_2

/**
 * One Runnable serves three actions chosen by kind. The untyped fields are cast back to their real
 * types in run.
 */
class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : Runnable {

    /**
     * Stores url as fourth, webClient as second and webView as third. The default branch reads
     * them back in that order.
     */
    constructor(adView: n_2, url: String, webClient: z_2, webView: WebView, uri: Uri) :
        this(adView, webClient, webView, url, uri, 2)

    override fun run() {
        when (kind) {
            0 -> {
                // These casts are to non-null types, so a missing activity or controller throws
                // here.
                val activity = first as Activity
                val mAdsMaxStateBean = second as AdsMaxStateBean?
                val mAdController = third as RewardAdController
                val mPlacementId = fourth as String?
                val cacheAdTime = fifth as Long?
                val insertView = activity.findViewById<View>(android.R.id.content) as FrameLayout
                if (mAdsMaxStateBean != null) {
                    val countDownSeconds = mAdsMaxStateBean.countDownSeconds
                    // The progress bar is added only when a countdown exists. The bottom ad timer
                    // starts regardless.
                    if (countDownSeconds != null) {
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
                        // The color is applied only when a current activity is tracked; otherwise
                        // the bar keeps its default color.
                        AppLifecycleTracker.currentActivity?.get()?.let { currentActivity ->
                            val bgPbColorValue =
                                ContextCompat.getColor(currentActivity, R.color.yellow_player_seek_poster_bg)
                            (progressBar as MyProgressView).setPbColor(bgPbColorValue)
                        }
                        val pbView = progressBar as MyProgressView
                        // The bar's maximum equals the countdown seconds, for example 5 seconds
                        // gives a max of 5.
                        pbView.setMaxPb(timePg)
                        pbView.setIsStart(true)
                    }
                }
                mAdController.startBottomAdTimer(activity, insertView, mPlacementId, cacheAdTime)
            }

            1 -> {
                val request = first as LevelPlayInitRequest?
                val watchAdManager = second as le_2?
                val context = third as Context?
                val mAdRequestParameters = fourth as l5_2?
                val mRequest = fifth as LevelPlayInitListener?
                vb_2.a.c(request, watchAdManager, context, mAdRequestParameters, mRequest)
            }

            else -> {
                val adView = first as n_2?
                val url = fourth as String?
                val webClient = second as z_2?
                val webView = third as WebView?
                val uri = fifth as Uri?
                z_2.a(adView, url, webClient, webView, uri)
            }
        }
    }
}
