/*
 * Shows the reward ad before video play. It sets canRequestAd to true, then either runs the
 * callback on the main dispatcher when adsFlag is false, or stores a DataHolder with both
 * callbacks on the ad manager and shows reward_before_playvideo with the view model's max state.
 */
package com.nornelix.daqiandy.ui.homepage

import app.adapter.DataHolder
import ads.display.AdsShowManager
import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RewardVideoPlayAction(
    viewModel: HomeViewModel,
    callback: () -> Unit,
    invokeOnMain: () -> Unit,
    closePop: Ref.BooleanRef,
    context: Context
) {
    viewModel.canRequestAd.set(true)
    if (!viewModel.adsFlag) {
        withContext(Dispatchers.Main) {
            runCallback(callback)
        }
        return
    }
    var title: String? = null
    var redirectId: Long? = null
    // Reads the companion, which initialises the manager class.
    AdsShowManager.Companion
    AdsShowManager.instance.callback =
        DataHolder(
            invokeOnMain,
            closePop,
            viewModel,
            context,
            callback,
            3
        )
    val banner = viewModel.homeBanner
    // Title and id are passed only when the home banner's redirectType is 3; otherwise both stay
    // null.
    if (banner != null && banner.redirectType == 3) {
        redirectId = viewModel.homeBanner?.redirectId
        title = viewModel.homeBanner?.title
    }
    AdsShowManager.instance
        .show(
            "reward_before_playvideo",
            topMaxState = viewModel.adsMaxState,
            filmName = title,
            filmId = redirectId
        )
}
