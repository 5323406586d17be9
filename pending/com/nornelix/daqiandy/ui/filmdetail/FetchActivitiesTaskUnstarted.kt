/*
 * Unstarted: nothing in the app constructs or calls FetchActivitiesTask, and it reads ImagePreloadUtils, showActivities and onActivitiesPopupComplete, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail

import common.ChannelConfig.getChannel
import androidx.media3.exoplayer.f_2
import app.logging2.AppHelper
import com.bumptech.glide.b_2
import com.bumptech.glide.l
import com.bumptech.glide.request.target.j_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.ActivitiesBody
import com.nornelix.daqiandy.utils.DateUtils
import imageloader.ImagePreloadUtils

private suspend fun VideoContentViewModel.FetchActivitiesTask(
    callback: (Boolean) -> Unit,
    delay: Boolean
){
    // A missing value defaults to 0L, which counts as never checked, so the same-day test is
    // skipped.
    val lastCheckDate =
        AppHelper.getLongValueOrDefault(ConfigKeys.filedData, ConfigKeys.lastCheckKey, 0L)
    if (lastCheckDate != 0L) {
        val isSameDay = DateUtils.isSameDay(System.currentTimeMillis(), lastCheckDate)
        // If the last check fell on today's date, the callback gets false and no request is made.
        // Nothing in this function writes the check date.
        if (isSameDay) {
            callback(false)
            return
        }
    }
    val deviceType = 2
    val appId = f_2.d(DqApplication)
    val channel = getChannel(AppContextHelper.app)
    val guid = AppContextHelper.app.guid
    val requestBody = ActivitiesBody(appId,channel,deviceType,guid)
    val fetchActivities = adRepository2.fetchActivities(requestBody)
    when (fetchActivities) {
        is Success -> {
            val state = fetchActivities.data
            // A null or empty list is handled like a failure: the callback gets false and no popup
            // is shown.
            if (state.isNullOrEmpty()) {
                callback(false)
                return
            }
            val activities = ArrayList(state)
            val popupManager = CommonPopupManager.getInstance()
            // The lambda captures the delay flag and is passed to showActivities as its completion
            // action.
            val onPopupComplete = { onActivitiesPopupComplete(delay) }
            // 收集背景图地址，并预加载优惠信息中的影片图片
            val imageUrls = ArrayList<String>()
            for (bean in activities) {
                // imageUrls keeps one entry per activity, in list order, even when the background
                // image is missing.
                imageUrls.add(bean.newStyleBgImage ?: "")
                // Only discount entries with a non-null movieImage reach the chain below; the rest
                // are skipped.
                bean.discountInfos?.forEach { discountInfo ->
                    val movieImage = discountInfo.movieImage
                    if (movieImage != null) {
                        val application = AppContextHelper.app
                        val requestBuilder =
                            b_2.b(application).c(application).f(movieImage).e(t7.k.b) as l<Any>
                        requestBuilder.M(j_2(requestBuilder.x), null, requestBuilder, l8.g_2.a)
                    }
                }
            }
            // The popup is shown only from this completion block. callback(true) runs once
            // preloadImages returns, whether or not the block has run yet.
            ImagePreloadUtils.preloadImages(AppContextHelper.app, imageUrls, 300) {
                popupManager.showActivities(activities, onPopupComplete)
            }
            callback(true)
        }
        else -> {
            // Every result other than Success reports false.
            callback(false)
        }
    }
}
