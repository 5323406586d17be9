/*
 * Fetches the short video list for the app's package name and merges it into the view model's
 * videoList. It then records the outcome in stateMap, under STATE_REFRESH when isFirstLoad is set
 * and under STATE_MORE otherwise. A failed request also posts the error message to toastStr.
 */
package com.nornelix.daqiandy.ui.shortvideo

import com.bytedance.sdk.openadsdk.core.SharedHelpers
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.VideoDataBean
import com.nornelix.daqiandy.requestBody.ShortVideoBody

/**
 * Requests the short video list and stores the result for refresh or load more.
 */
class LoadShortVideoListContinuation(
    private val viewModel: ShortVideoViewModel,
    private val stateMap: MutableMap<String, Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val bodyParam = SharedHelpers.getPackageName(DqApplication.Companion)
        // The !! throws if no package name is returned, and it does so before any request is made.
        val shortVideoBody = ShortVideoBody(bodyParam!!)
        val ret = viewModel.repository.loadShortVideo(shortVideoBody)
        if (ret is Success<*>) {
            val value = ret.data as List<VideoDataBean>?
            if (value != null && value.isNotEmpty()) {
                val list = value as MutableList<VideoDataBean>
                // A first load replaces the list and posts all of it. Later loads append and post
                // only the new page, so the observer can add items instead of resetting the view.
                if (viewModel.isFirstLoad) {
                    viewModel.videoList.clear()
                    viewModel.videoList.addAll(list)
                    viewModel.loadMoreResult.postValue(viewModel.videoList)
                } else {
                    viewModel.videoList.addAll(list)
                    viewModel.refreshResult.postValue(list)
                }
            }
            if (value == null || value.isEmpty()) {
                viewModel.isFirstLoad
            }
            // A null or empty page still counts as success, so the flag is set true even though no
            // data was posted.
            when (viewModel.isFirstLoad) {
                true -> stateMap["STATE_REFRESH"] = true
                else -> stateMap["STATE_MORE"] = true
            }
        } else if (ret is ErrorResult) {
            val apiError = ret.exception
            viewModel.toastStr.postValue(apiError.msg)
            when (viewModel.isFirstLoad) {
                false -> stateMap["STATE_MORE"] = false
                else -> stateMap["STATE_REFRESH"] = false
            }
        }
    }
}
