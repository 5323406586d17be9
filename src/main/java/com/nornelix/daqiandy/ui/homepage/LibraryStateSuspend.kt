/*
 * Fetches library membership for a batch of items and writes it onto the view model's home
 * contents, then posts those contents. On error only a toast is posted.
 */
package com.nornelix.daqiandy.ui.homepage

import com.nornelix.base.ErrorResult
import com.nornelix.base.Success
import com.nornelix.daqiandy.bean.CategoryBean
import com.nornelix.daqiandy.bean.LibraryStateBean
import com.nornelix.daqiandy.requestBody.LibraryStateListBody

@Suppress("UNCHECKED_CAST")
suspend fun LibraryStateSuspend(viewModel: HomeViewModel, libraryStateListBody: LibraryStateListBody, data: List<CategoryBean>?) {
    when (val libraryStateResult = viewModel.libraryRepository.getLibraryStateList(libraryStateListBody)) {
        is Success -> {
            val libraryStateList = libraryStateResult.data as List<LibraryStateBean>?
            if (libraryStateList != null) {
                for (libraryState in libraryStateList) {
                    data?.let { categoryList ->
                        for (category in categoryList) {
                            // Contents are updated only when the passed list holds a type-2
                            // category, and the whole home content list is rescanned for each such
                            // category and state.
                            if (category.type == 2) {
                                viewModel.getHomeContents().forEach {
                                    // Ids are compared as strings, so a null redirectId never
                                    // matches, and an exists value of null counts as not in the
                                    // library.
                                    if (libraryState.movieId == it.redirectId?.toString()) {
                                        it.isAddLibrary = libraryState.exists == true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The contents are posted even when the state list is null, with no flag changed.
            viewModel.contentListLiveData.postValue(viewModel.getHomeContents())
        }
        is ErrorResult -> {
            viewModel.toastStr.postValue(libraryStateResult.exception.msg)
        }
    }
}
