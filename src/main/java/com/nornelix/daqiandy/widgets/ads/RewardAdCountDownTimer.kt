/*
 * Counts a shared LongRef down once per second and shows each value in a TextView. When time runs
 * out, it hides one view and shows another.
 */
package com.nornelix.daqiandy.widgets.ads

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref

class RewardAdCountDownTimer(
    private val counter: Ref.LongRef,
    private val textView: TextView,
    private val hiddenView: View,
    private val shownView: View,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        AppHelper.logInfoTagged("rewardAdsStartTime====onFinish")
        hiddenView.visibility = View.GONE
        shownView.visibility = View.VISIBLE
    }

    override fun onTick(millisUntilFinished: Long) {
        AppHelper.logInfoTagged("rewardAdsStartTime====onTick")
        // Subtracts one on each tick and ignores millisUntilFinished. For example, a counter that
        // starts at 5 shows 4, then 3, and so on.
        counter.element = counter.element - 1
        textView.text = counter.element.toString()
    }

}
