/*
 * On a failed request it undoes the load-more page increment and marks STATE_MORE false, or on a
 * first load it marks STATE_REFRESH false; the exception itself is not read.
 */
package com.nornelix.daqiandy.ui.filter

import apierror.ApiException

import kotlin.jvm.internal.Ref

// 请求出错时回退页码，并把对应状态标记为失败
class FilterErrorSuspendLambda(
    private val viewModel: FilterViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) : suspend (ApiException) -> Unit {

    override suspend fun invoke(exception: ApiException) {
        if (!viewModel.isFirstLoad) {
            viewModel.page--
            stateMap.element["STATE_MORE"] = false
        } else {
            stateMap.element["STATE_REFRESH"] = false
        }
    }
}
