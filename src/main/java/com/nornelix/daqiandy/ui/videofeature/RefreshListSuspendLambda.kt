/*
 * Loads the liked-films list from the home repository, then publishes it and appends it to the
 * view model's accumulated items. The refresh is marked finished in the shared state map.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import kotlin.jvm.internal.Ref

class RefreshListSuspendLambda(
    private val viewModel: VideoFeatureViewModel,
    private val stateMap: Ref.ObjectRef<MutableMap<String, Boolean>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val filmResult = viewModel.homeRepository.likeUser()
        if (filmResult is Success) {
            val list = filmResult.data as List<Any?>?
            if (!list.isNullOrEmpty()) {
                // items is replaced by this page, while allItems keeps growing across calls.
                viewModel.items = list as MutableList<Any?>
                viewModel.allItems.addAll(viewModel.items)
                viewModel.listLiveData.postValue(viewModel.items)
            }
            stateMap.element["STATE_REFRESH"] = true
            viewModel.refreshFinishedLiveData.postValue(true)
        } else {
            if (filmResult is ErrorResult) {
                viewModel.toastStr.postValue(filmResult.exception.msg)
                // On error STATE_REFRESH is still set true, but refreshFinishedLiveData is not
                // posted.
                stateMap.element["STATE_REFRESH"] = true
            }
        }
    }
}
