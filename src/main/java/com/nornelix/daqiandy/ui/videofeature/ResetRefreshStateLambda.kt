/*
 * Error callback that ignores the exception it receives and sets STATE_REFRESH to false in the
 * shared state map.
 */
package com.nornelix.daqiandy.ui.videofeature

import apierror.ApiException
import kotlin.jvm.internal.Ref

class ResetRefreshStateLambda(private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>) :
    suspend (ApiException) -> Unit {
    override suspend fun invoke(exception: ApiException) {
        stateMap.element["STATE_REFRESH"] = false
    }
}
