/*
 * Unlocks an episode either at once or after a rewarded ad. When isSeekPending is false it calls
 * onUnlockSuccess and returns. Otherwise it installs a completion callback on AdsShowManager,
 * builds the title, description and close or keep button texts for the top view, and asks the
 * manager to show the reward ad with "short_shows_ads", maxAdsState, the movie title and
 * currentMovieId.
 */
package com.nornelix.daqiandy.ui.shortplay

import android.content.Context
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.ui.charactertopic.StringUtil
import com.nornelix.daqiandy.widgets.ads.TopViewContentBean
import com.hugewaves.vidiwave.R
import app.dispatch.MiscHelpers
import ads.display.AdCallback
import ads.display.AdsShowManager
import kotlin.jvm.internal.Ref

fun ShortPlayViewModel.showUnlockAdDialog(
    onUnlockSuccess: () -> Unit,
    context: Context,
    episodeId: Long?,
    closePop: Ref.BooleanRef,
) {
    if (!isSeekPending) {
        onUnlockSuccess()
        return
    }

    // 激励广告结束后的回调
    AdsShowManager.getInstance().callback = object : AdCallback { override fun complete() {
        onUnlockSuccess()
        insertAdsHistory(episodeId)
    } }

    val title = context.getString(R.string.after_ad_ended_unlock_this_episode)
    val desc = context.getString(R.string.after_ad_ended_unlock_this_episode)
    val closeAd = StringUtil.getStringResource(
        DqApplication.Companion, R.string.close_ad, "getString(...)"
    )
    val keepAd = MiscHelpers.getStringResource(R.string.max_add_view_keep_ad, "getString(...)")
    val topViewBean =
        TopViewContentBean(title, desc, closeAd, keepAd)

    AdsShowManager.getInstance().showTopOnReward(
        "short_shows_ads",
        false,
        maxAdsState,
        topViewBean,
        false,
        null,
        false,
        movie.title,
        currentMovieId
    )
}
