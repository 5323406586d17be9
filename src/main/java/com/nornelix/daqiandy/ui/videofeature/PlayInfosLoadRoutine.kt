/*
 * Fetches the category by categoryId as a string, stores it on the viewModel and posts it to
 * mediatorLiveData. An error posts the exception's message to toastStr instead.
 */
package com.nornelix.daqiandy.ui.videofeature

import com.nornelix.base.ApiResult
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.FilmCategoryBean

class PlayInfosLoadRoutine(private val viewModel: VideoFeatureViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val result: ApiResult<FilmCategoryBean> = viewModel.repository.getCategoryInfoById(viewModel.categoryId.toString())
        when (result) {
            is Success -> {
                // A success with null data changes nothing and posts nothing.
                result.data?.let {
                    viewModel.category = it
                    viewModel.mediatorLiveData.postValue(it)
                }
            }
            is ErrorResult -> {
                viewModel.toastStr.postValue(result.exception.msg)
            }
        }
    }

}
