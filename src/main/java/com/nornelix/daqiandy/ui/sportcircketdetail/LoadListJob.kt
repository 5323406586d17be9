/*
 * Loads the stream list for the view model's episodeId. A non-empty result is cached as a mutable
 * copy in cachedList and posted to matchLiveData, and a failure posts its message to toastStr.
 */
package com.nornelix.daqiandy.ui.sportcircketdetail

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class LoadListJob(
    private val viewModel: CricketViewModel
) {
        suspend operator fun invoke() {
            val repository = viewModel.repository.value
            when (val res = repository.loadLiveUrl(viewModel.episodeId)) {
                is Success -> {
                    // A null or empty list leaves cachedList and matchLiveData unchanged.
                    res.data
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            viewModel.cachedList = it.toMutableList()
                            viewModel.matchLiveData.postValue(viewModel.cachedList)
                        }
                }

                is ErrorResult -> {
                    viewModel.toastStr.postValue(res.exception.msg)

                }

                else -> {}
            }
        }
}
