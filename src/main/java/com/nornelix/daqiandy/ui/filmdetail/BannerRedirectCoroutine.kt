/*
 * Opens a banner's target according to its redirectType: 1 passes normalUrl to
 * VipPageCallbacks.openWebView, 2 hands sUri to an ACTION_VIEW intent, and any other value goes to
 * CommonUtils.handleBannerClick. Every path needs the view model's activity, and when it is null
 * nothing opens.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.content.Intent
import android.net.Uri
import com.nornelix.daqiandy.bean.BannerBean
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import com.nornelix.daqiandy.utils.CommonUtils

internal suspend fun bannerRedirectCoroutine(
    bannerBean: BannerBean,
    videoContentViewModel: VideoContentViewModel,
    sUri: Uri,
    normalUrl: String,
) {
    when (bannerBean.redirectType) {
        1 -> {
            videoContentViewModel.activity?.let {
                VipPageCallbacks.openWebView(it, normalUrl)
            }
        }

        2 -> {
            Intent(Intent.ACTION_VIEW, sUri).let {
                videoContentViewModel.activity?.startActivity(it)
            }
        }

        else -> {
            videoContentViewModel.activity?.let { activity ->
                CommonUtils.handleBannerClick(
                    activity,
                    bannerBean
                )
            }
        }
    }
}
