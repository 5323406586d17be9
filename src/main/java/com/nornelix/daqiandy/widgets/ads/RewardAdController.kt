/*
 * Holds the shared state for one reward-ad flow: the ActionHandler listener that the dialogs
 * report to, the bottom-ad timer and the purchase observer. openPurchasePage registers the
 * observer on the "vip_purchase" bus and then opens the purchase screen; unregisterObserver
 * removes the observer again. startBottomAdTimer and cancelTimer manage the single timer.
 */
package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.os.CountDownTimer
import android.widget.FrameLayout
import app.ui.controller.ActionHandler
import app.logging2.AppHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import launcher.ActivityLauncher

class RewardAdController {
    var listener: ActionHandler? = null
    var timer: CountDownTimer? = null
    var observer: VipPurchaseObserver? = null
    fun cancelTimer() {
        AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====777")
        timer?.cancel()
        timer = null
    }


    /**
     * type 1 maps to from 20, type 2 maps to 47, and any other type maps to 21. VipLinkSpan passes
     * 1.
     */
    fun openPurchasePage(activity: Activity?, source: String?, productId: Long?, type: Int) {
        // The observer is created once and kept until unregisterObserver clears it.
        if (observer == null) {
            observer = VipPurchaseObserver(activity, this)
        }
        LiveEventBus.get<Any>("vip_purchase").observeForever(observer!!)
        val openType = when (type) {
            1 -> {
                20
            }
            2 -> {
                47
            }
            else -> {
                21
            }
        }
        ActivityLauncher.startPremiumPurchase(
            context = activity!!,
            pageType = 0,
            filmName = source,
            movieId = productId,
            from = openType
        )
    }

    fun unregisterObserver() {
        // The local copy lets the null check smart-cast the mutable property.
        val observer = observer
        if (observer != null) {
            LiveEventBus.get<Any>("vip_purchase").removeObserver(observer)
            this.observer = null
        }
    }

    fun startBottomAdTimer(
        activity: Activity?,
        layout: FrameLayout,
        source: String?,
        productId: Long?
    ) {
        // A stored timer, whether running or finished, blocks a new one until cancelTimer clears
        // the field.
        if (timer != null) {
            AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====start===111")
            return
        }
        AppHelper.logInfoTagged("ID_THIRD_AD_BOTTOM=====start===222")
        timer = BottomAdCountDownTimer(this, activity, layout, source, productId)
        timer?.start()
    }
}
