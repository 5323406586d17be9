/*
 * Asks the fragment's lazily created primary source for the ad settings of group 1077. When the
 * returned data is enabled, it shows the ad view, plays the ad at the given size and URL, and
 * closes the sheet when the ad listener fires. An error result is logged, and any thrown exception
 * is logged as a crash and not rethrown.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.view.View
import app.logging2.AppHelper
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

internal suspend fun AdsStateLoader(fragment: BottomFilmDownloadFragment) {
    try {
        val result = fragment.lazyPrimary.value.fetchAdUserGroup(1077)
        when (result) {
            is Success -> {
                // When data is null or enable is false or null, the ad view is left unchanged.
                result.data?.let { data ->
                    // 广告开启时展示广告视图
                    if (data.enable == true) {
                        fragment.binding.adsView.visibility = View.VISIBLE
                        fragment.binding.adsView.playVideo(data.width, data.pictureUrl,"",data.height)
                        fragment.binding.adsView.setOnAdsListener {
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                }
            }
            is ErrorResult -> {
                AppHelper.logInfoTagged("getVipReportState: ResState.===${result.exception}")
            }
            else -> {}
        }
    }catch (e:Exception){
        AppHelper.logCrash(e)
    }
}
