package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import launcher.RegisterVipCallback

/**
 * Reporting needs a non-null banner and id; the ad load runs either way.
 */
suspend fun VideoContentViewModel.RegisterVipCoroutine(context: VideoContentActivity,registerVip:RegisterVipCallback) {
    bannerBean?.let {
        it.id?.let {
            DataPlatformManager.reporter.getInstance().reportBanner(it.toLong(), null, 1)
        }
    }

    loadBannerAd(bannerBean, context,registerVip)
}
