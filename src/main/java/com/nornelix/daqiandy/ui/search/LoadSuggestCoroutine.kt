/*
 * Loads a country list from the view model's hotSearchRepository and posts it to detailLiveData.
 * On an error result it posts the exception message to toastStr instead.
 */
package com.nornelix.daqiandy.ui.search

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

@Suppress("FunctionName")
internal suspend fun LoadSuggestCoroutine(viewModel: SearchViewModel) {
    when (val result = viewModel.hotSearchRepository.loadCountryList()) {
        is Success -> {
            val data = result.data
            // A null payload posts nothing, so observers keep their last value.
            if (data != null) {
                viewModel.detailLiveData.postValue(data)
            }
        }

        is ErrorResult -> {
            val exception = result.exception
            viewModel.toastStr.postValue(exception.msg)
        }
    }
}
