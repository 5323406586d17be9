/*
 * Records a failed load by writing false under STATE_REFRESH when autoPlayEnabled is set, else
 * under STATE_MORE.
 */
package com.nornelix.daqiandy.ui.recommend

import apierror.ApiException
import kotlin.jvm.internal.Ref

internal suspend fun RecommendViewModel.FinishLoadStateAction(
    exception: ApiException,
    florListLoadState: Ref.ObjectRef<MutableMap<String, Boolean>>,
) {
    if (autoPlayEnabled) {
        florListLoadState.element["STATE_REFRESH"] = false
    } else {
        florListLoadState.element["STATE_MORE"] = false
    }
}
