/*
 * Fetches recommended videos with the given query map and records the outcome in the caller's
 * stateMap, under STATE_REFRESH on a first load or STATE_MORE otherwise. Success writes true even
 * for an empty page, while failure writes false and posts the error message to toastStr.
 */
package com.nornelix.daqiandy.ui.shortvideo

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

// 加载视频列表
class LoadListSuspendLambda(
    private val viewModel: ShortVideoViewModel,
    private val param: HashMap<String, String>,
    private val stateMap: MutableMap<String, Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.repository.loadRecommendByMap(param)
        when (result) {
            is Success -> {
                val list = result.data
                if (!list.isNullOrEmpty()) {
                    // A first load replaces videoList and posts the whole list to loadMoreResult;
                    // a later load appends and posts only the new page to refreshResult.
                    if (viewModel.isFirstLoad) {
                        viewModel.videoList.clear()
                        viewModel.videoList.addAll(list)
                        viewModel.loadMoreResult.postValue(viewModel.videoList)
                    } else {
                        viewModel.videoList.addAll(list)
                        viewModel.refreshResult.postValue(list)
                    }
                }
                if (list.isNullOrEmpty()) {
                    // 当前页数据为空时不做额外处理
                    if (viewModel.isFirstLoad) {
                    }
                }
                if (viewModel.isFirstLoad) {
                    stateMap["STATE_REFRESH"] = true
                } else {
                    stateMap["STATE_MORE"] = true
                }
            }

            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
                if (!viewModel.isFirstLoad) {
                    stateMap["STATE_MORE"] = false
                } else {
                    stateMap["STATE_REFRESH"] = false
                }
            }
        }
    }
}
