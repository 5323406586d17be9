/*
 * Fetches activities for a placement position and stores the first newly triggered one whose
 * countdown has not run out in the caller's reference.
 */
package com.nornelix.daqiandy.ui.vip

import app.support2.AppUtils
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.requestBody.ActivitiesBody
import kotlin.jvm.internal.Ref

internal suspend fun VipViewModel3.findNewTriggerActivity(
    pos: Int,
    retainActivity: Ref.ObjectRef<ActivitiesBean?>,
) {
    val s = configHelper.value
    val result = s.fetchActivitiesSimple(
        ActivitiesBody(
            deviceId = androidx.media3.exoplayer.f_2.d(DqApplication),
            channel = AppUtils.getChannel(AppContextHelper.getApp()).orEmpty(),
            pos = pos,
            guid = AppContextHelper.getApp().getGuid()
        )
    )

    // A non-Success result leaves the reference untouched, while a Success with null data sets it
    // to null.
    if (result is Success) {
        val data = result.data

        // First newly triggered activity whose countdown, if any, has not run out
        retainActivity.element = data?.find { item ->
            item.newTrigger == true && (item.countdown == null || (item.countdown ?: 0L) > 0L)
        }
    }
}
