/*
 * Routes a banner tap on the video content screen by the banner's redirectType. Type 6 can switch
 * to the home sports channel and close the screen. Type 7 opens the premium purchase page, and
 * type 9 records and opens a game. Every other value, including a null banner, goes to
 * CommonUtils.handleBannerClick. The function is not suspending, and each handled case returns
 * right after its action.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.LiveEventBus2
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.config.GameConfigCache
import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import com.nornelix.daqiandy.ui.game.GameWebViewActivity
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.utils.CommonUtils

internal fun BannerClickCoroutine(
    result: Any?,
    bannerData: BannerBean?,
    launcher: ActivityResultLauncher<Intent>?,
    isVipAds: Boolean,
    viewModel: VideoContentViewModel,
    videoContentActivity: VideoContentActivity,
) {
    AppUtils.unwrapFailure(result)
    when (bannerData?.redirectType) {
        6 -> {
            val bean = bannerData
            val redirectId = bean?.redirectId
            if (redirectId != null) {
                val channelId = redirectId.toLong()
                // Only a channel id of 2 passes this test. A redirectId of 2 posts true to
                // "home_sports" and finishes the activity, while any other value does nothing.
                if (channelId != 1L && channelId == 2L) {
                    LiveEventBus2.instance.getChannel("home_sports").postValue(true)
                    videoContentActivity.finish()
                }
            }
            return
        }

        7 -> {
            // With no launcher the tap is ignored. Otherwise the purchase type is 3 for VIP ads
            // and 1 if not, with source 24.
            if (launcher != null) {
                PremiumPurchaseWebViewActivity.start(
                    videoContentActivity,
                    type = if (isVipAds) 3 else 1,
                    launcher = launcher,
                    from = 24,
                    title = viewModel.movie?.title,
                    movieId = viewModel.movie?.id
                )
            }
            return
        }

        9 -> {
            // A missing gameInfo or id ends the tap silently.
            val gameInfo = bannerData?.gameInfo ?: return
            val gameId = gameInfo.id?.toLong() ?: return
            // The game id is stored under gameCenterOpenKey before the viewing report and before
            // the game screen starts.
            AppHelper.putLongValue(
                GameConfigCache.cache,
                GameConfigCache.gameCenterOpenKey,
                gameId
            )
            DataPlatformManager.getInstance().reportViewing(gameId, 2, 1)
            GameWebViewActivity.start(videoContentActivity, gameInfo)
            return
        }

        else -> {
            // A null bannerData gives a null redirectType and lands here, so handleBannerClick can
            // receive null.
            CommonUtils.handleBannerClick(videoContentActivity, bannerData)
        }
    }
}
