/*
 * Asks the library repository to add an item, and on an ErrorResult posts the error message as a
 * toast and marks the item at position for movieId as not added.
 */
package com.nornelix.daqiandy.ui.recommend

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LibraryAddBody

internal suspend fun RecommendViewModel.addLibraryItem(body: LibraryAddBody, movieId: Long, position: Int) {
    val result = libraryRepository.value.addLibrary(body)
    // A result that is neither Success nor ErrorResult is ignored and leaves the item's added
    // state as it was.
    if (result !is Success) {
        if (result is ErrorResult) {
            toastStr.postValue(result.exception.msg)
            updateAddedState(position, movieId, false)
        }
    }
}
