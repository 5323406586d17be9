/*
 * Listens on the "vip_purchase" bus on the controller's behalf. Each event is cast to
 * FilterTypeEvent, and only type 1 schedules a TaskRunnable, holding the controller and the
 * activity, on the main looper 200 ms later.
 */
package com.nornelix.daqiandy.widgets.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.analytics.FilterTypeEvent
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.homepage.TaskRunnable

class VipPurchaseObserver(
    private val activity: Activity?,
    private val controller: RewardAdController,
) : Observer<Any> {
    override fun onChanged(evet: Any) {
        // Any event that is not a FilterTypeEvent throws ClassCastException here.
        evet as FilterTypeEvent
        AppHelper.logInfoTagged("vip_pucharse===" + evet.type.toString() + " context==" + activity)
        if (evet.type == 1) {
            val mHandler = Handler(Looper.getMainLooper())
            mHandler.postDelayed(TaskRunnable(controller, activity, 19), 200)
        }
    }
}
