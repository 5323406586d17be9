/*
 * Fetches activities for a position through the view model's repository and stores the first
 * matching activity into a caller-supplied reference. A match has newTrigger true and a countdown
 * that is null or positive. The reference is left untouched when the request fails.
 */
package com.nornelix.daqiandy.ui.filmdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.ApiResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.activities.ActivitiesRepository
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ActivitiesBean
import com.nornelix.daqiandy.requestBody.ActivitiesBody
import kotlin.jvm.internal.Ref
import app.support2.AppUtils

suspend fun FetchRetainedActivityCoroutine(
    homeVm: VideoContentViewModel,
    pos: Int,
    retainActivity: Ref.ObjectRef<ActivitiesBean?>,
) {
    // The request is built from the app channel, the given pos and the app guid, together with one
    // further app-derived value.
    val activitiesBody = ActivitiesBody(
        androidx.media3.exoplayer.f_2.d(DqApplication.Companion),
        AppUtils.getChannel(AppContextHelper.getApp()),
        pos,
        AppContextHelper.getApp().getGuid(),
    )
    // The cast throws ClassCastException if adRepository2 holds anything other than an
    // ActivitiesRepository.
    val response: ApiResult<List<ActivitiesBean>?> =
        (homeVm.adRepository2.value as ActivitiesRepository).fetchActivitiesSimple(activitiesBody)
    when (response) {
        is Success -> {
            val activityList = (response as Success<List<ActivitiesBean>?>).data as List<ActivitiesBean>?
            // First activity with a new trigger whose countdown has not run out
            var retained: ActivitiesBean? = null
            if (activityList != null) {
                for (act in activityList) {
                    val countdown = act.countdown
                    // A null countdown counts as still running, so countdown 0 skips an item while
                    // 5 or null keeps it; a null newTrigger is treated as false.
                    if (act.newTrigger == true && (countdown == null || countdown > 0L)) {
                        retained = act
                        break
                    }
                }
            }
            // Written even as null when nothing matches or the list is null, so a successful call
            // clears any earlier result.
            retainActivity.element = retained
        }

        is ErrorResult -> {
            // Errors are ignored
        }
    }
}
