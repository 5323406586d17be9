/*
 * Routes a banner tap to a destination chosen by the banner's redirect type, as a suspend
 * extension on BannerViewModel. Type 6 reads the redirect id as a number, type 7 opens premium
 * purchase through the given result launcher, and type 9 opens the banner's game. Every other
 * type, and a null banner, goes to CommonUtils.handleBannerClick.
 */
package com.nornelix.daqiandy.ui.ads

import launcher.ActivityLauncher
import android.app.Activity
import app.logging2.AppHelper
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

suspend fun BannerViewModel.bannerClickCoroutine(
    banner: BannerBean?,
    pageSource: ActivityResultLauncher<Intent>?,
    activity: Activity
) {
    when (banner?.redirectType) {
        6 -> {
            banner?.let {
                // The redirect id becomes a Long, or null when redirectId is null; null matches
                // neither branch, so nothing happens.
                it.redirectId?.toLong().let { sportsType ->
                    if(sportsType==1L){
                    }else if(sportsType==2L){
                        // Id 2 posts true on the home_sports channel and then closes the current
                        // activity.
                        LiveEventBus2.with("home_sports").postValue(true)
                        activity.finish()
                    }
                }
            }
        }

        7 -> {
            // Nothing happens without a launcher; source and movie id come from the view model's
            // lastSource and lastId.
            pageSource?.let {
                ActivityLauncher.startPremiumPurchase(
                    activity,
                    2,
                    it,
                    23,
                    lastSource,
                    movieId = lastId
                )
            }
        }

        9 -> {
            banner?.gameInfo?.let {
                // The id is saved to the game config cache, reported as viewed, then the game page
                // opens; a null id skips all three.
                it.id?.toLong()?.let { gameId ->
                    AppHelper.putLongValue(GameConfigCache.cache, GameConfigCache.gameCenterOpenKey, gameId)
                    DataPlatformManager.getInstance()
                        .reportViewing(gameId, 2, 1)
                    GameWebViewActivity.start(activity,it)
                }
            }
        }

        else -> {
            CommonUtils.handleBannerClick(activity, banner)
        }
    }
}
