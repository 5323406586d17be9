/*
 * Fetches the activities for one popup position through the manager's lazily created item and acts
 * only on a Success response. The retain images are preloaded for every position, and the step
 * after that depends on the position. Position 1 first updates showingFlag and the locally stored
 * dialogs. It then preloads the images for the activities that remain. Positions 3 and 4 send the
 * raw list to shownFlow or clickFlow. Any other position stops after the retain images.
 */
package com.nornelix.daqiandy.activities

import app.adapter.CallbackDispatcher
import app.logging2.AppHelper
import app.support2.AppUtils
import app.support2.ImageUrls
import androidx.media3.exoplayer.f_2
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.config.ConfigKeys
import com.nornelix.daqiandy.requestBody.ActivitiesBody

/**
 * Loads the activities for [position], preloads their retain images and hands the result
 * to the manager: positions 3 and 4 are emitted to flows, position 1 is filtered against
 * the dialogs already shown today and its images are preloaded.
 */
class LoadActivitiesContinuation(
    private val position: Int,
    private val manager: CommonPopupManager,
) {
    suspend operator fun invoke() {
        val body =
            ActivitiesBody(
                f_2.d(DqApplication),
                AppUtils.getUmengChannel(AppContextHelper.getApp()).orEmpty(),
                position,
                AppContextHelper.getApp().guid,
            )

        // Positions 3 and 4 use fetchActivitiesSimple, and every other position, such as 1, uses
        // fetchActivities.
        val response =
            if (position == 3 || position == 4) {
                manager.itemAtLazy.value.fetchActivitiesSimple(body)
            } else {
                manager.itemAtLazy.value.fetchActivities(body)
            }

        if (response is Success<*>) {
            // A null data value leaves the list null. That skips the image and dialog work, and
            // positions 3 and 4 then emit null.
            val n_activitiess = response.data as List<ActivitiesBean>?

            n_activitiess?.mapNotNull { it.retainImage }?.let {
                AppHelper.logDebugXLog("saveOperatingRetain service net back \uff1a$it  ${it.size}")
                // Iterable.toSet keeps the order of first appearance, so [a, b, a] becomes [a, b].
                val uniquList = it.toSet().toMutableList()
                AppHelper.logDebugXLog("saveOperatingRetain service net back Remove duplicates\uff1a$uniquList  ${uniquList.size}")
                // URLs already present as keys in pendingPopups are skipped, so only new images
                // are preloaded.
                val isNeedLoad = uniquList.filter { !manager.pendingPopups.containsKey(it) }
                AppHelper.logDebugXLog("saveOperatingRetain is need load\uff1a$isNeedLoad ")

                if (isNeedLoad.isNotEmpty()) {
                    ImageUrls.preloadImages(
                        AppContextHelper.getApp(),
                        isNeedLoad,
                        300,
                        { CallbackDispatcher(isNeedLoad, manager, 3)(it) }
                    )
                }
            }

            if (position == 1) {
                if (n_activitiess != null) {
                    // The flag is set before filtering, so it is set even if every activity is
                    // filtered out below.
                    manager.showingFlag.set(true)

                    val todayDialogs = ConfigKeys.getLocalDialogs()?.filter { it.isToday() }
                    AppHelper.logDebugXLogPair("HomeRechargeDialogState", "clean======$todayDialogs=====================")
                    // The stored dialogs are trimmed to today's entries. When none are from today,
                    // an empty list is saved.
                    if (todayDialogs.isNullOrEmpty()) ConfigKeys.saveLocalDialogs(mutableListOf()) else ConfigKeys.saveLocalDialogs(
                        todayDialogs.toMutableList()
                    )
                    AppHelper.logDebugXLogPair("HomeRechargeDialogState", "save ===========================")

                    // Drop the activities whose dialog was already shown today
                    val filterHomeData = ArrayList<ActivitiesBean>()
                    filterHomeData.addAll(n_activitiess)
                    todayDialogs?.forEach {
                        var find: ActivitiesBean? = null
                        // The loop keeps the last activity whose activityId matches, so each
                        // dialog from today removes at most one activity. With no match, find
                        // stays null and nothing is removed.
                        for (activities in filterHomeData) {
                            if (it.id == activities.activityId) {
                                find = activities
                            }
                        }
                        filterHomeData.remove(find)
                    }

                    AppHelper.logDebugXLogPair("HomeRechargeDialogState", "filterHomeData $filterHomeData=======${filterHomeData.size}====================")

                    val onImagesLoaded = androidx.room.ActivitiesLoadedCallback(manager, 5)
                    val images = ArrayList<String>()
                    // Each activity adds exactly one entry to images, so the images list stays in
                    // step with filterHomeData.
                    filterHomeData.forEach { bean ->
                        images.add(bean.newStyleBgImage ?: "")
                        bean.discountInfos?.forEach { discountInfo ->
                            val application = AppContextHelper.getApp()
                            // Discount index images are preloaded directly through Glide and are
                            // not part of the callback below.
                            com.bumptech.glide.Glide.with(application).load(discountInfo.indexImage ?: "").preload()
                        }
                    }

                    // The callback here is built from the filtered activities and onImagesLoaded
                    // rather than from the manager directly.
                    ImageUrls.preloadImages(
                        AppContextHelper.getApp(),
                        images,
                        300,
                        { CallbackDispatcher(filterHomeData, onImagesLoaded, 2)(it) }
                    )
                }
            } else if (position == 3) {
                // The emitted values are mutable copies of the fetched list, or null when the
                // response data was null.
                manager.shownFlow.emit(n_activitiess?.toMutableList())
            } else if (position == 4) {
                manager.clickFlow.emit(n_activitiess?.toMutableList())
            }
        }
    }
}
