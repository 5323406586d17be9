/*
 * Fetches the list for one video id through the view model's repository. A success with non-null
 * data is posted to errorLiveData, and an error result posts its exception message to toastStr; a
 * null list posts nothing.
 */
package com.nornelix.daqiandy.ui.sportvideo

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success

class LoadRelatedVideosCoroutine(
    private val id: Long,
    private val viewModel: SportVideoViewModel
) {

    suspend operator fun invoke() {
        val map2 = HashMap<String, String>()
        map2["id"] = id.toString()
        val relatedResult = viewModel.repository.getRelatedVideos(map2)
        if (relatedResult is Success) {
            val relation = relatedResult.data
            relation?.let {
                viewModel.errorLiveData.postValue(it)
            }
        } else if (relatedResult is ErrorResult) {
            viewModel.toastStr.postValue(relatedResult.exception.msg)
        }
    }
}
