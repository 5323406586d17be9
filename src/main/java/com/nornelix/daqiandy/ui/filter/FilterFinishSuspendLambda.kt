/*
 * Publishes the end-of-request state. stateMap goes to conditionListLiveData only while more pages
 * remain, and searchEvent is cleared for a condition selection. isRefresh is set true, which
 * FilterRefreshListener.onLoadMore requires before it fetches another page.
 */
package com.nornelix.daqiandy.ui.filter

import kotlin.jvm.internal.Ref

// 请求结束后发布状态并结束加载
class FilterFinishSuspendLambda(
    private val viewModel: FilterViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>,
    private val selectCondition: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        if (!viewModel.loadedFlag) {
            viewModel.conditionListLiveData.postValue(stateMap.element)
        }
        if (selectCondition) {
            viewModel.searchEvent.postValue(false)
        }
        viewModel.reloadEvent.postValue(true)
        viewModel.isRefresh = true
        viewModel.filterSelectLiveData.postValue(viewModel.loadedFlag)
    }
}
