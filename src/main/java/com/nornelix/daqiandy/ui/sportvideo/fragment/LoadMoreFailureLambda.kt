/*
 * Handles a failed comment request without reading the exception. When hasMore is false, it steps
 * page back by one and sets STATE_MORE to false. Otherwise it sets STATE_REFRESH to false.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment

import apierror.ApiException
import kotlin.jvm.internal.Ref

internal class LoadMoreFailureLambda(val viewModel: SportVideoCommentViewModel, val stateMap: Ref.ObjectRef<MutableMap<Any?, Any?>>) : suspend (ApiException) -> Unit {
    override suspend fun invoke(e: ApiException) {
        if (!viewModel.hasMore) {
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        } else {
            stateMap.element["STATE_REFRESH"] = false
        }
    }
}
