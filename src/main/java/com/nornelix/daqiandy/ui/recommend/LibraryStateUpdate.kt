/*
 * Submits a library state change for one movie; success shows the home_lib_cancel toast, while
 * failure shows the error message and resets the item's added state.
 */
package com.nornelix.daqiandy.ui.recommend

import android.content.Context
import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.requestBody.LibraryStateBody
import com.hugewaves.vidiwave.R

suspend fun RecommendViewModel.libraryStateUpdate(
    libraryStateListBody: LibraryStateBody,
    context: Context,
    movieId: Long,
    position: Int
) {
    // Any other result type falls through with no toast and no state change.
    when (val result = libraryRepository.value.checkLibraryState(libraryStateListBody)) {
        is Success -> toastCenterStr.postValue(context.getString(R.string.home_lib_cancel))
        is ErrorResult -> {
            toastStr.postValue(result.exception.msg)
            // Request failed: restore the item's added state
            updateAddedState(position, movieId, true)
        }
    }
}
