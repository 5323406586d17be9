/*
 * Shows the "game_ads" ad through the shared AdsShowManager after installing a RewardAdListener3
 * built from callback and closePop, so the listener is in place before show starts.
 */
package com.nornelix.daqiandy.ui.game

import kotlin.jvm.internal.Ref

import ads.display.AdsShowManager
import com.nornelix.daqiandy.ui.filmdetail.RewardAdListener3

class GameAdsLoadContinuation(
    private val closePop: Ref.BooleanRef,
    private val callback: Function0<Unit>
) {
    public final suspend fun invoke() {
        val adsShowManager: AdsShowManager = AdsShowManager.getInstance()
        adsShowManager.callback = RewardAdListener3(callback, closePop)
        AdsShowManager.getInstance().show("game_ads", false, null)
    }
}
