/*
 * Waits 30 seconds, then, if a bottom-ad config is stored, builds a banner view, sets its size and
 * image, wires its tap handler, logs an analytics event and adds the banner to the given layout.
 * RewardAdController creates and starts this timer and keeps it in its timer field. While that
 * field is set, startBottomAdTimer will not start another one. cancelTimer stops the timer and
 * clears the field. The controller is also passed on to the banner's tap handler. Ticks only log
 * the time left.
 */
package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.analytics.BundleParamsFunction
import app.logging2.AppHelper
import app.view.hooks.installSafeClick
import app.util3.loadImageSync
import com.nornelix.daqiandy.bean.SelfThirdAdConfigBean
import com.nornelix.daqiandy.config.AdsConfig
import com.nornelix.daqiandy.download.DownloadActionHandler
import com.nornelix.daqiandy.log.LogEventManager
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.hugewaves.vidiwave.R
import tracking.AnalyticsProvider

/**
 * The timer runs for 30000 ms in total with 1000 ms ticks, so onTick fires about once a second and
 * onFinish fires once at the end.
 */
class BottomAdCountDownTimer(
    private val controller: RewardAdController,
    private val activity: Activity?,
    private val layout: FrameLayout,
    source: String?,
    productId: Long?,
) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====666")
        // The config is read from the mmkv store under adThirdBottomRewardKey. If the lookup gives
        // null, the timer ends without showing a banner.
        val bean =
            AppHelper.getObjectValue(
                AdsConfig.mmkv,
                AdsConfig.adThirdBottomRewardKey,
                SelfThirdAdConfigBean::class.java
            ) as SelfThirdAdConfigBean?
        if (bean != null) {
            AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====444")
            val inflate = View.inflate(activity, R.layout.layout_ad_bottom, null)
            val ivBottomAd: ImageView = inflate.findViewById(R.id.ad_bottom_img)
            // The banner is full width, uses its natural height and is pinned to the bottom-right
            // of the FrameLayout.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            val adsWidth = bean.adsWidth
            val adsHeight = bean.adsHeight
            // The image gets a width:height ratio only when both sizes are positive, with null
            // counted as 0. For example, 320 and 50 give the ratio "320:50". Otherwise the
            // layout's own sizing stays.
            if ((adsWidth ?: 0) > 0 && (adsHeight ?: 0) > 0) {
                AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====555")
                val constlayout = inflate.findViewById<ConstraintLayout>(R.id.ct_root)
                val constraintSet = ConstraintSet()
                constraintSet.clone(constlayout)
                constraintSet.setDimensionRatio(R.id.ad_bottom_img, "" + adsWidth + ":" + adsHeight)
                constraintSet.applyTo(constlayout)
            }
            val bannerBean = bean.bannerBean
            // bannerBean may be null, and then the image URL passed here is null too.
            ivBottomAd.loadImageSync(activity, bannerBean?.imageUrl)
            // Taps go through installSafeClick to DownloadActionHandler with bannerBean, which may be
            // null.
            installSafeClick(
                DownloadActionHandler(
                    activity,
                    controller,
                    bannerBean,
                    6
                ),
                ivBottomAd
            )
            // The same empty bundle is sent to Firebase and to LogEventManager under one event
            // name.
            val bundle = Bundle()
            AnalyticsProvider.firebaseAnalytics()
                .logEvent("player_main_3rd_ad_v_enter_popup", bundle)
            LogEventManager.instance.logEvent(
                "player_main_3rd_ad_v_enter_popup",
                BundleParamsFunction(1, bundle)
            )
            // The banner joins the layout only after its image and click handler are set.
            layout.addView(inflate)
        }
    }

    /**
     * counter is the number of milliseconds left. It is only logged.
     */
    override fun onTick(counter: Long) {
        StringUtil.logLong(counter, "ID_THIRD_AD_BOTTOM=====777===")
    }
}
