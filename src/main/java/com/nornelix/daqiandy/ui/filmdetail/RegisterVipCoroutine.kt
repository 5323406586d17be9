/*
 * Reports a viewing for the banner's id when both bannerBean and its id are non-null, then loads
 * the banner ad either way.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.daqiandy.dataplatform.DataPlatformManager
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

suspend fun VideoContentViewModel.RegisterVipCoroutine(context: VideoContentActivity,registerVip: ActivityResultLauncher<Intent>?) {
    bannerBean?.let {
        it.id?.let {
            DataPlatformManager.getInstance().reportViewing(it.toLong(), null, 1)
        }
    }

    loadBannerAd(bannerBean, context,registerVip)
}
