/*
 * Asks the view model's library repository to add an item and posts the error message as a toast
 * when the request fails.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CategoryHomeContent
import com.nornelix.daqiandy.requestBody.LibraryAddBody

suspend fun AddToLibrarySuspend(viewModel: HomeViewModel, libraryAddBody: LibraryAddBody, item: CategoryHomeContent) {
    when (val result = viewModel.libraryRepository.addLibrary(libraryAddBody)) {
        is Success -> {
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(result.exception.msg)
            // Only a failed add changes the item, marking it as not in the library; a successful
            // add changes nothing here.
            viewModel.updateItemLibraryState(item, false)
        }
    }
}
