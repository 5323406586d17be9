/*
 * Rewarded-ad AdCallback whose only effects are logging and a completion callback gated by a
 * shared Ref.BooleanRef, which onRewardVerified sets. The two public constructors differ only in
 * argument order. That order selects mode 0, which is silent, or mode 1, which logs in show,
 * click, complete and topViewClosePop. The hooks without override have empty bodies.
 */
package com.nornelix.daqiandy.ui.filmdetail

import ads.display.AdCallback
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import kotlin.jvm.internal.Ref

class RewardAdListener3 private constructor(
    private val mode: Int,
    private val rewardGiven: Ref.BooleanRef,
    private val callback: () -> Unit
) : AdCallback {
    /**
     * Passing the flag first selects mode 0, so none of the events are logged.
     */
    constructor(rewardGiven: Ref.BooleanRef, callback: () -> Unit) : this(0, rewardGiven, callback)

    // This variant also logs the ad events
    constructor(callback: () -> Unit, rewardGiven: Ref.BooleanRef) : this(1, rewardGiven, callback)

    fun onAdLoadStart() {}
    fun onAdReady() {}
    override fun show() {
        if (mode != 0) {
            f_2.v("GameViewModel=====MaxRewardView=====show===", rewardGiven.element)
        }
    }
    override fun click() {
        if (mode != 0) {
            f_2.v("GameViewModel=====MaxRewardView=====click===", rewardGiven.element)
        }
    }
    override fun complete() {
        if (mode != 0) {
            f_2.v("GameViewModel=====MaxRewardView=====complete===", rewardGiven.element)
        }
        // The callback fires only if onRewardVerified has not run before completion. The caller
        // holds the same flag object and sees the change.
        if (!rewardGiven.element) {
            callback.invoke()
        }
    }
    override fun onRewardVerified() {
        // Nothing here resets the flag; once it is true, it stays true for every holder of this
        // Ref.
        rewardGiven.element = true
    }
    fun onAdFailed() {
    }
    fun onPreload() {
    }
    override fun topViewClosePop() {
        if (mode != 0) {
            AppHelper.logInfoTagged("GameViewModel=====MaxRewardView=====topViewClosePop==closePop=" + rewardGiven.element + "===adsCount==-1")
        }
    }

    fun onAdDismissed() {
    }

    fun onAdImpression() {
    }

    fun onAdExpired() {
    }
}
